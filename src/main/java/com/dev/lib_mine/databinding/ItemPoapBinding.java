/*
 * Declares the binding API for the item_poap layout, bound to one CollectionBean. The subclass
 * supplies setData, and getData returns the shared field. The inflate overloads pass this layout
 * id to inflateInternal, with the default component when none is given. bind attaches to a view
 * already inflated from item_poap.
 */
package com.dev.lib_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.common.entity.CollectionBean;
import com.dev.lib_mine.R;

public abstract class ItemPoapBinding extends ViewDataBinding {
  /**
   * The subclass setter assigns this field directly; null is allowed.
   */
  @Bindable
  protected CollectionBean mData;

  /**
   * The Impl shown passes 0 because it tracks no observable fields.
   */
  protected ItemPoapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable CollectionBean data);

  @Nullable
  public CollectionBean getData() {
    return mData;
  }

  @NonNull
  public static ItemPoapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use a parent with attachToRoot false so the row keeps its parent layout params but is not
    // added yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPoapBinding>inflateInternal(inflater, R.layout.item_poap, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPoapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPoapBinding>inflateInternal(inflater, R.layout.item_poap, null, false, component);
  }

  public static ItemPoapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPoapBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_poap inflation for the cast to hold.
    return (ItemPoapBinding)bind(component, view, R.layout.item_poap);
  }
}
