/*
 * Declares the binding API for the item_not_open_blind_box2 layout. It holds the bound
 * BlindBoxBean and leaves the setter to a subclass. Every inflate overload ends in inflateInternal
 * with this layout id, using the default component when none is given. bind attaches to a view
 * that was already inflated from the same layout.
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

import com.dev.common.entity.BlindBoxBean;
import com.dev.lib_mine.R;

public abstract class ItemNotOpenBlindBox2Binding extends ViewDataBinding {
  /**
   * Protected so the subclass setter can assign it directly; getData returns this same field.
   */
  @Bindable
  protected BlindBoxBean mData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl in this
   * package passes 0.
   */
  protected ItemNotOpenBlindBox2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable BlindBoxBean data);

  @Nullable
  public BlindBoxBean getData() {
    return mData;
  }

  @NonNull
  public static ItemNotOpenBlindBox2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the row the parent's layout params without
    // adding it, which is how list adapters usually inflate items.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotOpenBlindBox2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotOpenBlindBox2Binding>inflateInternal(inflater, R.layout.item_not_open_blind_box2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotOpenBlindBox2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, inflateInternal gets null and false, so LayoutInflater drops the root's
    // layout_* attributes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotOpenBlindBox2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNotOpenBlindBox2Binding>inflateInternal(inflater, R.layout.item_not_open_blind_box2, null, false, component);
  }

  public static ItemNotOpenBlindBox2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotOpenBlindBox2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of an item_not_open_blind_box2 inflation.
    return (ItemNotOpenBlindBox2Binding)bind(component, view, R.layout.item_not_open_blind_box2);
  }
}
