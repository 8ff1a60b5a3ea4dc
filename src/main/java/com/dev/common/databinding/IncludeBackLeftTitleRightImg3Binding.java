/*
 * Declares the views and bindable values of the include_back_left_title_right_img3 layout: a back
 * image, two end images and the root ConstraintLayout exposed as view. Eight values, including
 * title, are kept in protected fields with plain getters, even though no text view is exposed. The
 * setters are abstract, so the subclass decides which values reach which view. Every static
 * inflate and bind overload ends in ViewDataBinding with this one layout resource.
 */
package com.dev.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.common.R;

public abstract class IncludeBackLeftTitleRightImg3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivEnd2;

  /**
   * Root of the layout, filled from bindings[0] by the subclass. It lets callers reach the whole
   * header through one field.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout view;

  /**
   * Stored and returned by getTitle. The subclass applies it to no view.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected Boolean mIsEnd;

  @Bindable
  protected Boolean mIsEnd2;

  @Bindable
  protected View.OnClickListener mOnBackClick;

  @Bindable
  protected View.OnClickListener mOnEndClick;

  @Bindable
  protected View.OnClickListener mOnEnd2Click;

  /**
   * Boxed resource id for ivEnd, so null means not set. The subclass turns null into 0 before use.
   */
  @Bindable
  protected Integer mEndImg;

  @Bindable
  protected Integer mEndImg2;

  /**
   * Receives views already found in the inflated tree. _localFieldCount sets how many observable
   * fields the base class tracks.
   */
  protected IncludeBackLeftTitleRightImg3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivEnd, ImageView ivEnd2,
      ConstraintLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivEnd = ivEnd;
    this.ivEnd2 = ivEnd2;
    this.view = view;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setIsEnd(@Nullable Boolean isEnd);

  @Nullable
  public Boolean getIsEnd() {
    return mIsEnd;
  }

  public abstract void setIsEnd2(@Nullable Boolean isEnd2);

  @Nullable
  public Boolean getIsEnd2() {
    return mIsEnd2;
  }

  public abstract void setOnBackClick(@Nullable View.OnClickListener onBackClick);

  @Nullable
  public View.OnClickListener getOnBackClick() {
    return mOnBackClick;
  }

  public abstract void setOnEndClick(@Nullable View.OnClickListener onEndClick);

  @Nullable
  public View.OnClickListener getOnEndClick() {
    return mOnEndClick;
  }

  public abstract void setOnEnd2Click(@Nullable View.OnClickListener onEnd2Click);

  @Nullable
  public View.OnClickListener getOnEnd2Click() {
    return mOnEnd2Click;
  }

  public abstract void setEndImg(@Nullable Integer endImg);

  @Nullable
  public Integer getEndImg() {
    return mEndImg;
  }

  public abstract void setEndImg2(@Nullable Integer endImg2);

  @Nullable
  public Integer getEndImg2() {
    return mEndImg2;
  }

  @NonNull
  public static IncludeBackLeftTitleRightImg3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeBackLeftTitleRightImg3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout resource. root only lends layout params unless attachToRoot is true.
    return ViewDataBinding.<IncludeBackLeftTitleRightImg3Binding>inflateInternal(inflater, R.layout.include_back_left_title_right_img3, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeBackLeftTitleRightImg3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeBackLeftTitleRightImg3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached.
    return ViewDataBinding.<IncludeBackLeftTitleRightImg3Binding>inflateInternal(inflater, R.layout.include_back_left_title_right_img3, null, false, component);
  }

  @NonNull
  public static IncludeBackLeftTitleRightImg3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeBackLeftTitleRightImg3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view tree that was inflated from include_back_left_title_right_img3.
    return (IncludeBackLeftTitleRightImg3Binding)bind(component, view, R.layout.include_back_left_title_right_img3);
  }
}
