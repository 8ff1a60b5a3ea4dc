/*
 * Declares the binding for the include_center_title2 layout: a LinearLayout and a title TextView
 * exposed as final fields, and one bindable title string. Every inflate and bind overload resolves
 * to ViewDataBinding.inflateInternal or bind with R.layout.include_center_title2, and
 * DataBindingUtil's default component is filled in when none is given. The subclass implements
 * setTitle, and getTitle returns the stored value.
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

public abstract class IncludeCenterTitle2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutTopHelp;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mTitle;

  /**
   * Keeps the two views located in the inflated tree as final fields; the local field count goes
   * to ViewDataBinding unchanged.
   */
  protected IncludeCenterTitle2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutTopHelp, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTopHelp = layoutTopHelp;
    this.tvTitle = tvTitle;
  }

  /**
   * getTitle below returns null until this setter has stored a value.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static IncludeCenterTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate, but with an explicit binding component that may be null.
   */
  @NonNull
  @Deprecated
  public static IncludeCenterTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeCenterTitle2Binding>inflateInternal(inflater, R.layout.include_center_title2, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCenterTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the new tree is returned detached.
   */
  @NonNull
  @Deprecated
  public static IncludeCenterTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeCenterTitle2Binding>inflateInternal(inflater, R.layout.include_center_title2, null, false, component);
  }

  /**
   * Binds a view already inflated from include_center_title2 instead of inflating one.
   */
  public static IncludeCenterTitle2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCenterTitle2Binding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeCenterTitle2Binding)bind(component, view, R.layout.include_center_title2);
  }
}
