/*
 * Declares the binding for the include_back_left_title_right_img layout. It holds a back image, a
 * title text and an end image as public fields, plus six bindable variables: end image, end flag,
 * end button text, two click listeners and the title. A subclass implements the setters that turn
 * these variables into view updates. Callers get an instance from an inflate overload or from bind
 * on an existing view, and each path ends in ViewDataBinding.inflateInternal or bind with this
 * layout's id. The getters only return what the setters last stored.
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

public abstract class IncludeBackLeftTitleRightImgBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Boxed and nullable like every bindable variable here, so "never set" can be told apart from 0
   * or false until a setter stores a value.
   */
  @Bindable
  protected Integer mEndImg;

  @Bindable
  protected Boolean mIsEnd;

  @Bindable
  protected String mEndBtn;

  @Bindable
  protected View.OnClickListener mOnEndClick;

  @Bindable
  protected View.OnClickListener mOnBackClick;

  @Bindable
  protected String mTitle;

  /**
   * Keeps the three views located in the inflated tree as final fields so callers reach them
   * directly; the local field count goes to ViewDataBinding unchanged.
   */
  protected IncludeBackLeftTitleRightImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivEnd, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivEnd = ivEnd;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so the implementing class decides how storing a value schedules view updates; each
   * matching getter below returns the stored field and yields null before the first call.
   */
  public abstract void setEndImg(@Nullable Integer endImg);

  public abstract void setIsEnd(@Nullable Boolean isEnd);

  public abstract void setEndBtn(@Nullable String endBtn);

  public abstract void setOnEndClick(@Nullable View.OnClickListener onEndClick);

  public abstract void setOnBackClick(@Nullable View.OnClickListener onBackClick);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public Boolean getIsEnd() {
    return mIsEnd;
  }

  @Nullable
  public String getEndBtn() {
    return mEndBtn;
  }

  @Nullable
  public View.OnClickListener getOnBackClick() {
    return mOnBackClick;
  }

  @Nullable
  public View.OnClickListener getOnEndClick() {
    return mOnEndClick;
  }

  @Nullable
  public Integer getEndImg() {
    return mEndImg;
  }

  /**
   * Uses DataBindingUtil's default component; root supplies layout parameters, and with
   * attachToRoot true the new tree is also added to root.
   */
  @NonNull
  public static IncludeBackLeftTitleRightImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with an explicit binding component that may be null.
   */
  @NonNull
  @Deprecated
  public static IncludeBackLeftTitleRightImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeBackLeftTitleRightImgBinding>inflateInternal(inflater, R.layout.include_back_left_title_right_img, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the returned tree is detached and gets no
   * parent-derived layout parameters.
   */
  @NonNull
  public static IncludeBackLeftTitleRightImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBackLeftTitleRightImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeBackLeftTitleRightImgBinding>inflateInternal(inflater, R.layout.include_back_left_title_right_img, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new tree, using the
   * default component.
   */
  public static IncludeBackLeftTitleRightImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeBackLeftTitleRightImgBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (IncludeBackLeftTitleRightImgBinding)bind(component, view, R.layout.include_back_left_title_right_img);
  }
}
