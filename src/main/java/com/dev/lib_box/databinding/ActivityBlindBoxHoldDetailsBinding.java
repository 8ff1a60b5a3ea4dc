/*
 * Typed access to the activity_blind_box_hold_details layout: the included title bar binding, the
 * list, and the open and resale text views, plus the bindable BlindBoxViewModel and
 * IDataBindingListener. The static inflate and bind methods create or attach a binding for that
 * layout through ViewDataBinding, using DataBindingUtil's default component unless one is passed;
 * the setters are abstract and ActivityBlindBoxHoldDetailsBindingImpl implements them.
 */
package com.dev.lib_box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.common.IDataBindingListener;
import com.dev.common.databinding.IncludeBackLeftTitleRightImg3Binding;
import com.dev.lib_box.R;
import com.dev.lib_box.vm.BlindBoxViewModel;

public abstract class ActivityBlindBoxHoldDetailsBinding extends ViewDataBinding {
  /**
   * Binding of the included title bar; the implementation sets its title and back click.
   */
  @NonNull
  public final IncludeBackLeftTitleRightImg3Binding includeId;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvResale;

  /**
   * Set by the implementation's setVm and returned by getVm.
   */
  @Bindable
  protected BlindBoxViewModel mVm;

  /**
   * Receives clicks from back, open and resale once bound.
   */
  @Bindable
  protected IDataBindingListener mListener;

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 1, for includeId.
   */
  protected ActivityBlindBoxHoldDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeBackLeftTitleRightImg3Binding includeId,
      RecyclerView recyclerView, TextView tvOpen, TextView tvResale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeId = includeId;
    this.recyclerView = recyclerView;
    this.tvOpen = tvOpen;
    this.tvResale = tvResale;
  }

  public abstract void setVm(@Nullable BlindBoxViewModel vm);

  @Nullable
  public BlindBoxViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable IDataBindingListener listener);

  @Nullable
  public IDataBindingListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityBlindBoxHoldDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // No component given, so the default DataBindingComponent is used; the other short overloads
    // do the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlindBoxHoldDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the hold-details layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityBlindBoxHoldDetailsBinding>inflateInternal(inflater, R.layout.activity_blind_box_hold_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlindBoxHoldDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlindBoxHoldDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlindBoxHoldDetailsBinding>inflateInternal(inflater, R.layout.activity_blind_box_hold_details, null, false, component);
  }

  public static ActivityBlindBoxHoldDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlindBoxHoldDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast expects that view to come from
    // activity_blind_box_hold_details.
    return (ActivityBlindBoxHoldDetailsBinding)bind(component, view, R.layout.activity_blind_box_hold_details);
  }
}
