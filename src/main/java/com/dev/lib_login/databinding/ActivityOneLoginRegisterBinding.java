/*
 * Declares the typed view holder for the activity_one_login_register layout: public final fields
 * expose each view and the included title bar, and two bindable variables hold the
 * RegisterViewModel and the click listener. The static inflate and bind methods pass the layout id
 * to ViewDataBinding, which creates the concrete subclass and fills these fields through the
 * protected constructor. Setting the variables is left abstract, so the subclass decides how a new
 * view model or listener leads to a rebind.
 */
package com.dev.lib_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.common.IDataBindingListener;
import com.dev.common.databinding.IncludeBackLeftTitleBinding;
import com.dev.lib_login.R;
import com.dev.lib_login.vm.RegisterViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Callers get instances only through inflate or bind, because the constructor is protected.
 */
public abstract class ActivityOneLoginRegisterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final EditText etAgainPassword;

  @NonNull
  public final EditText etInvitationCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final IncludeBackLeftTitleBinding included;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvImportantHint;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  /**
   * Change this through setVm rather than by direct assignment, since assigning the field alone
   * schedules no view update.
   */
  @Bindable
  protected RegisterViewModel mVm;

  @Bindable
  protected IDataBindingListener mListener;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and the views arrive
   * already located in the inflated layout.
   */
  protected ActivityOneLoginRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCheckBox checkbox, EditText etAgainPassword,
      EditText etInvitationCode, EditText etPassword, IncludeBackLeftTitleBinding included,
      TextView tvAccount, TextView tvAgreement, TextView tvImportantHint, TextView tvRegister,
      View vLine, View vLine3, View vLine4, View vLine5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.etAgainPassword = etAgainPassword;
    this.etInvitationCode = etInvitationCode;
    this.etPassword = etPassword;
    this.included = included;
    this.tvAccount = tvAccount;
    this.tvAgreement = tvAgreement;
    this.tvImportantHint = tvImportantHint;
    this.tvRegister = tvRegister;
    this.vLine = vLine;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
  }

  public abstract void setVm(@Nullable RegisterViewModel vm);

  @Nullable
  public RegisterViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable IDataBindingListener listener);

  @Nullable
  public IDataBindingListener getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component, and attachToRoot decides whether the inflated layout is
   * added to root.
   */
  @NonNull
  public static ActivityOneLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload delegates here, so both inflate paths with a parent end on the
   * same layout id.
   */
  @NonNull
  @Deprecated
  public static ActivityOneLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_one_login_register, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static ActivityOneLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOneLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOneLoginRegisterBinding>inflateInternal(inflater, R.layout.activity_one_login_register, null, false, component);
  }

  /**
   * The view must be the root of an already inflated activity_one_login_register layout, and the
   * default component is used.
   */
  public static ActivityOneLoginRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOneLoginRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOneLoginRegisterBinding)bind(component, view, R.layout.activity_one_login_register);
  }
}
