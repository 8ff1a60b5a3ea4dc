/*
 * Binds the collection-details screen. A listener set through setListener or setVariable raises a
 * dirty bit and schedules a rebind. executeBindings then wraps the listener in one reusable click
 * adapter, hands it to the header's back button and both text buttons, and sets the header title
 * from a string resource. The included header binding is observed as field 0, and its pending work
 * is merged into hasPendingBindings and run after this class's own updates.
 */
package com.dev.lib_nft.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.common.R;
import com.dev.lib_nft.BR;

public class ActivityNftCollectionDetailsBindingImpl extends ActivityNftCollectionDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Six slots: 0 root, 1 give-away text, 2 consignment text, 3 the included header, 4 the list,
    // 5 the bottom bar.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"include_back_left_title_right_img3"},
            new int[] {3},
            new int[] {com.dev.common.R.layout.include_back_left_title_right_img3});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.dev.lib_nft.R.id.recyclerView, 4);
    sViewsWithIds.put(com.dev.lib_nft.R.id.cl_bottom, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

  public ActivityNftCollectionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The returned array is indexed by those slots; an include resolves to its binding object, and
    // other entries resolve to views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityNftCollectionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.dev.common.databinding.IncludeBackLeftTitleRightImg3Binding) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Makes header changes arrive at onFieldChange with id 0, matching the field count of 1 passed
    // above.
    setContainedBinding(this.included);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags that mapBindings used to find these views; only the root tag is set
    // afterwards.
    this.mboundView0.setTag(null);
    this.tvConsignment.setTag(null);
    this.tvGiveAway.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones initial value, leaving only bit 0x8, which forces the title read
        // and the click binding on the next pass.
        mDirtyFlags = 0x8L;
    }
    included.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Checks this object first, then the header, so pending work in either counts.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (included.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setVm((com.dev.lib_nft.vm.NftViewModel) variable);
    }
    else if (BR.listener == variableId) {
      setListener((com.dev.common.IDataBindingListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.dev.lib_nft.vm.NftViewModel Vm) {
    // Stores the model without raising a bit; no expression in executeBindings depends on it.
    this.mVm = Vm;
  }
  public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // Bit 0x4 is the listener bit; executeBindings tests it as part of mask 0xc.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner to the header so its lifecycle-aware bindings follow the same owner.
    included.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncluded((com.dev.common.databinding.IncludeBackLeftTitleRightImg3Binding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncluded(com.dev.common.databinding.IncludeBackLeftTitleRightImg3Binding Included, int fieldId) {
    // Only a whole-object change of the header raises 0x1.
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
      dirtyFlags = mDirtyFlags;
      // Takes and resets the bits atomically, so setters that run mid-pass are kept for the next
      // pass.
      mDirtyFlags = 0;
    }
    com.dev.common.IDataBindingListener listener = mListener;
    java.lang.String includedTitleViewContextResourcesGetStringNftDetails = null;
    OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
    // Example: invalidateAll leaves 0x8, and 0x8 & 0xc is nonzero, so the adapter is built. A
    // later setListener leaves 0x4, and 0x4 & 0xc is also nonzero.
    if ((dirtyFlags & 0xcL) != 0) {
        if (listener != null) {
            // read listener::onClick
            listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // read resources.getString(R.string.nft_details)
        includedTitleViewContextResourcesGetStringNftDetails = getRoot().getResources().getString(R.string.nft_details);
    }
    // batch finished
    if ((dirtyFlags & 0xcL) != 0) {
        // All three targets receive the same adapter instance, or null when no listener is set.
        this.included.setOnBackClick(listenerOnClickAndroidViewViewOnClickListener);
        com.dev.common.util.BindingAdapterUtils.setOnClick(this.tvConsignment, listenerOnClickAndroidViewViewOnClickListener);
        com.dev.common.util.BindingAdapterUtils.setOnClick(this.tvGiveAway, listenerOnClickAndroidViewViewOnClickListener);
    }
    // Only a full invalidation reloads the title, since the string resource cannot change between
    // passes.
    if ((dirtyFlags & 0x8L) != 0) {
        this.included.setTitle(includedTitleViewContextResourcesGetStringNftDetails);
    }
    executeBindingsOn(included);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.dev.common.IDataBindingListener value;
    public OnClickListenerImpl setValue(com.dev.common.IDataBindingListener value) {
        this.value = value;
        // The null return keeps a listener-less adapter from being installed, which would
        // otherwise fail inside onClick.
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
      flag 0 (0x1L): included
      flag 1 (0x2L): vm
      flag 2 (0x4L): listener
      flag 3 (0x8L): null
    flag mapping end*/
}
