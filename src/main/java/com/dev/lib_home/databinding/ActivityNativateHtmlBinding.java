/*
 * Declares the typed handle for the activity_nativate_html layout: public references to its header
 * include and a WebView, plus a bindable model slot that a subclass fills in. There is no listener
 * slot. The static inflate and bind overloads resolve to that one layout resource, and the shorter
 * ones add the default binding component.
 */
package com.dev.lib_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.common.databinding.IncludeLeftTitleBinding;
import com.dev.lib_home.R;
import com.dev.lib_home.vm.NoticeViewModel;

public abstract class ActivityNativateHtmlBinding extends ViewDataBinding {
  @NonNull
  public final IncludeLeftTitleBinding includeId;

  @NonNull
  public final WebView webview;

  /**
   * getVm reads it, and only the subclass's setVm assigns it.
   */
  @Bindable
  protected NoticeViewModel mVm;

  protected ActivityNativateHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLeftTitleBinding includeId, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeId = includeId;
    this.webview = webview;
  }

  public abstract void setVm(@Nullable NoticeViewModel vm);

  @Nullable
  public NoticeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityNativateHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root just lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNativateHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNativateHtmlBinding>inflateInternal(inflater, R.layout.activity_nativate_html, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNativateHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNativateHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<ActivityNativateHtmlBinding>inflateInternal(inflater, R.layout.activity_nativate_html, null, false, component);
  }

  @NonNull
  public static ActivityNativateHtmlBinding bind(@NonNull View view) {
    // For a view already inflated from activity_nativate_html.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNativateHtmlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNativateHtmlBinding)bind(component, view, R.layout.activity_nativate_html);
  }
}
