/*
 * Declares the views and bindable values of the include_back_left_title_right_img2 layout: a back
 * image, two end images and a title text. Each value lives in a protected field that a plain
 * getter returns. The setters are abstract, so a subclass decides how a change reaches the views.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this one layout resource, so each path yields a binding for that
 * layout.
 */
package com.dev.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.common.R;

public abstract class IncludeBackLeftTitleRightImg2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivEnd2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last value passed to setTitle. It stays null until a setter stores something, and
   * getTitle returns it unchanged.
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
   * Resource id for ivEnd's image, kept boxed so null means not set. The subclass turns null into
   * 0 before using it.
   */
  @Bindable
  protected Integer mEndImg;

  @Bindable
  protected Integer mEndImg2;

  /**
   * Takes views already found in the inflated hierarchy. _localFieldCount tells the base class how
   * many observable fields it must track.
   */
  protected IncludeBackLeftTitleRightImg2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivEnd, ImageView ivEnd2,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivEnd = ivEnd;
    this.ivEnd2 = ivEnd2;
    this.tvTitle = tvTitle;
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
  public static IncludeBackLeftTitleRightImg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component set through DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeBackLeftTitleRightImg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout resource. With attachToRoot false, root only supplies layout params, as
    // in LayoutInflater's usual contract.
    return ViewDataBinding.<IncludeBackLeftTitleRightImg2Binding>inflateInternal(inflater, R.layout.include_back_left_title_right_img2, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeBackLeftTitleRightImg2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeBackLeftTitleRightImg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached and carries no parent layout
    // params.
    return ViewDataBinding.<IncludeBackLeftTitleRightImg2Binding>inflateInternal(inflater, R.layout.include_back_left_title_right_img2, null, false, component);
  }

  @NonNull
  public static IncludeBackLeftTitleRightImg2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeBackLeftTitleRightImg2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view tree that was inflated from include_back_left_title_right_img2.
    return (IncludeBackLeftTitleRightImg2Binding)bind(component, view, R.layout.include_back_left_title_right_img2);
  }
}
