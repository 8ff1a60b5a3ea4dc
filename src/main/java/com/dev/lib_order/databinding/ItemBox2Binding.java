/*
 * Declares the data variable, a BlindBoxOrderBean, for the item_box2 layout, together with static
 * ways to inflate or bind that layout. It exposes no view fields. Callers set data and let the
 * implementation write the bean's values onto the row.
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

public abstract class ItemBox2Binding extends ViewDataBinding {
  /**
   * Read by getData; the implementation stores it in setData before flagging a rebind.
   */
  @Bindable
  protected BlindBoxOrderBean mData;

  protected ItemBox2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable BlindBoxOrderBean data);

  @Nullable
  public BlindBoxOrderBean getData() {
    return mData;
  }

  @NonNull
  public static ItemBox2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, then uses the deprecated overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBox2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves to the implementation tied to R.layout.item_box2; attachToRoot true adds the row to
    // root immediately.
    return ViewDataBinding.<ItemBox2Binding>inflateInternal(inflater, R.layout.item_box2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBox2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBox2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBox2Binding>inflateInternal(inflater, R.layout.item_box2, null, false, component);
  }

  public static ItemBox2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBox2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_box2.
    return (ItemBox2Binding)bind(component, view, R.layout.item_box2);
  }
}
