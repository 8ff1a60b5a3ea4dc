/*
 * Typed holder for the collection_filter_fragment layout, exposing its RecyclerView and a bindable
 * BaseViewModel slot. The static inflate overloads all reach ViewDataBinding.inflateInternal with
 * that layout resource, while bind wraps a view tree inflated earlier.
 * CollectionFilterFragmentBindingImpl supplies the field values and the body of setVm.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dev.common.base.BaseViewModel;
import com.dev.module_market.R;

public abstract class CollectionFilterFragmentBinding extends ViewDataBinding {
  /**
   * Filled at construction from the mapped view array and final, so it stays the same view for the
   * life of the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected BaseViewModel mVm;

  protected CollectionFilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setVm(@Nullable BaseViewModel vm);

  @Nullable
  public BaseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static CollectionFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on the default DataBindingComponent. With attachToRoot true the new views join root;
    // otherwise root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollectionFilterFragmentBinding>inflateInternal(inflater, R.layout.collection_filter_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CollectionFilterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned binding's root stays detached until the caller adds
    // it.
    return ViewDataBinding.<CollectionFilterFragmentBinding>inflateInternal(inflater, R.layout.collection_filter_fragment, null, false, component);
  }

  public static CollectionFilterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionFilterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root inflated from collection_filter_fragment, since the result is cast to that
    // layout's binding type.
    return (CollectionFilterFragmentBinding)bind(component, view, R.layout.collection_filter_fragment);
  }
}
