/*
 * Binds the order screen: a root LinearLayout, two clickable images, and the id-mapped tab and
 * pager views. The listener is the only variable that drives the views. setListener sets bit 0x1
 * and schedules a rebind, and executeBindings wraps the listener in one reusable click adapter
 * that both images share. Bit 0x4 marks a full invalidation and rewires both images the same way.
 * The view model is stored but never read.
 */
package com.dev.lib_order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dev.lib_order.BR;

public class ActivityOrderBindingImpl extends ActivityOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The tab strip and pager take slots 3 and 4, after the root (0) and the two images (1,
        // 2). The private constructor's casts depend on this order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dev.lib_order.R.id.tabLayout, 3);
        sViewsWithIds.put(com.dev.lib_order.R.id.viewPager2, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public ActivityOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, matching that layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidation bit 0x4 is inside executeBindings' 0x5 mask, so both click
                // handlers are reapplied.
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
        if (BR.listener == variableId) {
            setListener((com.dev.common.IDataBindingListener) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.dev.lib_order.vm.OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x1 is added to any bits already pending, and requestRebind then schedules one
            // executeBindings for all of them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setVm(@Nullable com.dev.lib_order.vm.OrderViewModel Vm) {
        // Sets no dirty bit and requests no rebind, since nothing in executeBindings reads the
        // model.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dev.common.IDataBindingListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        // 0x5 = 0x1 | 0x4, meaning a listener change or a full invalidation. For example, the
        // flags are 0x4 right after construction, and 0x4 & 0x5 = 0x4, so both images are wired
        // even before any listener is set; at that point they receive null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (listener != null) {
                    // Both images get the same adapter, so the listener receives the clicked
                    // ImageView and must tell the two apart by that view.
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The handler goes through the common BindingAdapterUtils.setOnClick helper rather
            // than being set on the view directly.
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.mboundView1, listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.mboundView2, listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dev.common.IDataBindingListener value;
        public OnClickListenerImpl setValue(com.dev.common.IDataBindingListener value) {
            this.value = value;
            // A null listener yields a null adapter, so the images get no forwarding handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the listener.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
