/*
 * Declares the typed binding for the login screen. Twelve views are exposed as final fields,
 * assigned once from the subclass's mapped array. Two bindable variables sit alongside them: the
 * LoginViewModel and a click listener shared by several views. Static inflate overloads create
 * activity_login with or without a parent, and bind wraps a view already inflated from it; forms
 * without a component forward the default one. The subclass implements setVm and setListener,
 * which write mVm and mListener and request a rebind; the getters return those fields, null until
 * set.
 */
package com.dev.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.common.IDataBindingListener;
import com.dev.lib_login.R;
import com.dev.lib_login.vm.LoginViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPasswordLogin;

  /**
   * vlCode and vlPassword are typed as plain View, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View vlCode;

  @NonNull
  public final View vlPassword;

  @Bindable
  protected LoginViewModel mVm;

  /**
   * One listener object receives the clicks of every view wired to it, so it can only tell them
   * apart by the View it is given.
   */
  @Bindable
  protected IDataBindingListener mListener;

  /**
   * Parameters run in alphabetical field order, not slot order, so the subclass must cast each
   * mapped slot to the type of the matching parameter.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkbox, ConstraintLayout clCode, EditText etAccount, EditText etCode,
      EditText etPassword, TextView tvAgreement, TextView tvCodeLogin, TextView tvGetCode,
      TextView tvLogin, TextView tvPasswordLogin, View vlCode, View vlPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.clCode = clCode;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.tvAgreement = tvAgreement;
    this.tvCodeLogin = tvCodeLogin;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvPasswordLogin = tvPasswordLogin;
    this.vlCode = vlCode;
    this.vlPassword = vlPassword;
  }

  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable IDataBindingListener listener);

  @Nullable
  public IDataBindingListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller adds the root
    // view itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
