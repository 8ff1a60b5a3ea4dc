/*
 * Concrete binding for the coupon collection screen. It maps the inflated layout into a four-slot
 * array and keeps the included back-and-title binding as a child. It copies two values into that
 * child: the click listener as its back-click handler and vm.title as its title. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, updates only the parts whose masks match, and then
 * flushes the child's own bindings.
 */
package com.dev.module_coupon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dev.module_coupon.BR;

public class ActivityCouponCollectionBindingImpl extends ActivityCouponCollectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) contains the include, and the include's binding is stored in slot 1.
        // The two id-only views take slots 2 and 3, which gives the four slots passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_back_left_title"},
            new int[] {1},
            new int[] {com.dev.common.R.layout.include_back_left_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dev.module_coupon.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.dev.module_coupon.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.dev.common.databinding.IncludeBackLeftTitleBinding mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public ActivityCouponCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCouponCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: onFieldChange routes id 0 to the included binding and id 1 to
        // vm.title.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dev.common.databinding.IncludeBackLeftTitleBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // Replaces the all-ones starting value with the full-refresh bit, so the first
        // executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and both update masks contain it. Example: 0x10 &
                // 0x14 = 0x10 and 0x10 & 0x1a = 0x10, so one call resets both the back handler and
                // the title.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so its own views are rewritten when executeBindingsOn
        // runs.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included binding counts as pending here, even when this
        // binding's own flags are zero.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, telling the caller the
        // value was ignored.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.dev.common.IDataBindingListener) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.dev.module_coupon.vm.CouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x4 marks the listener; executeBindings picks it up through mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setVm(@Nullable com.dev.module_coupon.vm.CouponViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 marks the whole view model. It falls in mask 0x1a, so the title is re-read and
            // its observer moves to the new vm.title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change. The id is the slot given to
        // updateRegistration, and a true result makes ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView1((com.dev.common.databinding.IncludeBackLeftTitleBinding) object, fieldId);
            case 1 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView1(com.dev.common.databinding.IncludeBackLeftTitleBinding MboundView1, int fieldId) {
        // Only a whole-object notification (BR._all) sets 0x1. That bit is in no update mask, so
        // it only keeps hasPendingBindings true until the next pass clears it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        // ObservableField.set notifies with BR._all, so each change to vm.title sets 0x2, which
        // lies in mask 0x1a.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A change arriving while views are
            // being updated then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dev.common.IDataBindingListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        com.dev.module_coupon.vm.CouponViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        java.lang.String vmTitleGet = null;
        // Mask 0x14 = listener (0x4) or full refresh (0x10). The cached OnClickListenerImpl is
        // reused. With a null listener the local stays null, so the back handler is cleared.
        if ((dirtyFlags & 0x14L) != 0) {
                if (listener != null) {
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // Mask 0x1a = vm.title (0x2), vm (0x8) or full refresh (0x10). Example: after only setVm
        // the flags are 0x8, and 0x8 & 0x1a = 0x8, so the title is read again.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (vm != null) {
                    vmTitle = vm.title;
                }
                // Runs even when vmTitle is null, so clearing or replacing vm drops the old
                // field's observer from slot 1.
                updateRegistration(1, vmTitle);
                if (vmTitle != null) {
                    vmTitleGet = vmTitle.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {
            // The child's setters run only after every value has been computed from the one
            // snapshot of flags.
            this.mboundView1.setOnBackClick(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.mboundView1.setTitle(vmTitleGet);
        }
        // Always flushes the included binding, whichever bits were set.
        executeBindingsOn(mboundView1);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dev.common.IDataBindingListener value;
        /**
         * Returns null for a null listener, so the caller installs no click handler rather than a
         * wrapper with no target.
         */
        public OnClickListenerImpl setValue(com.dev.common.IDataBindingListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView1
        flag 1 (0x2L): vm.title
        flag 2 (0x4L): listener
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
