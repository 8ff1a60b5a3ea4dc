/*
 * Typed holder for the consignment_fragment layout. It exposes two container/image pairs, a filter
 * image, a SmartRefreshLayout, a RecyclerView and a bindable MarketViewModel slot. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout, while bind adopts an already
 * inflated tree. ConsignmentFragmentBindingImpl decides which mapped view feeds each constructor
 * parameter.
 */
package com.dev.module_market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.module_market.R;
import com.dev.module_market.vm.MarketViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ConsignmentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected MarketViewModel mVm;

  /**
   * ConsignmentFragmentBindingImpl passes views by position, so this parameter order must match
   * the casts there; for example, iv1 receives bindings[2] and l1 receives bindings[1].
   */
  protected ConsignmentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1,
      ImageView iv2,
      ImageView ivFilter,
      LinearLayout l1,
      LinearLayout l2,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivFilter = ivFilter;
    this.l1 = l1;
    this.l2 = l2;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Takes MarketViewModel rather than the BaseViewModel used by the filter layouts, so setVariable
   * casts to this type.
   */
  public abstract void setVm(@Nullable MarketViewModel vm);

  @Nullable
  public MarketViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ConsignmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component. With attachToRoot true the views are added to root; with false, root
    // is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsignmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConsignmentFragmentBinding>inflateInternal(inflater, R.layout.consignment_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ConsignmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsignmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller gets a detached root to place itself.
    return ViewDataBinding.<ConsignmentFragmentBinding>inflateInternal(inflater, R.layout.consignment_fragment, null, false, component);
  }

  public static ConsignmentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsignmentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a consignment_fragment inflation, because the result is cast to this
    // binding type.
    return (ConsignmentFragmentBinding)bind(component, view, R.layout.consignment_fragment);
  }
}
