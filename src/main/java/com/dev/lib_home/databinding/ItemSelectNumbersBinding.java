/*
 * Binds one list item layout, item_select_numbers, to a single CollectionNumberBean kept in mData.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that
 * layout id. The subclass instance they return implements setData, which decides how the bean
 * reaches the views.
 */
package com.dev.lib_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.common.entity.CollectionNumberBean;
import com.dev.lib_home.R;

public abstract class ItemSelectNumbersBinding extends ViewDataBinding {
  /**
   * Read by getData and by the subclass when it binds. It stays null until setData is called with
   * a bean.
   */
  @Bindable
  protected CollectionNumberBean mData;

  protected ItemSelectNumbersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable CollectionNumberBean data);

  @Nullable
  public CollectionNumberBean getData() {
    return mData;
  }

  @NonNull
  public static ItemSelectNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the process-wide default component, so callers without a custom component can use
    // the short form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root (attached only if attachToRoot is true) and
    // returns the binding created for that layout.
    return ViewDataBinding.<ItemSelectNumbersBinding>inflateInternal(inflater, R.layout.item_select_numbers, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view detached, so no parent layout
    // params are applied to it.
    return ViewDataBinding.<ItemSelectNumbersBinding>inflateInternal(inflater, R.layout.item_select_numbers, null, false, component);
  }

  public static ItemSelectNumbersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectNumbersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_select_numbers, since bind looks
    // the binding up by that layout id.
    return (ItemSelectNumbersBinding)bind(component, view, R.layout.item_select_numbers);
  }
}
