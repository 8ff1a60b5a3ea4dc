/*
 * Connects a MainViewModel and an IDataBindingListener to the views of activity_ad, where the only
 * expression applied is the listener's click on the time text. Setting the listener marks a dirty
 * bit and requests a rebind. executeBindings later takes and clears the bits under the object's
 * lock, then applies the click listener when a relevant bit is set. The view model is only stored
 * and triggers no rebind.
 */
package com.dev.lib_main.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.common.IDataBindingListener;
import com.dev.common.util.BindingAdapterUtils;
import com.dev.lib_main.BR;
import com.dev.lib_main.R;
import com.dev.lib_main.vm.MainViewModel;

@SuppressWarnings("unchecked")
public class ActivityAdBindingImpl extends ActivityAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Views found by id, each with its slot in the bindings array; slot 0 is the root, and
        // slot 1, the time text, is not in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.iv_bg, 3);
    }

    /**
     * Reused adapter from View.OnClickListener to the bound listener, created the first time a
     * non-null listener is bound.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    /**
     * Bit 0x2 marks a changed listener and 0x4 a full invalidation; any nonzero value counts as
     * pending work.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, time text, plain view and background image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @SuppressLint({"RestrictedApi", "SetTextI18n"})
    private ActivityAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Forces a first bind so the click binding runs even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((MainViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((IDataBindingListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MainViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setListener(@Nullable IDataBindingListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to swap the flags out.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy, then reset, so changes made after this point mark new work instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IDataBindingListener listener = mListener;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;


        // Either a listener change (0x2) or a full invalidation (0x4) matches the mask; after
        // setListener, 0x2 & 0x6 = 2, so the click is rebound, while a zero snapshot skips it.
        if ((dirtyFlags & 0x6L) != 0) {

                if (listener != null) {
                    // read listener::onClick
                    androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Receives null when no listener is set.
            BindingAdapterUtils.setOnClick(this.tvTime, androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dev.common.IDataBindingListener value;
        public OnClickListenerImpl setValue(com.dev.common.IDataBindingListener value) {
            this.value = value;
            // A null value yields null, so no adapter holding a null target is handed out.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
