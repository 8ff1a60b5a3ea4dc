/*
 * Gives typed access to the item_blind_box layout, bound to one BlindBoxBean. The static inflate
 * and bind methods create the binding or attach it to an existing view. The concrete subclass
 * implements setData, which stores the bean in mData and schedules a rebind that pushes the bean's
 * fields into the views.
 */
package com.dev.lib_box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.common.entity.BlindBoxBean;
import com.dev.lib_box.R;

public abstract class ItemBlindBoxBinding extends ViewDataBinding {
  /**
   * Holds the bean last passed to setData. It is null until setData is called, and null is also an
   * allowed value.
   */
  @Bindable
  protected BlindBoxBean mData;

  protected ItemBlindBoxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable BlindBoxBean data);

  @Nullable
  public BlindBoxBean getData() {
    return mData;
  }

  @NonNull
  public static ItemBlindBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlindBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBlindBoxBinding>inflateInternal(inflater, R.layout.item_blind_box, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBlindBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBlindBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<ItemBlindBoxBinding>inflateInternal(inflater, R.layout.item_blind_box, null, false, component);
  }

  public static ItemBlindBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBlindBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // Ties an already inflated item_blind_box view to a binding; the cast narrows the library's
    // generic return type.
    return (ItemBlindBoxBinding)bind(component, view, R.layout.item_blind_box);
  }
}
