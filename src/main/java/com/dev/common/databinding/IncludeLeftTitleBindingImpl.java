/*
 * Fills the IncludeLeftTitleBinding fields from the inflated include_left_title layout. The three
 * child views are found through sViewsWithIds, and the root LinearLayout takes slot 0. setTitle
 * only stores the string, and executeBindings clears mDirtyFlags without writing to any view. As a
 * result the title view keeps the text it already has.
 */
package com.dev.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dev.common.BR;
import com.dev.common.R;

public class IncludeLeftTitleBindingImpl extends IncludeLeftTitleBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps ids to slots: iv_back to 1, tv_title to 2, tv_right to 3. The constructor casts those
    // same slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.tv_right, 3);
  }

  /**
   * Bit 0x1 is title and 0x2 is a full refresh. The field only records pending state, because
   * executeBindings writes nothing.
   */
  private long mDirtyFlags = -1L;

  public IncludeLeftTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root plus the three ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private IncludeLeftTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Only the root's tag is reset; the children keep theirs.
    this.view.setTag(null);
    setRootTag(root);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.title returns false; a non-String value throws ClassCastException.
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
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags makes hasPendingBindings report false afterwards.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  /*flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): null
  flag mapping end*/
}
