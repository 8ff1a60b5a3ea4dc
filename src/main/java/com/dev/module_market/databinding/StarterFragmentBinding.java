/*
 * Typed holder for the starter_fragment layout, exposing a SmartRefreshLayout, a RecyclerView and
 * a bindable MarketViewModel slot. Each inflate overload reaches ViewDataBinding.inflateInternal
 * with that layout resource, while bind adopts an already inflated tree.
 * StarterFragmentBindingImpl fills the two view fields and implements setVm.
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

import com.dev.module_market.R;
import com.dev.module_market.vm.MarketViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class StarterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected MarketViewModel mVm;

  /**
   * StarterFragmentBindingImpl passes views by position, with recyclerView first from bindings[2],
   * so this parameter order must stay in step with it.
   */
  protected StarterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setVm(@Nullable MarketViewModel vm);

  @Nullable
  public MarketViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static StarterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component; attachToRoot decides whether root receives the views or only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StarterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StarterFragmentBinding>inflateInternal(inflater, R.layout.starter_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StarterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StarterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, leaving the caller to place the detached root.
    return ViewDataBinding.<StarterFragmentBinding>inflateInternal(inflater, R.layout.starter_fragment, null, false, component);
  }

  public static StarterFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StarterFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a starter_fragment inflation, because the result is cast to this type.
    return (StarterFragmentBinding)bind(component, view, R.layout.starter_fragment);
  }
}
