/*
 * Implements the hold-details binding with dirty bits: 0x1 the include, 0x2 the listener, 0x4 a
 * full refresh. Setters and invalidateAll set bits and call requestRebind; executeBindings later
 * reads and clears them under the lock, sets the title, points back, open and resale at one click
 * listener, and runs the include's pending work.
 */
package com.dev.lib_box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dev.lib_box.BR;

public class ActivityBlindBoxHoldDetailsBindingImpl extends ActivityBlindBoxHoldDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 tvResale, 2 tvOpen, 3 the include, 4 recyclerView; setIncludes
        // places include_back_left_title_right_img3 at slot 3 under the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_back_left_title_right_img3"},
            new int[] {3},
            new int[] {com.dev.common.R.layout.include_back_left_title_right_img3});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dev.lib_box.R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public ActivityBlindBoxHoldDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBlindBoxHoldDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the include, which arrives as local field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.dev.common.databinding.IncludeBackLeftTitleRightImg3Binding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Makes the include part of this binding, so its rebind requests run through this one.
        setContainedBinding(this.includeId);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOpen.setTag(null);
        this.tvResale.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds bits: 0x4 alone suffices because executeBindings tests
                // 0x4 for the title and 0x6 for the click wiring.
                mDirtyFlags = 0x4L;
        }
        includeId.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.dev.lib_box.vm.BlindBoxViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.dev.common.IDataBindingListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dev.lib_box.vm.BlindBoxViewModel Vm) {
        // No view reads mVm here, so no bit is set and no rebind is requested.
        this.mVm = Vm;
    }
    public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 alone: the next pass rewires clicks but leaves the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        // Schedules executeBindings for a later pass instead of running it here.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeId((com.dev.common.databinding.IncludeBackLeftTitleRightImg3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeId(com.dev.common.databinding.IncludeBackLeftTitleRightImg3Binding IncludeId, int fieldId) {
        // Only a whole-object change marks 0x1; no view is tested against 0x1, so it just makes
        // the next pass run executeBindingsOn for the include.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a setter called during binding sets fresh bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dev.common.IDataBindingListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x6L) != 0) {
                // A null listener leaves the click listener null for all three views; otherwise
                // one OnClickListenerImpl is reused across passes and retargeted by setValue.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Title from the common string blind_box_details, set only on a full refresh.
            this.includeId.setTitle(getRoot().getResources().getString(com.dev.common.R.string.blind_box_details));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // One listener serves back, resale and open; IDataBindingListener.onClick gets the
            // clicked View as its argument.
            this.includeId.setOnBackClick(listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.tvResale, listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.tvOpen, listenerOnClickAndroidViewViewOnClickListener);
        }
        // Runs the include's pending bindings, such as the title and back click set just above.
        executeBindingsOn(includeId);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dev.common.IDataBindingListener value;
        public OnClickListenerImpl setValue(com.dev.common.IDataBindingListener value) {
            this.value = value;
            // Returning null for a null value makes callers install no listener instead of one
            // forwarding to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to the current IDataBindingListener.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeId
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
