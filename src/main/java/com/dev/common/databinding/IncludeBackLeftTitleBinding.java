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
 * Binding for include_back_left_title, with only a title and a back listener. The m fields keep
 * the last values passed to the setters.
 */
public abstract class IncludeBackLeftTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected View.OnClickListener mOnBackClick;

  protected IncludeBackLeftTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setOnBackClick(@Nullable View.OnClickListener onBackClick);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public View.OnClickListener getOnBackClick() {
    return mOnBackClick;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was set for the whole app.
   */
  @NonNull
  public static IncludeBackLeftTitleBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static IncludeBackLeftTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The view is inflated without a parent and is not attached. The caller must add it to a view
    // group.
    return (IncludeBackLeftTitleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.include_back_left_title, null, false, bindingComponent);
  }

  @NonNull
  public static IncludeBackLeftTitleBinding inflate(@NonNull LayoutInflater inflater,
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
  public static IncludeBackLeftTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (IncludeBackLeftTitleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.include_back_left_title, root, attachToRoot, bindingComponent);
  }

  /**
   * The view must be the root inflated from include_back_left_title.
   */
  @NonNull
  public static IncludeBackLeftTitleBinding bind(@NonNull View view) {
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
  public static IncludeBackLeftTitleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (IncludeBackLeftTitleBinding)bind(bindingComponent, view, R.layout.include_back_left_title);
  }
}
