/*
 * Connects the consignment screen's variables to its views. Setting a listener raises a dirty bit
 * and requests a rebind. executeBindings then takes the bits, clears them and pushes a click
 * adapter and a title string into the included header. The header is registered as observed field
 * 0, so its pending work counts toward this object's checks, and its bindings run at the end of
 * each pass.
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

public class ActivityConsignmentBindingImpl extends ActivityConsignmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 is the root ConstraintLayout, 1 the included header, 2 the tab bar, 3 the
    // pager. The include sits inside slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"include_back_left_title"},
            new int[] {1},
            new int[] {com.dev.common.R.layout.include_back_left_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.dev.lib_nft.R.id.tabLayout, 2);
    sViewsWithIds.put(com.dev.lib_nft.R.id.viewPager2, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // variables
  @Nullable
  private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

  public ActivityConsignmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills the four-slot array that the private
    // constructor unpacks by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityConsignmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.dev.common.databinding.IncludeBackLeftTitleBinding) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
    // Observes the header as field 0, which is why the constructor passes a field count of 1.
    setContainedBinding(this.included);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer has already set every dirty bit. This call replaces them with 0x8, so
    // the first pass both reads the title and binds the back click.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // The header is invalidated before the rebind is scheduled, so both refresh in the same pass.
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
    // Only stores the model. executeBindings reads nothing from it, so no dirty bit is raised.
    this.mVm = Vm;
  }
  public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.listener);
    // requestRebind schedules executeBindings rather than running it inside this call.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    included.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncluded((com.dev.common.databinding.IncludeBackLeftTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncluded(com.dev.common.databinding.IncludeBackLeftTitleBinding Included, int fieldId) {
    // Only a whole-object change of the header sets bit 0x1; single-field changes are reported as
    // not handled.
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
      // The bits are copied and cleared under the lock, so a setter that runs during this pass
      // marks bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dev.common.IDataBindingListener listener = mListener;
    java.lang.String includedTitleViewContextResourcesGetStringConsignment = null;
    OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
    // 0xc combines the listener bit 0x4 and the refresh bit 0x8. Example: after setListener alone
    // the flags are 0x4. Since 0x4 & 0xc is nonzero, the back click is rebound. Since 0x4 & 0x8 is
    // zero, the title is not reread.
    if ((dirtyFlags & 0xcL) != 0) {
        if (listener != null) {
            // read listener::onClick
            listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // read resources.getString(R.string.consignment)
        includedTitleViewContextResourcesGetStringConsignment = getRoot().getResources().getString(R.string.consignment);
    }
    // batch finished
    if ((dirtyFlags & 0xcL) != 0) {
        // With a null listener the adapter stays null, so the back click is cleared.
        this.included.setOnBackClick(listenerOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.included.setTitle(includedTitleViewContextResourcesGetStringConsignment);
    }
    executeBindingsOn(included);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.dev.common.IDataBindingListener value;
    public OnClickListenerImpl setValue(com.dev.common.IDataBindingListener value) {
        this.value = value;
        // Returns null for a null listener, so onClick is reached only through an instance holding
        // a non-null value. One instance is reused across passes.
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
