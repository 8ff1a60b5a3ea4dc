/*
 * Shows a centered confirm dialog whose message and two button labels come from the constructor
 * and are put on the layout in onCreate. Cancel only dismisses. Confirm dismisses through
 * dismissWith and calls the listener's onConfirm once the dismiss completes. Width is capped at
 * 80% of the screen unless the popup info sets its own maximum.
 */
package com.dev.common.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dev.common.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class CustomPopup extends CenterPopupView implements View.OnClickListener {
    /**
     * Only the five-argument constructor sets these; after the one-argument constructor they stay
     * null, and onCreate passes them to setText as they are.
     */
    private String cancel, confirm, content;
    private OnCustomClickListener onCustomClickListener;

    public CustomPopup(@NonNull Context context, String content, String cancel, String confirm, OnCustomClickListener onCustomClickListener) {
        super(context);
        this.content = content;
        this.cancel = cancel;
        this.confirm = confirm;
        this.onCustomClickListener = onCustomClickListener;
    }

    public CustomPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_custom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        TextView tv_content = findViewById(R.id.tv_content);

        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        tv_cancel.setText(cancel);
        tv_confirm.setText(confirm);

        tv_content.setText(content);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // The callback runs after the dismiss finishes, so the listener is invoked with the
            // dialog already gone.
            dismissWith(() -> {
                onCustomClickListener.onConfirm();
            });
        }
    }

    @Override
    protected int getMaxWidth() {
        // A maxWidth of 0 means none was configured. For example, a 1080px-wide screen then gives
        // (int)(1080 × 0.8) = 864px.
        return popupInfo.maxWidth == 0 ? (int) (XPopupUtils.getScreenWidth(getContext()) * 0.8f) : popupInfo.maxWidth;
    }

    public interface OnCustomClickListener {
        void onConfirm();
    }
}
