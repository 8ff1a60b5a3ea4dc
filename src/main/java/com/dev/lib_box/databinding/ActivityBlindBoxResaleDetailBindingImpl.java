/*
 * Implements the resale-detail binding over four slots, keeping the title bar include privately as
 * mboundView2. Dirty bits 0x1 (include), 0x2 (listener) and 0x4 (full refresh) are set by
 * invalidateAll, setListener and include changes, then read and cleared by executeBindings, which
 * sets the title, points back and buy-now at one click listener and runs the include's pending
 * work.
 */
package com.dev.lib_box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dev.lib_box.BR;

public class ActivityBlindBoxResaleDetailBindingImpl extends ActivityBlindBoxResaleDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root, 1 tvBuyNow, 2 the include_back_left_title include, 3 recyclerView (found
        // by id).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_back_left_title"},
            new int[] {2},
            new int[] {com.dev.common.R.layout.include_back_left_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dev.lib_box.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.dev.common.databinding.IncludeBackLeftTitleBinding mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public ActivityBlindBoxResaleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBlindBoxResaleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, so onFieldChange's id 0 is mboundView2.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.dev.common.databinding.IncludeBackLeftTitleBinding) bindings[2];
        // Joins the include to this binding so its rebind requests go through here.
        setContainedBinding(this.mboundView2);
        this.tvBuyNow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is a full refresh: executeBindings tests 0x4 for the title and 0x6 for
                // the clicks.
                mDirtyFlags = 0x4L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the include also counts.
        if (mboundView2.hasPendingBindings()) {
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
        // Stores only; no view here reads mVm, so nothing is rebound.
        this.mVm = Vm;
    }
    public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 rewires back and buy-now on the next pass without touching the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView2((com.dev.common.databinding.IncludeBackLeftTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView2(com.dev.common.databinding.IncludeBackLeftTitleBinding MboundView2, int fieldId) {
        // Only a whole-object change marks 0x1, which makes the next pass run executeBindingsOn
        // for the include.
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
            // Snapshot and clear under the lock, so changes made during the pass mark the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dev.common.IDataBindingListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x6L) != 0) {
                // A null listener leaves both click targets null; otherwise the same
                // OnClickListenerImpl is reused and retargeted.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Same blind_box_details title string as the hold-details screen, set only on a full
            // refresh.
            this.mboundView2.setTitle(getRoot().getResources().getString(com.dev.common.R.string.blind_box_details));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Back and buy-now share one listener, which receives the clicked View.
            this.mboundView2.setOnBackClick(listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.tvBuyNow, listenerOnClickAndroidViewViewOnClickListener);
        }
        // Applies the include's title and back click set just above.
        executeBindingsOn(mboundView2);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dev.common.IDataBindingListener value;
        public OnClickListenerImpl setValue(com.dev.common.IDataBindingListener value) {
            this.value = value;
            // Null in gives null out, so a cleared listener removes the click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click with its view to the current listener.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView2
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
