/*
 * Keeps tvTitle in step with the title variable. setTitle stores the string, sets bit 0x1 in
 * mDirtyFlags and requests a rebind. executeBindings snapshots and clears the flags, then writes
 * the text when the title bit or the full-refresh bit 0x2 is set. No view needs an id lookup, so
 * sViewsWithIds is null and the bindings array holds only the root in slot 0 and tvTitle in slot
 * 1.
 */
package com.dev.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dev.common.BR;

public class IncludeLayoutCenterTitleBindingImpl extends IncludeLayoutCenterTitleBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, marking every bit dirty, until the constructor's invalidateAll sets exactly 0x2.
   */
  private long mDirtyFlags = -1L;

  public IncludeLayoutCenterTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private IncludeLayoutCenterTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Ensures the first executeBindings writes the current title, even a null one, into tvTitle.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending work, including the full-refresh bit left by the
      // constructor.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.title is accepted. Other ids return false, and a value that is not a String throws
    // ClassCastException.
    if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the flags under the same lock lets a setTitle that runs during the
      // update mark a new pass instead of being dropped.
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;

    // 0x3 is the title bit 0x1 OR the full-refresh bit 0x2. Example: right after construction the
    // flags are 0x2, and 0x2 & 0x3 = 2, so mTitle is written.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.tvTitle, title);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super constructor receives zero observable fields, so no field change is ever handled
    // here.
    return false;
  }
  /*flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): null
  flag mapping end*/
}
