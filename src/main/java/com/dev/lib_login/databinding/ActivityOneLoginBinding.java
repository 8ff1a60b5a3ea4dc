/*
 * Declares the binding type for the layout id R.layout.activity_one_login, which holds one
 * bindable LoginViewModel in mVm. Callers get an instance from an inflate or bind factory. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads, and those hand the layout id to ViewDataBinding. The concrete subclass decides what
 * setVm does with a new model.
 */
package com.dev.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.lib_login.R;
import com.dev.lib_login.vm.LoginViewModel;

public abstract class ActivityOneLoginBinding extends ViewDataBinding {
  @Bindable
  protected LoginViewModel mVm;

  protected ActivityOneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Each concrete binding supplies this, so it chooses whether storing the model also schedules a
   * rebind.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityOneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOneLoginBinding>inflateInternal(inflater, R.layout.activity_one_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root is returned without being
    // added to any view group.
    return ViewDataBinding.<ActivityOneLoginBinding>inflateInternal(inflater, R.layout.activity_one_login, null, false, component);
  }

  public static ActivityOneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.activity_one_login, because
    // bind resolves the binding type from that layout id.
    return (ActivityOneLoginBinding)bind(component, view, R.layout.activity_one_login);
  }
}
