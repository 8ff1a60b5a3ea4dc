/*
 * Declares the typed view holder for the activity_register layout. Its fields include an account
 * EditText, a code EditText inside clCode with a get-code text, and a login text, alongside the
 * password, confirmation, invitation-code, agreement and register views and the included title
 * bar. Two bindable variables hold the RegisterViewModel and the click listener. The static
 * inflate and bind methods pass the layout id to ViewDataBinding, which creates the concrete
 * subclass and fills the fields through the protected constructor, while setVm and setListener are
 * left for that subclass to implement.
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
import com.dev.common.databinding.IncludeBackLeftTitleBinding;
import com.dev.lib_login.R;
import com.dev.lib_login.vm.RegisterViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ConstraintLayout clCode;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etAgainPassword;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInvitationCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final IncludeBackLeftTitleBinding included;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvImportantHint;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  /**
   * Change this through setVm so the subclass can schedule a rebind, since the getter only returns
   * the stored value.
   */
  @Bindable
  protected RegisterViewModel mVm;

  @Bindable
  protected IDataBindingListener mListener;

  /**
   * The subclass supplies the views in this parameter order, and _localFieldCount is how many
   * observable slots it tracks.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkbox, ConstraintLayout clCode, EditText etAccount,
      EditText etAgainPassword, EditText etCode, EditText etInvitationCode, EditText etPassword,
      IncludeBackLeftTitleBinding included, TextView tvAgreement, TextView tvGetCode,
      TextView tvImportantHint, TextView tvLogin, TextView tvRegister, View vLine, View vLine2,
      View vLine3, View vLine4, View vLine5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.clCode = clCode;
    this.etAccount = etAccount;
    this.etAgainPassword = etAgainPassword;
    this.etCode = etCode;
    this.etInvitationCode = etInvitationCode;
    this.etPassword = etPassword;
    this.included = included;
    this.tvAgreement = tvAgreement;
    this.tvGetCode = tvGetCode;
    this.tvImportantHint = tvImportantHint;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.vLine = vLine;
    this.vLine2 = vLine2;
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
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * Wraps a view that is already the root of an inflated activity_register layout, using the
   * default component.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result to this type, and both bind paths end here with the same layout id.
   */
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
