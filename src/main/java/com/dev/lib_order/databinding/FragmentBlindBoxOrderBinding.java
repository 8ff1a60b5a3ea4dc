/*
 * Declares the binding for the fragment_blind_box_order layout. It exposes a RecyclerView and a
 * SmartRefreshLayout under the names recyclerView2 and refreshLayout2, plus a bindable
 * OrderViewModel. The subclass constructor supplies both views, and being final they stay fixed
 * for the binding's lifetime. Callers inflate the layout or bind an existing view, and the shorter
 * overloads pass DataBindingUtil's default component.
 */
package com.dev.lib_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.lib_order.R;
import com.dev.lib_order.vm.OrderViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentBlindBoxOrderBinding extends ViewDataBinding {
  /**
   * Final and non-null: set once by the constructor from the subclass's view mapping.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final SmartRefreshLayout refreshLayout2;

  /**
   * Written only through the subclass's setVm. getVm returns it as is, and it is null until set.
   */
  @Bindable
  protected OrderViewModel mVm;

  protected FragmentBlindBoxOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView2,
      SmartRefreshLayout refreshLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView2 = recyclerView2;
    this.refreshLayout2 = refreshLayout2;
  }

  /**
   * Each implementation decides whether storing a new model also schedules a rebind.
   */
  public abstract void setVm(@Nullable OrderViewModel vm);

  @Nullable
  public OrderViewModel getVm() {
    return mVm;
  }

  /**
   * root supplies layout params and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentBlindBoxOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlindBoxOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBlindBoxOrderBinding>inflateInternal(inflater, R.layout.fragment_blind_box_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlindBoxOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attaching, so the caller adds the returned root view to a container itself.
   */
  @NonNull
  @Deprecated
  public static FragmentBlindBoxOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBlindBoxOrderBinding>inflateInternal(inflater, R.layout.fragment_blind_box_order, null, false, component);
  }

  public static FragmentBlindBoxOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant names the component explicitly. The cast assumes the view was inflated from
   * fragment_blind_box_order.
   */
  @Deprecated
  public static FragmentBlindBoxOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBlindBoxOrderBinding)bind(component, view, R.layout.fragment_blind_box_order);
  }
}
