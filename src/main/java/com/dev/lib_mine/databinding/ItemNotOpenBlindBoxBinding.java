/*
 * Declares the binding API for the item_not_open_blind_box layout around a single BlindBoxBean.
 * The subclass implements setData, and getData reads the shared protected field. The static
 * inflate overloads all reach inflateInternal with R.layout.item_not_open_blind_box, filling in
 * the default component where it is omitted. bind wraps a view that is already inflated.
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

public abstract class ItemNotOpenBlindBoxBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and read back by getData; it may be null.
   */
  @Bindable
  protected BlindBoxBean mData;

  /**
   * The subclass shown passes 0 local fields because it observes no fields inside the bean.
   */
  protected ItemNotOpenBlindBoxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable BlindBoxBean data);

  @Nullable
  public BlindBoxBean getData() {
    return mData;
  }

  @NonNull
  public static ItemNotOpenBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The supplied parent provides layout params; the row is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotOpenBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNotOpenBlindBoxBinding>inflateInternal(inflater, R.layout.item_not_open_blind_box, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotOpenBlindBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root loses any layout params declared in XML.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotOpenBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNotOpenBlindBoxBinding>inflateInternal(inflater, R.layout.item_not_open_blind_box, null, false, component);
  }

  public static ItemNotOpenBlindBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotOpenBlindBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view is the root of this layout; otherwise the cast or the lookup fails.
    return (ItemNotOpenBlindBoxBinding)bind(component, view, R.layout.item_not_open_blind_box);
  }
}
