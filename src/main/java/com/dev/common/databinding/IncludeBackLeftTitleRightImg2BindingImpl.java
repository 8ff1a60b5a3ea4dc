/*
 * Puts the img2 header values into effect. Each setter stores its value, sets one bit in a shared
 * dirty mask and requests a rebind. executeBindings later applies only the parts whose bits are
 * set. Bits 0x1 to 0x80 stand for endImg, isEnd, endImg2, onEndClick, onBackClick, isEnd2,
 * onEnd2Click and title, and 0x100 forces every part. The mask is the state shared by setters and
 * the binding pass, and every method reads or writes it under a lock on this object. The
 * constructor maps five views, then calls invalidateAll so the first pass writes all of them.
 */
package com.dev.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.common.BR;

public class IncludeBackLeftTitleRightImg2BindingImpl extends IncludeBackLeftTitleRightImg2Binding {

  /**
   * Both tables are null, so mapBindings resolves views from their tags alone, with no included
   * layouts and no views looked up by plain id.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Root ConstraintLayout taken from bindings[0]. The base class has no field for it, so only this
   * subclass keeps it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;

  /**
   * Starts with every bit set, so hasPendingBindings is true from the start. The constructor then
   * narrows it to 0x100 through invalidateAll.
   */
  private long mDirtyFlags = -1;

  public IncludeBackLeftTitleRightImg2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the number of mapped views: the root at index 0 and four child views at indices 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private IncludeBackLeftTitleRightImg2BindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Passes 0 local fields because no bound value is observable. bindings[1] is ivBack, [2]
    // tvTitle, [3] ivEnd and [4] ivEnd2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    // Tags are reset once mapBindings has found the views through them, leaving each view's tag
    // free.
    this.ivBack.setTag(null);
    this.ivEnd.setTag(null);
    this.ivEnd2.setTag(null);
    this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.tvTitle.setTag(null);
    // Stores this binding on the root view, so a later bind call on that view finds it instead of
    // building a second one.
    setRootTag(root);
    // Must come after every view field is assigned, because the rebind it requests writes to those
    // views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x100 alone already passes every test in executeBindings, since
        // each mask there includes it.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit counts as pending, including the 0x100 left by invalidateAll, until
        // executeBindings zeroes the mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches by BR id. An id this layout does not declare returns false. A value of the wrong
    // type for a known id throws ClassCastException at the cast.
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
    // The value is written before its bit is set under the lock, so a pass that sees the bit also
    // sees the new value.
    this.mEndImg = EndImg;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells outer observers of this binding about the change. requestRebind then schedules a pass
    // instead of running it, so several setter calls in a row are applied together.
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

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The mask is copied and zeroed in one locked step, so a setter that runs during this pass
    // marks a new pass instead of being lost.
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
    java.lang.String title = mTitle;
    android.view.View.OnClickListener onEnd2Click = mOnEnd2Click;
    int isEnd2Int0 = 0;
    boolean androidXDatabindingViewDataBindingSafeUnboxIsEnd = false;
    int androidXDatabindingViewDataBindingSafeUnboxEndImg = 0;
    boolean androidXDatabindingViewDataBindingSafeUnboxIsEnd2 = false;
    int androidXDatabindingViewDataBindingSafeUnboxEndImg2 = 0;
    int isEndInt0 = 0;

    // Example: setEndImg(null) sets 0x1, the null check skips safeUnbox and 0 reaches
    // bingLocalSrcImageResource. setEndImg(5) passes 5.
    if ((dirtyFlags & 0x101L) != 0) {



                if (endImg != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(endImg)
                    androidXDatabindingViewDataBindingSafeUnboxEndImg = androidx.databinding.ViewDataBinding.safeUnbox(endImg);
                }
    }
    // A null isEnd leaves the boolean false, so ivEnd gets INVISIBLE (4) rather than VISIBLE (0).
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
    // Same handling as isEnd, but for ivEnd2 under bit 0x20. Null also ends as INVISIBLE.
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

    // Each view update runs only when its own bit or 0x100 is set. After setTitle alone the mask
    // is 0x80, so only the title update at the end runs.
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
    // title needs no unboxing, so a null value goes to the adapter as it is.
    if ((dirtyFlags & 0x180L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The binding was built with zero local fields and observes nothing, so there is no field
    // change to react to and false is returned.
    return false;
  }
}
