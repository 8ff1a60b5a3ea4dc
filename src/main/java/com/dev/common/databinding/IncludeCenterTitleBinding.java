/*
 * Declares the binding for the include_center_title layout: a LinearLayout and a title TextView
 * exposed as final fields, and one bindable title string. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.include_center_title, supplying
 * DataBindingUtil's default component when none is passed. A subclass implements setTitle, and
 * getTitle only returns what it stored.
 */
package com.dev.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.common.R;

public abstract class IncludeCenterTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutTopHelp;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mTitle;

  /**
   * Stores the two views located in the inflated tree; the local field count is handed to
   * ViewDataBinding unchanged.
   */
  protected IncludeCenterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutTopHelp, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopHelp = layoutTopHelp;
    this.tvTitle = tvTitle;
  }

  /**
   * Until this setter runs, getTitle returns null.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static IncludeCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like the three-argument inflate, but takes the binding component explicitly; it may be null.
   */
  @NonNull
  @Deprecated
  public static IncludeCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeCenterTitleBinding>inflateInternal(inflater, R.layout.include_center_title, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is used, so the returned tree is detached.
   */
  @NonNull
  @Deprecated
  public static IncludeCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeCenterTitleBinding>inflateInternal(inflater, R.layout.include_center_title, null, false, component);
  }

  /**
   * Wraps a view already inflated from include_center_title rather than inflating a new one.
   */
  public static IncludeCenterTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCenterTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeCenterTitleBinding)bind(component, view, R.layout.include_center_title);
  }
}
