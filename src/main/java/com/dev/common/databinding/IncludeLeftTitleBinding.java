/*
 * Declares the typed binding for include_left_title. It exposes the back image, a right-hand text
 * view, the title text view and the root LinearLayout called view, together with a bindable title
 * string. Subclasses provide setTitle. The inflate and bind helpers pass this layout id to
 * ViewDataBinding, using the default component when none is given.
 */
package com.dev.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.common.R;

public abstract class IncludeLeftTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * The layout's root; the implementation fills it from slot 0 of the bindings array.
   */
  @NonNull
  public final LinearLayout view;

  /**
   * Holds the value given to setTitle; getTitle returns it unchanged.
   */
  @Bindable
  protected String mTitle;

  protected IncludeLeftTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvRight, TextView tvTitle, LinearLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static IncludeLeftTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLeftTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater's root and attachToRoot rules for layout params and attachment.
    return ViewDataBinding.<IncludeLeftTitleBinding>inflateInternal(inflater, R.layout.include_left_title, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeLeftTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLeftTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<IncludeLeftTitleBinding>inflateInternal(inflater, R.layout.include_left_title, null, false, component);
  }

  public static IncludeLeftTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLeftTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from include_left_title; any other layout fails the cast.
    return (IncludeLeftTitleBinding)bind(component, view, R.layout.include_left_title);
  }
}
