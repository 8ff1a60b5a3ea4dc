/*
 * Declares the typed binding for the rule layout, whose one exposed view is a WebView, plus the
 * HotViewModel variable. Static inflate overloads create rule_fragment through the library, with
 * or without a parent, and bind wraps a view already inflated from it. Overloads without a
 * component forward the default one. A subclass supplies setVm and writes mVm, which getVm
 * returns, null before any call.
 */
package com.dev.lib_hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.lib_hot.R;
import com.dev.lib_hot.vm.HotViewModel;

public abstract class RuleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  @Bindable
  protected HotViewModel mVm;

  /**
   * The WebView comes already cast from the subclass's mapped array. The local field count says
   * how many observables that subclass will watch.
   */
  protected RuleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  public abstract void setVm(@Nullable HotViewModel vm);

  @Nullable
  public HotViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static RuleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot only has effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RuleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RuleFragmentBinding>inflateInternal(inflater, R.layout.rule_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RuleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RuleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return ViewDataBinding.<RuleFragmentBinding>inflateInternal(inflater, R.layout.rule_fragment, null, false, component);
  }

  public static RuleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RuleFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RuleFragmentBinding)bind(component, view, R.layout.rule_fragment);
  }
}
