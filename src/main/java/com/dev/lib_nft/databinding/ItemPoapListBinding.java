/*
 * Declares the binding for the item_poap_list layout, which has no id-mapped views and one
 * bindable variable, a CollectionBean held in mData. Instances come from inflating the layout or
 * from binding an existing view. The shorter overloads use DataBindingUtil's default component.
 * Subclasses implement setData, which decides how a new bean reaches the views.
 */
package com.dev.lib_nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.common.entity.CollectionBean;
import com.dev.lib_nft.R;

public abstract class ItemPoapListBinding extends ViewDataBinding {
  /**
   * Backing field for getData. Only the subclass setter writes it, so it stays null until setData
   * is called.
   */
  @Bindable
  protected CollectionBean mData;

  protected ItemPoapListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the bean and schedules the views to be refreshed from it.
   */
  public abstract void setData(@Nullable CollectionBean data);

  @Nullable
  public CollectionBean getData() {
    return mData;
  }

  @NonNull
  public static ItemPoapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params and is the parent only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ItemPoapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPoapListBinding>inflateInternal(inflater, R.layout.item_poap_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPoapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller (for example a list adapter) attaches the row view
   * itself.
   */
  @NonNull
  @Deprecated
  public static ItemPoapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPoapListBinding>inflateInternal(inflater, R.layout.item_poap_list, null, false, component);
  }

  public static ItemPoapListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_poap_list.
   */
  @Deprecated
  public static ItemPoapListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPoapListBinding)bind(component, view, R.layout.item_poap_list);
  }
}
