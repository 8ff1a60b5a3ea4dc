/*
 * Connects the six title-bar variables to their views. Listeners go through
 * BindingAdapterUtils.setOnClick on ivBack, ivCollect and ivMore, the two Booleans toggle the
 * visibility of ivCollect and ivMore, and the title sets tvTitle. Each setter ORs its own bit, 0x1
 * through 0x20, into mDirtyFlags and requests a rebind. executeBindings takes and clears the
 * flags, then updates only the views whose mask includes a changed bit. Every mask also includes
 * the full-refresh bit 0x40, so the constructor's invalidateAll makes the first pass write every
 * bound property.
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

public class IncludeLayoutLeftTitleBindingImpl extends IncludeLayoutLeftTitleBinding  {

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
   * Bits: 0x1 onCollectClick, 0x2 onMoreClick, 0x4 isMore, 0x8 onBackClick, 0x10 title, 0x20
   * isCollect, 0x40 full refresh. -1 means all dirty until the constructor narrows it.
   */
  private long mDirtyFlags = -1L;

  public IncludeLayoutLeftTitleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 is the root, 1 is ivBack, 2 is tvTitle, 3 is ivCollect and 4 is ivMore. No id
    // lookup is needed because every child has a binding expression.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private IncludeLayoutLeftTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        );
    this.ivBack.setTag(null);
    this.ivCollect.setTag(null);
    this.ivMore.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces pending bits with 0x40 alone. Every mask in executeBindings contains 0x40, so all
      // views refresh.
      mDirtyFlags = 0x40L;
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
    // Unknown ids return false. A value of the wrong type throws ClassCastException at the cast.
    if (BR.onCollectClick == variableId) {
      setOnCollectClick((android.view.View.OnClickListener) variable);
    }
    else if (BR.onMoreClick == variableId) {
      setOnMoreClick((android.view.View.OnClickListener) variable);
    }
    else if (BR.isMore == variableId) {
      setIsMore((java.lang.Boolean) variable);
    }
    else if (BR.onBackClick == variableId) {
      setOnBackClick((android.view.View.OnClickListener) variable);
    }
    else if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (BR.isCollect == variableId) {
      setIsCollect((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnCollectClick(@Nullable View.OnClickListener OnCollectClick) {
    this.mOnCollectClick = OnCollectClick;
    synchronized(this) {
      // Each setter ORs in a distinct bit, so several setters called before one pass all take
      // effect together in that pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.onCollectClick);
    super.requestRebind();
  }

  @Override
  public void setOnMoreClick(@Nullable View.OnClickListener OnMoreClick) {
    this.mOnMoreClick = OnMoreClick;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onMoreClick);
    super.requestRebind();
  }

  @Override
  public void setIsMore(@Nullable Boolean IsMore) {
    this.mIsMore = IsMore;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isMore);
    super.requestRebind();
  }

  @Override
  public void setOnBackClick(@Nullable View.OnClickListener OnBackClick) {
    this.mOnBackClick = OnBackClick;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.onBackClick);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setIsCollect(@Nullable Boolean IsCollect) {
    this.mIsCollect = IsCollect;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.isCollect);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear share one lock, so a setter that runs while views update leaves its bit
      // set for the next pass.
      mDirtyFlags = 0;
    }
    // The fields are read once into locals, so the whole pass uses one consistent set of values.
    android.view.View.OnClickListener onCollectClick = mOnCollectClick;
    android.view.View.OnClickListener onMoreClick = mOnMoreClick;
    java.lang.Boolean isMore = mIsMore;
    android.view.View.OnClickListener onBackClick = mOnBackClick;
    java.lang.String title = mTitle;
    int ivCollectVisible0Visi = 0;
    int ivMoreVisibleVisibleVisib = 0;
    java.lang.Boolean isCollect = mIsCollect;
    boolean isMoreBoolean = false;
    boolean isCollectBoolean = false;

    // 0x44 is isMore 0x4 OR full refresh 0x40.
    if ((dirtyFlags & 0x44L) != 0) {



                    // read isMore
                    isMoreBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isMore);
        if((dirtyFlags & 0x44L) != 0) {
            if(isMoreBoolean) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        // INVISIBLE rather than GONE keeps the hidden button's space in the layout.
        ivMoreVisibleVisibleVisib = ((isMoreBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    // 0x60 is isCollect 0x20 OR 0x40. Example: setIsCollect(true) sets 0x20; 0x20 & 0x60 is
    // nonzero, so ivCollect becomes VISIBLE. Meanwhile 0x20 & 0x44 = 0, so ivMore is left alone.
    if ((dirtyFlags & 0x60L) != 0) {



                    // read isCollect
                    isCollectBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isCollect);
        if((dirtyFlags & 0x60L) != 0) {
            if(isCollectBoolean) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        ivCollectVisible0Visi = ((isCollectBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    // Each listener has its own mask: 0x48 for back, 0x41 for collect and 0x42 for more. A null
    // listener is passed to setOnClick as is.
    if ((dirtyFlags & 0x48L) != 0) {

        com.dev.common.util.BindingAdapterUtils.setOnClick(this.ivBack, onBackClick);
    }
    if ((dirtyFlags & 0x41L) != 0) {

        com.dev.common.util.BindingAdapterUtils.setOnClick(this.ivCollect, onCollectClick);
    }
    if ((dirtyFlags & 0x60L) != 0) {

        // Only runs when isCollect changed or on a full refresh; otherwise ivCollectVisible0Visi
        // keeps its default 0 and must not be applied.
        this.ivCollect.setVisibility(ivCollectVisible0Visi);
    }
    if ((dirtyFlags & 0x42L) != 0) {

        com.dev.common.util.BindingAdapterUtils.setOnClick(this.ivMore, onMoreClick);
    }
    if ((dirtyFlags & 0x44L) != 0) {

        this.ivMore.setVisibility(ivMoreVisibleVisibleVisib);
    }
    // 0x50 is title 0x10 OR 0x40. A null title is passed through to the text adapter.
    if ((dirtyFlags & 0x50L) != 0) {

        TextViewBindingAdapter.setText(this.tvTitle, title);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never trigger a rebind.
    return false;
  }
  /*flag mapping
      flag 0 (0x1L): onCollectClick
      flag 1 (0x2L): onMoreClick
      flag 2 (0x4L): isMore
      flag 3 (0x8L): onBackClick
      flag 4 (0x10L): title
      flag 5 (0x20L): isCollect
      flag 6 (0x40L): null
      flag 7 (0x80L): isMore?android.view.View.VISIBLE:android.view.View.INVISIBLE
      flag 8 (0x100L): isMore?android.view.View.VISIBLE:android.view.View.INVISIBLE
      flag 9 (0x200L): isCollect?android.view.View.VISIBLE:android.view.View.INVISIBLE
      flag 10 (0x400L): isCollect?android.view.View.VISIBLE:android.view.View.INVISIBLE
  flag mapping end*/
}
