/*
 * Typed access point for the blind_box_filter_fragment layout. It holds the TagFlowLayout found in
 * that layout and a bindable BaseViewModel slot, and supplies static ways to get an instance. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with this one layout resource, while
 * bind attaches to a view tree that already exists. BlindBoxFilterFragmentBindingImpl fills the
 * fields and implements setVm.
 */
package com.dev.module_market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.common.base.BaseViewModel;
import com.dev.module_market.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class BlindBoxFilterFragmentBinding extends ViewDataBinding {
  /**
   * Resolved once when the binding is built, so callers can use it without a findViewById lookup.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  @Bindable
  protected BaseViewModel mVm;

  protected BlindBoxFilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TagFlowLayout flowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
  }

  /**
   * Abstract because storing the model and any rebind bookkeeping belong to the implementing
   * class.
   */
  public abstract void setVm(@Nullable BaseViewModel vm);

  @Nullable
  public BaseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static BlindBoxFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default DataBindingComponent, which is null when none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlindBoxFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlindBoxFilterFragmentBinding>inflateInternal(inflater, R.layout.blind_box_filter_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BlindBoxFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BlindBoxFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the caller receives a detached root view and
    // must add it itself.
    return ViewDataBinding.<BlindBoxFilterFragmentBinding>inflateInternal(inflater, R.layout.blind_box_filter_fragment, null, false, component);
  }

  public static BlindBoxFilterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BlindBoxFilterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BlindBoxFilterFragmentBinding)bind(component, view, R.layout.blind_box_filter_fragment);
  }
}
