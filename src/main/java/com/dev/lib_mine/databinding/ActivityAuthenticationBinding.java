/*
 * Base binding for the activity_authentication layout. It holds typed references to the name and
 * ID-card inputs and their labels, the two divider views, the confirm text and the included
 * back-title bar. It also holds two bindable variables, a click listener and an
 * AuthenticationViewModel. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which returns the concrete subclass. setListener and setVm are left to that
 * subclass so it can mark the matching bindings dirty and rebind.
 */
package com.dev.lib_mine.databinding;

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
import com.dev.common.databinding.IncludeBackCenterTitleBinding;
import com.dev.lib_mine.R;
import com.dev.lib_mine.vm.AuthenticationViewModel;

public abstract class ActivityAuthenticationBinding extends ViewDataBinding {

  @NonNull
  public final EditText etIdCardNumber;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final IncludeBackCenterTitleBinding includeId;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvIdCardNumber;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * Read by the subclass when it rebinds; change it through setListener so the change is recorded
   * and a rebind is scheduled.
   */
  @Bindable
  protected IDataBindingListener mListener;

  /**
   * Same rule as mListener: set it through setVm so the text bindings are re-read.
   */
  @Bindable
  protected AuthenticationViewModel mVm;

  /**
   * The int tells ViewDataBinding how many observable fields the subclass watches; the views
   * arrive already looked up by the subclass.
   */
  protected ActivityAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etIdCardNumber, EditText etRealName, IncludeBackCenterTitleBinding includeId,
      TextView tvConfirm, TextView tvHint, TextView tvIdCardNumber, TextView tvRealName,
      View vLine, View vLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdCardNumber = etIdCardNumber;
    this.etRealName = etRealName;
    this.includeId = includeId;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvIdCardNumber = tvIdCardNumber;
    this.tvRealName = tvRealName;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  public abstract void setListener(@Nullable IDataBindingListener listener);

  @Nullable
  public IDataBindingListener getListener() {
    return mListener;
  }

  public abstract void setVm(@Nullable AuthenticationViewModel vm);

  @Nullable
  public AuthenticationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, which may be null
    // if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; with true the inflated root
    // is also added to it.
    return ViewDataBinding.<ActivityAuthenticationBinding>inflateInternal(inflater, R.layout.activity_authentication, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_* attributes, which need a parent, are not
    // applied.
    return ViewDataBinding.<ActivityAuthenticationBinding>inflateInternal(inflater, R.layout.activity_authentication, null, false, component);
  }

  public static ActivityAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view is the root of an inflated activity_authentication layout,
    // since ViewDataBinding.bind looks up the binding by that layout id.
    return (ActivityAuthenticationBinding)bind(component, view, R.layout.activity_authentication);
  }
}
