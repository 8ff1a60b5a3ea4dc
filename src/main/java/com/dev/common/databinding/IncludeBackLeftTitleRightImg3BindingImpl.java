/*
 * Applies the img3 header values to its views. Setters store a value, set one dirty bit and
 * request a rebind. executeBindings later updates only the views whose bits are set. Bits 0x1 to
 * 0x40 cover endImg, isEnd, endImg2, onEndClick, onBackClick, isEnd2 and onEnd2Click, and 0x100
 * forces every update. Title takes no bit. The dirty mask is the state shared by setters and the
 * pass, and every method touches it under a lock on this object.
 */
package com.dev.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.common.BR;

public class IncludeBackLeftTitleRightImg3BindingImpl extends IncludeBackLeftTitleRightImg3Binding {

  /**
   * Both tables are null, so mapBindings finds the views from their tags alone.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * All bits set at first, so hasPendingBindings is true at once. invalidateAll in the constructor
   * then replaces this with 0x100.
   */
  private long mDirtyFlags = -1;

  public IncludeBackLeftTitleRightImg3BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 views are mapped: the root ConstraintLayout at index 0 and the three images at indices 1
    // to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private IncludeBackLeftTitleRightImg3BindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero local fields, since no bound value is observable. Index 0 becomes view, 1 ivBack, 2
    // ivEnd and 3 ivEnd2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Tags are reset once mapBindings has used them to find the views.
    this.ivBack.setTag(null);
    this.ivEnd.setTag(null);
    this.ivEnd2.setTag(null);
    this.view.setTag(null);
    // Records this binding on the root, so bind on the same view returns it again.
    setRootTag(root);
    // Runs last, after all view fields are assigned, because the pass it requests writes to them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x100 alone passes every test in executeBindings, because each mask there includes it.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Anything left in the mask, including 0x100, means a pass is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false. The casts still run for title, so a non-String passed for BR.title
    // throws ClassCastException even though the value is never shown.
    boolean variableSet = true;
    if (BR.endImg == variableId) {
      setEndImg((Integer) variable);
    }
    else if (BR.isEnd == variableId) {
      setIsEnd((Boolean) variable);
    }
    else if (BR.endImg2 == variableId) {
      setEndImg2((Integer) variable);
    }
    else if (BR.onEndClick == variableId) {
      setOnEndClick((android.view.View.OnClickListener) variable);
    }
    else if (BR.onBackClick == variableId) {
      setOnBackClick((android.view.View.OnClickListener) variable);
    }
    else if (BR.isEnd2 == variableId) {
      setIsEnd2((Boolean) variable);
    }
    else if (BR.onEnd2Click == variableId) {
      setOnEnd2Click((android.view.View.OnClickListener) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEndImg(@Nullable Integer EndImg) {
    // Write the value first, then set the bit under the lock, so a pass that sees the bit also
    // reads the new value.
    this.mEndImg = EndImg;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers are told before the pass is scheduled. Several setter calls before that pass are
    // applied in one go.
    notifyPropertyChanged(BR.endImg);
    super.requestRebind();
  }

  @Override
  public void setIsEnd(@Nullable Boolean IsEnd) {
    this.mIsEnd = IsEnd;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.isEnd);
    super.requestRebind();
  }

  @Override
  public void setEndImg2(@Nullable Integer EndImg2) {
    this.mEndImg2 = EndImg2;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.endImg2);
    super.requestRebind();
  }

  @Override
  public void setOnEndClick(@Nullable android.view.View.OnClickListener OnEndClick) {
    this.mOnEndClick = OnEndClick;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.onEndClick);
    super.requestRebind();
  }

  @Override
  public void setOnBackClick(@Nullable android.view.View.OnClickListener OnBackClick) {
    this.mOnBackClick = OnBackClick;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.onBackClick);
    super.requestRebind();
  }

  @Override
  public void setIsEnd2(@Nullable Boolean IsEnd2) {
    this.mIsEnd2 = IsEnd2;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.isEnd2);
    super.requestRebind();
  }

  @Override
  public void setOnEnd2Click(@Nullable android.view.View.OnClickListener OnEnd2Click) {
    this.mOnEnd2Click = OnEnd2Click;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.onEnd2Click);
    super.requestRebind();
  }

  /**
   * Unlike the other setters, it sets no dirty bit and calls neither notifyPropertyChanged nor
   * requestRebind. getTitle changes, but no observer is told and no pass is requested.
   */
  @Override
  public void setTitle(@Nullable String Title) {
    // this layout has no title view, so the value is only stored
    this.mTitle = Title;
  }

  @Override
  protected void executeBindings() {
    // Copy and zero the mask together, so setter calls made during this pass set bits for the next
    // pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer endImg = mEndImg;
    android.view.View.OnClickListener onEndClick = mOnEndClick;
    java.lang.Integer endImg2 = mEndImg2;
    java.lang.Boolean isEnd = mIsEnd;
    android.view.View.OnClickListener onBackClick = mOnBackClick;
    java.lang.Boolean isEnd2 = mIsEnd2;
    android.view.View.OnClickListener onEnd2Click = mOnEnd2Click;
    int isEnd2Int0 = 0;
    boolean androidXDatabindingViewDataBindingSafeUnboxIsEnd = false;
    int androidXDatabindingViewDataBindingSafeUnboxEndImg = 0;
    boolean androidXDatabindingViewDataBindingSafeUnboxIsEnd2 = false;
    int androidXDatabindingViewDataBindingSafeUnboxEndImg2 = 0;
    int isEndInt0 = 0;

    // setEndImg(null) leaves the int at 0, and that 0 goes to bingLocalSrcImageResource.
    // setEndImg(7) passes 7.
    if ((dirtyFlags & 0x101L) != 0) {



                if (endImg != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(endImg)
                    androidXDatabindingViewDataBindingSafeUnboxEndImg = androidx.databinding.ViewDataBinding.safeUnbox(endImg);
                }
    }
    // A null or false isEnd gives INVISIBLE (4) for ivEnd. Only true gives VISIBLE (0).
    if ((dirtyFlags & 0x102L) != 0) {



                if (isEnd != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isEnd)
                    androidXDatabindingViewDataBindingSafeUnboxIsEnd = androidx.databinding.ViewDataBinding.safeUnbox(isEnd);
                }
        if((dirtyFlags & 0x102L) != 0) {
            if(androidXDatabindingViewDataBindingSafeUnboxIsEnd) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }


                // visible when isEnd is true, otherwise invisible
                isEndInt0 = ((androidXDatabindingViewDataBindingSafeUnboxIsEnd) ? (0) : (4));
    }
    if ((dirtyFlags & 0x104L) != 0) {



                if (endImg2 != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(endImg2)
                    androidXDatabindingViewDataBindingSafeUnboxEndImg2 = androidx.databinding.ViewDataBinding.safeUnbox(endImg2);
                }
    }
    // ivEnd2 follows the same rule under bit 0x20.
    if ((dirtyFlags & 0x120L) != 0) {



                if (isEnd2 != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isEnd2)
                    androidXDatabindingViewDataBindingSafeUnboxIsEnd2 = androidx.databinding.ViewDataBinding.safeUnbox(isEnd2);
                }
        if((dirtyFlags & 0x120L) != 0) {
            if(androidXDatabindingViewDataBindingSafeUnboxIsEnd2) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }


                // visible when isEnd2 is true, otherwise invisible
                isEnd2Int0 = ((androidXDatabindingViewDataBindingSafeUnboxIsEnd2) ? (0) : (4));
    }

    // After setOnBackClick alone the mask is 0x10, so only this listener update runs. After
    // invalidateAll, all seven updates below run.
    if ((dirtyFlags & 0x110L) != 0) {

            com.dev.common.util.BindingAdapterUtils.setOnClick(this.ivBack, onBackClick);
    }
    if ((dirtyFlags & 0x108L) != 0) {

            com.dev.common.util.BindingAdapterUtils.setOnClick(this.ivEnd, onEndClick);
    }
    if ((dirtyFlags & 0x101L) != 0) {

            com.dev.common.util.BindingAdapterUtils.bingLocalSrcImageResource(this.ivEnd, androidXDatabindingViewDataBindingSafeUnboxEndImg);
    }
    if ((dirtyFlags & 0x102L) != 0) {

            this.ivEnd.setVisibility(isEndInt0);
    }
    if ((dirtyFlags & 0x140L) != 0) {

            com.dev.common.util.BindingAdapterUtils.setOnClick(this.ivEnd2, onEnd2Click);
    }
    if ((dirtyFlags & 0x104L) != 0) {

            com.dev.common.util.BindingAdapterUtils.bingLocalSrcImageResource(this.ivEnd2, androidXDatabindingViewDataBindingSafeUnboxEndImg2);
    }
    if ((dirtyFlags & 0x120L) != 0) {

            this.ivEnd2.setVisibility(isEnd2Int0);
    }
  }

  /**
   * No observable fields were registered, so there is nothing to handle and false is returned.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
