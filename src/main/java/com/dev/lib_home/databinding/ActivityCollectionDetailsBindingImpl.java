/*
 * Binds a HomeViewModel and an IDataBindingListener onto the collection-details layout, tracking
 * what changed in a bit set so each rebind updates only the affected views. Setters and
 * observable-field callbacks OR bits into mDirtyFlags under the object lock, then request a
 * rebind. executeBindings snapshots and clears those bits, reads the view model's four observable
 * fields, registers for their changes, and pushes the values and one shared click listener into
 * the included title bar and the buy button. The included binding is invalidated, given the
 * lifecycle owner and executed along with this one.
 */
package com.dev.lib_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dev.lib_home.BR;

public class ActivityCollectionDetailsBindingImpl extends ActivityCollectionDetailsBinding  {

    /**
     * Declares one include in the root (index 0); the title-bar layout lands in binding slot 2.
     * Size 4 matches the slot count given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_back_left_title_right_img3"},
            new int[] {2},
            new int[] {com.dev.common.R.layout.include_back_left_title_right_img3});
        // Lists views found by id rather than by binding tag; recyclerView takes slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dev.lib_home.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCollectionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills four slots: 0 the root RelativeLayout, 1
        // tvBuyNow, 2 the included binding, 3 recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCollectionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable slots, matching cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (com.dev.common.databinding.IncludeBackLeftTitleRightImg3Binding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Registers the include as a child binding so its rebinds are tied to this one.
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags used to locate these views are cleared once the views are captured.
        this.mboundView0.setTag(null);
        this.tvBuyNow.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Schedules the first full pass; no vm or listener values reach the views until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 included binding, 0x2 vm.isShare, 0x4 vm.collectImg, 0x8
                // vm.isCollect, 0x10 vm.shareImg, 0x20 vm variable, 0x40 listener variable, 0x80
                // full refresh. Assigning 0x80 replaces the all-ones starting value; every mask in
                // executeBindings contains 0x80, so one pass rereads everything.
                mDirtyFlags = 0x80L;
        }
        // The child's own bindings are outside this object's flags, so it must be invalidated
        // separately.
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also reports true, even when this object's flags are zero.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Entry point for variable ids from BR. It returns false for ids this layout does not declare,
     * so callers can tell an unknown variable from a set one.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.dev.lib_home.vm.HomeViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.dev.common.IDataBindingListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x20, which every vm field mask contains, and schedules a rebind;
     * the next pass rereads all four fields from the new model. A null model makes those values
     * null.
     */
    public void setVm(@Nullable com.dev.lib_home.vm.HomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding's own vm property; this is separate from the
        // dirty-flag path.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x40 matches only the click section (mask 0xc0), so changing the listener leaves the
     * title bar's images and isEnd values alone.
     */
    public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include observes lifecycle-aware data with the same owner.
        included.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 included, 1 isShare, 2 collectImg, 3
     * isCollect, 4 shareImg. Returning true tells the base class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((com.dev.common.databinding.IncludeBackLeftTitleRightImg3Binding) object, fieldId);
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
    private boolean onChangeIncluded(com.dev.common.databinding.IncludeBackLeftTitleRightImg3Binding Included, int fieldId) {
        // Only BR._all, meaning a whole-object change, sets a bit here. Bit 0x1 appears in no mask
        // in executeBindings, so this merely causes a pass that ends in executeBindingsOn for the
        // child.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern; bit 0x2 reaches the isShare sections through mask 0xa2.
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

    /**
     * Each section below runs when its mask overlaps the snapshot of dirty bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives mid-pass sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsShare = null;
        java.lang.Boolean vmIsShareGet = null;
        com.dev.lib_home.vm.HomeViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Integer> vmCollectImg = null;
        java.lang.Integer vmCollectImgGet = null;
        com.dev.common.IDataBindingListener listener = mListener;
        androidx.databinding.ObservableField<java.lang.Integer> vmShareImg = null;
        java.lang.Integer vmShareImgGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsCollect = null;
        java.lang.Boolean vmIsCollectGet = null;
        android.view.View.OnClickListener listenerOnClickAndroidViewViewOnClickListener = null;

        // 0xbe is the union of the four field masks; each mask is the field's own bit plus 0x20
        // (new vm) plus 0x80 (full refresh). Example: setVm sets 0x20, and 0x20 & 0xa2 is nonzero,
        // so isShare is reread.
        if ((dirtyFlags & 0xbeL) != 0) {


            if ((dirtyFlags & 0xa2L) != 0) {
                    // read vm.isShare
                    if (vm != null) {
                        vmIsShare = vm.isShare;
                    }
                    // Moves slot 1's observer onto the field object the current vm holds, dropping
                    // any earlier one; with a null vm the slot is just unregistered.
                    updateRegistration(1, vmIsShare);


                    // With a null vm or null field, the value stays null and null is what the
                    // included layout receives.
                    if (vmIsShare != null) {
                        // read vm.isShare.get()
                        vmIsShareGet = vmIsShare.get();
                        }
            }
            if ((dirtyFlags & 0xa4L) != 0) {


                    // read vm.collectImg
                    if (vm != null) {
                        vmCollectImg = vm.collectImg;
                    }
                    updateRegistration(2, vmCollectImg);


                    if (vmCollectImg != null) {
                        // read vm.collectImg.get()
                        vmCollectImgGet = vmCollectImg.get();


                        }
                }
                if ((dirtyFlags & 0xa8L) != 0) {


                    // read vm.isCollect
                    if (vm != null) {
                        vmIsCollect = vm.isCollect;
                    }
                    updateRegistration(3, vmIsCollect);


                    if (vmIsCollect != null) {
                        // read vm.isCollect.get()
                        vmIsCollectGet = vmIsCollect.get();


                        }
                }
                if ((dirtyFlags & 0xb0L) != 0) {


                    // read vm.shareImg
                    if (vm != null) {
                        vmShareImg = vm.shareImg;
                    }
                    updateRegistration(4, vmShareImg);


                    if (vmShareImg != null) {
                        // read vm.shareImg.get()
                        vmShareImgGet = vmShareImg.get();


                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

                // With a null listener the local stays null, so all four click targets below
                // receive null.
                if (listener != null) {
                    // read (listener)::onClick
                if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                    // One wrapper is created lazily and reused across passes; setValue only swaps
                    // its delegate.
                    mListenerOnClickAndroidViewViewOnClickListener = new com.dev.lib_home.databinding.ActivityCollectionDetailsBindingImpl.OnClickListenerImpl();
                }
                listenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);

                }
        }
        // batch finished
        if ((dirtyFlags & 0xa4L) != 0) {

            // Each setter runs only when its field, the vm or a full refresh is dirty, so
            // unrelated changes don't rewrite the title bar.
            this.included.setEndImg(vmCollectImgGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.included.setEndImg2(vmShareImgGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            this.included.setIsEnd(vmIsCollectGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.included.setIsEnd2(vmIsShareGet);
        }
        // One listener serves back, both end icons and buy-now; onClick receives the clicked View,
        // which is all that tells them apart here.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.included.setOnBackClick(listenerOnClickAndroidViewViewOnClickListener);
            this.included.setOnEnd2Click(listenerOnClickAndroidViewViewOnClickListener);
            this.included.setOnEndClick(listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.tvBuyNow, listenerOnClickAndroidViewViewOnClickListener);
        }
        // Runs after the setters above, so the child applies the values just pushed into it within
        // this same pass.
        executeBindingsOn(included);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dev.common.IDataBindingListener value;
        public OnClickListenerImpl setValue(com.dev.common.IDataBindingListener value) {
            this.value = value;
            // Returning null for a null delegate means this wrapper is never installed without a
            // listener behind it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click with the clicked View unchanged.
            this.value.onClick(arg0);
        }
    }
}
