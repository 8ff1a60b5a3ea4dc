/*
 * Typed access to activity_blind_box_resale_detail: the list and the buy-now text view, plus the
 * bindable BlindBoxViewModel and IDataBindingListener; the title bar include is not exposed.
 * Static inflate and bind create or attach a binding for the layout through ViewDataBinding with
 * the default component unless one is given, and ActivityBlindBoxResaleDetailBindingImpl
 * implements the abstract setters.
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
import com.dev.lib_box.R;
import com.dev.lib_box.vm.BlindBoxViewModel;

public abstract class ActivityBlindBoxResaleDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBuyNow;

  @Bindable
  protected BlindBoxViewModel mVm;

  /**
   * Receives back and buy-now clicks once bound.
   */
  @Bindable
  protected IDataBindingListener mListener;

  /**
   * The implementation passes 1 for _localFieldCount, for its private title bar include.
   */
  protected ActivityBlindBoxResaleDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView tvBuyNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvBuyNow = tvBuyNow;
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
  public static ActivityBlindBoxResaleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlindBoxResaleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the resale-detail layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityBlindBoxResaleDetailBinding>inflateInternal(inflater, R.layout.activity_blind_box_resale_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlindBoxResaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBlindBoxResaleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout's root gets no layout params from a container.
    return ViewDataBinding.<ActivityBlindBoxResaleDetailBinding>inflateInternal(inflater, R.layout.activity_blind_box_resale_detail, null, false, component);
  }

  public static ActivityBlindBoxResaleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlindBoxResaleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view; the cast expects the resale-detail layout.
    return (ActivityBlindBoxResaleDetailBinding)bind(component, view, R.layout.activity_blind_box_resale_detail);
  }
}
