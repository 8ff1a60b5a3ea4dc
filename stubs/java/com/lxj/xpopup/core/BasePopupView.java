// Stand-in for the unserved XPopup library: a full-window layer over the activity's content holding the popup's layout.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo = new PopupInfo();
    private LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private FrameLayout box;
    private final OnBackPressedCallback back = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        }
    };
    private final LifecycleEventObserver hostGone = (owner, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) dismiss();
    };

    public BasePopupView(@NonNull Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }

    protected int getImplLayoutId() { return 0; }
    protected int getMaxWidth() { return popupInfo.maxWidth; }
    /**
     * Returns 0, meaning no height cap, because this stub keeps no maxHeight option; the library
     * returns popupInfo.maxHeight here.
     */
    protected int getMaxHeight() { return 0; }
    protected int getPopupWidth() { return 0; }
    protected void onCreate() {}
    protected void onShow() {}
    protected void onDismiss() {}
    public void onDestroy() {}

    /** Where the popup's layout sits inside the full-window layer; host is the activity's content view. */
    protected LayoutParams contentParams(ViewGroup host) {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    private Activity activity() {
        Context c = getContext();
        while (!(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return (Activity) c;
    }

    /** Exact size if given, else at most max (exactly max when the layout asks to fill). */
    private static int cap(int spec, int exact, int max, boolean fill) {
        if (exact > 0) return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
        if (max <= 0) return spec;
        int mode = MeasureSpec.getMode(spec);
        int size = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(max, MeasureSpec.getSize(spec));
        return MeasureSpec.makeMeasureSpec(size, fill || mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    /**
     * The popup appears at once with no enter animation, and onShow runs before show returns,
     * unlike the library, which calls onShow after its animation ends.
     */
    public BasePopupView show() {
        if (getParent() != null) return this;
        Activity a = activity();
        ViewGroup host = a.findViewById(android.R.id.content);
        boolean first = box == null;
        if (first) {
            box = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int w, int h) {
                    ViewGroup.LayoutParams lp = getChildAt(0).getLayoutParams();
                    super.onMeasure(cap(w, getPopupWidth(), getMaxWidth(), lp.width == LayoutParams.MATCH_PARENT),
                            cap(h, 0, getMaxHeight(), lp.height == LayoutParams.MATCH_PARENT));
                }
            };
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), box, true);
        } else {
            removeView(box);
        }
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) lifecycle = new LifecycleRegistry(this);
        addView(box, contentParams(host));
        host.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        lifecycle.setCurrentState(Lifecycle.State.CREATED);
        if (first) onCreate();
        if (a instanceof ComponentActivity) {
            ((ComponentActivity) a).getOnBackPressedDispatcher().addCallback(back);
            ((ComponentActivity) a).getLifecycle().addObserver(hostGone);
        }
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        requestFocus();
        onShow();
        return this;
    }

    public void dismiss() {
        dismissWith(null);
    }

    /**
     * The popup is removed and after runs at once, with no exit animation, unlike the library,
     * which runs after only when its dismiss animation has ended.
     */
    public void dismissWith(Runnable after) {
        if (getParent() == null) return;
        ((ViewGroup) getParent()).removeView(this);
        back.remove();
        Activity a = activity();
        if (a instanceof ComponentActivity) ((ComponentActivity) a).getLifecycle().removeObserver(hostGone);
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        onDismiss();
        onDestroy();
        if (after != null) after.run();
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        if (popupInfo.dismissOnBackPressed) dismiss();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        if (e.getAction() == MotionEvent.ACTION_UP && (x < box.getLeft() || x > box.getRight() || y < box.getTop() || y > box.getBottom())) {
            if (popupInfo.callback != null) popupInfo.callback.onClickOutside(this);
            if (popupInfo.dismissOnTouchOutside) dismiss();
        }
        return true;
    }
}
