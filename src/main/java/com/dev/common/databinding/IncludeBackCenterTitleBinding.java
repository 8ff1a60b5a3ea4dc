package com.dev.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dev.common.R;

/**
 * Binding for include_back_center_title. ivBack and tvTitle are its views that have ids. The m
 * fields hold the last values passed to the abstract setters, and the subclass turns those values
 * into view updates.
 */
public abstract class IncludeBackCenterTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mEndBtn;

  @Bindable
  protected View.OnClickListener mOnBackClick;

  @Bindable
  protected View.OnClickListener mOnEndClick;

  /**
   * _localFieldCount is the number of observable fields this binding watches. The subclass passes
   * 0.
   */
  protected IncludeBackCenterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setEndBtn(@Nullable String endBtn);

  public abstract void setOnBackClick(@Nullable View.OnClickListener onBackClick);

  public abstract void setOnEndClick(@Nullable View.OnClickListener onEndClick);

  @Nullable
  public String getTitle() {
    return mTitle;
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

  /**
   * Falls back to DataBindingUtil's default component, which stays null unless one was set for the
   * whole app.
   */
  @NonNull
  public static IncludeBackCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static IncludeBackCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, the inflated view is not attached. Its root layout parameters get no
    // parent to resolve against until the caller adds the view somewhere.
    return (IncludeBackCenterTitleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.include_back_center_title, null, false, bindingComponent);
  }

  @NonNull
  public static IncludeBackCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static IncludeBackCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (IncludeBackCenterTitleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.include_back_center_title, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root inflated from include_back_center_title, because lookup and cast
   * assume that layout.
   */
  @NonNull
  public static IncludeBackCenterTitleBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * @Deprecated Use DataBindingUtil.bind(view, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static IncludeBackCenterTitleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (IncludeBackCenterTitleBinding)bind(bindingComponent, view, R.layout.include_back_center_title);
  }
}
