/*
 * Concrete binding for the blind-box details screen. It observes four ObservableFields on the view
 * model, two Booleans (isShare, isCollect) and two Integers (shareImg, collectImg), plus the
 * included header, and pushes their current values into the header's end-image setters. A single
 * listener adapter serves the back button, both header end actions and the buy-now text, so the
 * listener receives the clicked view to tell them apart. Changes are recorded as bits in
 * mDirtyFlags. executeBindings reads a field only when a bit feeding it is set, and it
 * re-registers observers so that a replaced field object is the one being watched.
 */
package com.dev.lib_box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.common.R;
import com.dev.lib_box.BR;

public class ActivityBlindBoxDetailsBindingImpl extends ActivityBlindBoxDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, the header include is slot 2 and recyclerView is slot 3. tvBuyNow is
        // slot 1 because it carries a binding expression, so it is found through its binding tag
        // rather than its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_back_left_title_right_img3"}, new int[]{2},
                new int[]{R.layout.include_back_left_title_right_img3});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dev.lib_box.R.id.recyclerView, 3);
    }

    /**
     * Bit map: 0x1 header, 0x2 isShare, 0x4 collectImg, 0x8 isCollect, 0x10 shareImg, 0x20 new vm,
     * 0x40 new listener, 0x80 full refresh.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private ActivityBlindBoxDetailsBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public ActivityBlindBoxDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityBlindBoxDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots: 0 header, 1 isShare, 2 collectImg, 3 isCollect, 4 shareImg. These
        // numbers must match the updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 5
                , (com.dev.common.databinding.IncludeBackLeftTitleRightImg3Binding) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[1]
        );
        this.setContainedBinding(this.includeId);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuyNow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 appears in every mask in executeBindings, so a full invalidate rebinds every
            // view and every click target.
            mDirtyFlags = 0x80L;
        }
        includeId.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.dev.lib_box.vm.BlindBoxViewModel) variable);
        } else if (BR.listener == variableId) {
            setListener((com.dev.common.IDataBindingListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.dev.lib_box.vm.BlindBoxViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x20 appears in all four view-model masks (0xa2, 0xa4, 0xa8, 0xb0), so a new view
            // model re-reads and re-registers all four fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // 0x40 only feeds the click mask 0xc0, so a new listener rewires the clicks without
            // re-reading the view model.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded to the nested header as well.
        includeId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered in slot localFieldId changes. Each case sets that
        // slot's dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeId((com.dev.common.databinding.IncludeBackLeftTitleRightImg3Binding) object, fieldId);
            case 1:
                return onChangeVmIsShare((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeVmCollectImg((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3:
                return onChangeVmIsCollect((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeVmShareImg((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeId(com.dev.common.databinding.IncludeBackLeftTitleRightImg3Binding IncludeId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsShare(androidx.databinding.ObservableField<java.lang.Boolean> VmIsShare, int fieldId) {
        // Only BR._all counts here, and ObservableField.set reports its change under that id, so
        // each set() on isShare lands in this branch.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCollectImg(androidx.databinding.ObservableField<java.lang.Integer> VmCollectImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsCollect(androidx.databinding.ObservableField<java.lang.Boolean> VmIsCollect, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmShareImg(androidx.databinding.ObservableField<java.lang.Integer> VmShareImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so changes made during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsShare = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmCollectImg = null;
        com.dev.lib_box.vm.BlindBoxViewModel vm = mVm;
        java.lang.Boolean vmIsShareGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsCollect = null;
        java.lang.Integer vmCollectImgGet = null;
        com.dev.common.IDataBindingListener listener = mListener;
        java.lang.Boolean vmIsCollectGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmShareImg = null;
        android.view.View.OnClickListener listenerOnClickAndroidViewViewOnClickListener = null;
        java.lang.Integer vmShareImgGet = null;

        // 0xbe covers every bit that feeds a view-model read: the four field bits, 0x20 and 0x80.
        // A change to the listener alone (0x40) skips this whole block.
        if ((dirtyFlags & 0xbeL) != 0) {


            // Example: after vm.isShare.set(true) only 0x2 is dirty. That matches 0xa2 here and at
            // the setIsEnd2 step, while the other three fields are neither read nor pushed.
            if ((dirtyFlags & 0xa2L) != 0) {
                    // read vm.isShare
                    vmIsShare = ((vm != null) ? vm.isShare : null);
                    // Moves the slot-1 observer onto the current field object, or drops it when
                    // the view model or field is null, so a replaced field no longer triggers this
                    // binding.
                    updateRegistration(1, vmIsShare);


                    // A null view model or field leaves the value null, and the header setter then
                    // receives null.
                    if (vmIsShare != null) {
                        // read vm.isShare.get()
                        vmIsShareGet = vmIsShare.get();
                    }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                    // read vm.collectImg
                    vmCollectImg = ((vm != null) ? vm.collectImg : null);
                    updateRegistration(2, vmCollectImg);


                    if (vmCollectImg != null) {
                        // read vm.collectImg.get()
                        vmCollectImgGet = vmCollectImg.get();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                    // read vm.isCollect
                    vmIsCollect = ((vm != null) ? vm.isCollect : null);
                    updateRegistration(3, vmIsCollect);


                    if (vmIsCollect != null) {
                        // read vm.isCollect.get()
                        vmIsCollectGet = vmIsCollect.get();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                    // read vm.shareImg
                    vmShareImg = ((vm != null) ? vm.shareImg : null);
                    updateRegistration(4, vmShareImg);


                    if (vmShareImg != null) {
                        // read vm.shareImg.get()
                        vmShareImgGet = vmShareImg.get();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0xc0L) != 0) {



                // A null listener leaves the handler null, so all four click targets receive null.
                if (listener != null) {
                    // read listener::onClick
                if (this.mListenerOnClickAndroidViewViewOnClickListener == null) {
                    this.mListenerOnClickAndroidViewViewOnClickListener = new ActivityBlindBoxDetailsBindingImpl.OnClickListenerImpl();
                }
                listenerOnClickAndroidViewViewOnClickListener = this.mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
            }
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            // Each header setter runs under the same mask that gated reading its value. A setter
            // therefore never receives the default null of a value that was skipped in this pass.
            this.includeId.setEndImg(vmCollectImgGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.includeId.setEndImg2(vmShareImgGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            this.includeId.setIsEnd(vmIsCollectGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.includeId.setIsEnd2(vmIsShareGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // One shared adapter serves all three header actions.
            this.includeId.setOnBackClick(listenerOnClickAndroidViewViewOnClickListener);
            this.includeId.setOnEnd2Click(listenerOnClickAndroidViewViewOnClickListener);
            this.includeId.setOnEndClick(listenerOnClickAndroidViewViewOnClickListener);
            // The buy-now text gets the same handler through the common
            // BindingAdapterUtils.setOnClick adapter.
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.tvBuyNow, listenerOnClickAndroidViewViewOnClickListener);
        }
        // Runs the header's pending bindings immediately after its inputs have been set.
        executeBindingsOn(includeId);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.dev.common.IDataBindingListener value;
        public ActivityBlindBoxDetailsBindingImpl.OnClickListenerImpl setValue(com.dev.common.IDataBindingListener value) {
            this.value = value;
            // Returns null for a null target, so no handler is installed instead of one that
            // forwards to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on, which lets the single listener tell back, end-image and
            // buy-now clicks apart.
            this.value.onClick(arg0); 
        }
    }
}
