/*
 * Declares the data variable for the item_box layout, which holds a BlindBoxOrderBean, and offers
 * static factories to inflate or bind it. Only the data reference is kept here. Writing its values
 * to views is left to the implementation's setData and executeBindings.
 */
package com.dev.lib_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.lib_order.R;
import com.dev.lib_order.entity.BlindBoxOrderBean;

public abstract class ItemBoxBinding extends ViewDataBinding {
  @Bindable
  protected BlindBoxOrderBean mData;

  protected ItemBoxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable BlindBoxOrderBean data);

  @Nullable
  public BlindBoxOrderBean getData() {
    return mData;
  }

  @NonNull
  public static ItemBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the overload that accepts one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id R.layout.item_box selects which implementation ViewDataBinding creates.
    return ViewDataBinding.<ItemBoxBinding>inflateInternal(inflater, R.layout.item_box, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBoxBinding>inflateInternal(inflater, R.layout.item_box, null, false, component);
  }

  public static ItemBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_box.
    return (ItemBoxBinding)bind(component, view, R.layout.item_box);
  }
}
