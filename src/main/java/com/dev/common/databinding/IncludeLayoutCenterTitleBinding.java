/*
 * Declares the typed binding for include_layout_center_title: it exposes the single tvTitle view
 * and a bindable title string. Subclasses supply setTitle and the work of pushing the value to the
 * view. All static inflate and bind helpers funnel into ViewDataBinding's inflateInternal or bind
 * with this layout id, and they fill in the default binding component when none is given.
 */
package com.dev.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.common.R;

public abstract class IncludeLayoutCenterTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last value passed to setTitle. getTitle returns this field and never reads the text
   * back from tvTitle.
   */
  @Bindable
  protected String mTitle;

  protected IncludeLayoutCenterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static IncludeLayoutCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates to the component form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attachToRoot arguments follow LayoutInflater's rules: the parent supplies
    // layout params and, when attachToRoot is true, receives the inflated view.
    return ViewDataBinding.<IncludeLayoutCenterTitleBinding>inflateInternal(inflater, R.layout.include_layout_center_title, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeLayoutCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the view is inflated without a parent's layout params and is
    // not attached anywhere.
    return ViewDataBinding.<IncludeLayoutCenterTitleBinding>inflateInternal(inflater, R.layout.include_layout_center_title, null, false, component);
  }

  public static IncludeLayoutCenterTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLayoutCenterTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast assumes the view came from
    // include_layout_center_title.
    return (IncludeLayoutCenterTitleBinding)bind(component, view, R.layout.include_layout_center_title);
  }
}
