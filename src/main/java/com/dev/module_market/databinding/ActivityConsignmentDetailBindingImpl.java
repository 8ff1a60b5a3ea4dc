/*
 * Concrete binding for the consignment detail screen. It maps the layout into four slots and keeps
 * the included header binding as a child. It feeds that child the click listener plus four
 * observable view-model fields, and the same listener also goes to the buy-now TextView. Setters
 * and observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits under the lock, re-reads and re-registers each field whose mask
 * matches, then pushes the values into the child and the text view.
 */
package com.dev.module_market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dev.module_market.BR;

public class ActivityConsignmentDetailBindingImpl extends ActivityConsignmentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root) contains the include, and the include's binding sits in slot 2.
        // tvBuyNow fills slot 1 through its binding tag, with no id entry, while recyclerView is
        // found by id into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_back_left_title_right_img3"},
            new int[] {2},
            new int[] {com.dev.common.R.layout.include_back_left_title_right_img3});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dev.module_market.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.dev.common.databinding.IncludeBackLeftTitleRightImg3Binding mboundView2;
    // variables
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public ActivityConsignmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityConsignmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields: id 0 is the child binding and ids 1 to 4 are isShare, collectImg,
        // isCollect and shareImg, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.dev.common.databinding.IncludeBackLeftTitleRightImg3Binding) bindings[2];
        setContainedBinding(this.mboundView2);
        // tvBuyNow receives a bound value, so its layout tag is cleared here like the root's.
        this.tvBuyNow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit and appears in every update mask (0xa0, 0xc2, 0xc4,
                // 0xc8, 0xd0). The next pass therefore sets both click targets and all four header
                // values.
                mDirtyFlags = 0x80L;
        }
        // The child is invalidated too, so its own views are rewritten when executeBindingsOn
        // runs.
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
        // A pending change inside the included header counts as pending here, even when this
        // binding's own flags are zero.
        if (mboundView2.hasPendingBindings()) {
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
            setVm((com.dev.module_market.vm.MarketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x20 is the listener bit. Only mask 0xa0 holds it, so a new listener updates the
            // click targets and none of the view-model reads.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setVm(@Nullable com.dev.module_market.vm.MarketViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 is in all four view-model masks, so swapping vm re-reads every field and moves
            // all four observers to the new object. Example: 0x40 & 0xc4 = 0x40.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id is the slot given to updateRegistration. A true result makes ViewDataBinding
        // request a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView2((com.dev.common.databinding.IncludeBackLeftTitleRightImg3Binding) object, fieldId);
            case 1 :
                return onChangeVmIsShare((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCollectImg((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmIsCollect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmShareImg((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView2(com.dev.common.databinding.IncludeBackLeftTitleRightImg3Binding MboundView2, int fieldId) {
        // Only a BR._all notification sets 0x1. That bit is in no update mask, so it only keeps
        // hasPendingBindings true until the next pass clears it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each field callback follows the same rule: a BR._all change, which ObservableField.set
     * sends, sets that field's own bit and returns true.
     */
    private boolean onChangeVmIsShare(androidx.databinding.ObservableField<java.lang.Boolean> VmIsShare, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: vm.collectImg.set(...) sets 0x4. Only mask 0xc4 matches, so only the end image is
     * re-read and reapplied.
     */
    private boolean onChangeVmCollectImg(androidx.databinding.ObservableField<java.lang.Integer> VmCollectImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsCollect(androidx.databinding.ObservableField<java.lang.Boolean> VmIsCollect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShareImg(androidx.databinding.ObservableField<java.lang.Integer> VmShareImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock. A change arriving during the update
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dev.common.IDataBindingListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        com.dev.module_market.vm.MarketViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsShare = null;
        java.lang.Boolean vmIsShareGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmCollectImg = null;
        java.lang.Integer vmCollectImgGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsCollect = null;
        java.lang.Boolean vmIsCollectGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShareImg = null;
        java.lang.Integer vmShareImgGet = null;
        // Mask 0xa0 = listener (0x20) or full refresh (0x80). The cached wrapper is reused; a null
        // listener leaves the local null, which clears both click targets.
        if ((dirtyFlags & 0xa0L) != 0) {
                if (listener != null) {
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                if (vm != null) {
                    vmIsShare = vm.isShare;
                }
                // Called even with a null field, so slot 1 drops the old observer when vm is
                // cleared or replaced. Slots 2 to 4 below do the same.
                updateRegistration(1, vmIsShare);
                if (vmIsShare != null) {
                    vmIsShareGet = vmIsShare.get();
                }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                if (vm != null) {
                    vmCollectImg = vm.collectImg;
                }
                updateRegistration(2, vmCollectImg);
                if (vmCollectImg != null) {
                    // A null vm or field leaves the value null, and null is what the child setter
                    // then receives.
                    vmCollectImgGet = vmCollectImg.get();
                }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                if (vm != null) {
                    vmIsCollect = vm.isCollect;
                }
                updateRegistration(3, vmIsCollect);
                if (vmIsCollect != null) {
                    vmIsCollectGet = vmIsCollect.get();
                }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                if (vm != null) {
                    vmShareImg = vm.shareImg;
                }
                updateRegistration(4, vmShareImg);
                if (vmShareImg != null) {
                    vmShareImgGet = vmShareImg.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xa0L) != 0) {
            // Buy-now and back share one wrapper, so both forward to the same
            // IDataBindingListener, which receives the clicked View as its argument.
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.tvBuyNow, listenerOnClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnBackClick(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The pairing: isShare drives setIsEnd2 and shareImg drives setEndImg2, while
            // isCollect drives setIsEnd and collectImg drives setEndImg.
            this.mboundView2.setIsEnd2(vmIsShareGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.mboundView2.setEndImg(vmCollectImgGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.mboundView2.setIsEnd(vmIsCollectGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.mboundView2.setEndImg2(vmShareImgGet);
        }
        // Always flushes the included header, whichever bits were set.
        executeBindingsOn(mboundView2);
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
        flag 0 (0x1L): mboundView2
        flag 1 (0x2L): vm.isShare
        flag 2 (0x4L): vm.collectImg
        flag 3 (0x8L): vm.isCollect
        flag 4 (0x10L): vm.shareImg
        flag 5 (0x20L): listener
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
