/*
 * Concrete binding for the hot-details layout. It maps the layout's views into the base class
 * fields and tracks pending work in a dirty-flag bit set. On each executeBindings pass it installs
 * a click handler on the back image that forwards to the current listener. Setting the listener
 * marks it dirty and requests a rebind, while the view model is only stored and drives no view
 * here.
 */
package com.dev.lib_hot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dev.lib_hot.BR;
import com.dev.lib_hot.R;

/**
* {@hide}
*/
@SuppressWarnings("unchecked")
public class ActivityHotDetailsBindingImpl extends ActivityHotDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 4 are found by view id; the root (slot 0) and the back image (slot 1) are not
        // in this table, so they are located by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private OnClickListenerImpl mListenerOnClickListener;

    public ActivityHotDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHotDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first pass that applies the listener even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4, the initial-pass bit, is set; it falls inside the 0x6 mask in
                // executeBindings, so the click handler is reapplied.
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
            setVm((com.dev.lib_hot.vm.HotViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.dev.common.IDataBindingListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dev.lib_hot.vm.HotViewModel Vm) {
        this.mVm = Vm;
    }
    public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 marks the listener; together with 0x4 it forms the 0x6 mask checked in
            // executeBindings.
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
        // Flags are copied and cleared under the lock, so a setter running meanwhile marks a new
        // pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dev.common.IDataBindingListener listener = mListener;
        OnClickListenerImpl listenerOnClickListener = null;
        // Example: after only setListener, dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the handler
        // is rebuilt. If the listener is null, listenerOnClickListener stays null and null is
        // passed to setOnClick.
        if ((dirtyFlags & 0x6L) != 0) {

            if (listener != null) {
                    // One wrapper is kept and reused across passes; only its delegate changes.
                    if (mListenerOnClickListener == null) {
                        mListenerOnClickListener = new OnClickListenerImpl();
                    }
                listenerOnClickListener = mListenerOnClickListener.setValue(listener);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.dev.common.util.BindingAdapterUtils.setOnClick(this.ivBack, listenerOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dev.common.IDataBindingListener value;
        public OnClickListenerImpl setValue(com.dev.common.IDataBindingListener value) {
            this.value = value;
            // Returning null for a null delegate keeps a wrapper with nothing to call from being
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
