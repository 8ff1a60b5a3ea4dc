/*
 * Exposes a fragment layout made of a SmartRefreshLayout and a RecyclerView, with a HotViewModel
 * variable kept in mVm. Every static inflate and bind overload ends in ViewDataBinding with the
 * layout id all_hot_list_fragment. The subclass instance they return implements setVm.
 */
package com.dev.lib_hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.lib_hot.R;
import com.dev.lib_hot.vm.HotViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AllHotListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected HotViewModel mVm;

  protected AllHotListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // _localFieldCount tells the base how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setVm(@Nullable HotViewModel vm);

  @Nullable
  public HotViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static AllHotListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so this is the form to call when no custom component is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllHotListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates all_hot_list_fragment under root, attaching it only when attachToRoot is true, and
    // returns the binding for it.
    return ViewDataBinding.<AllHotListFragmentBinding>inflateInternal(inflater, R.layout.all_hot_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AllHotListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllHotListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the view comes back detached, for the caller to add later.
    return ViewDataBinding.<AllHotListFragmentBinding>inflateInternal(inflater, R.layout.all_hot_list_fragment, null, false, component);
  }

  public static AllHotListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllHotListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from all_hot_list_fragment, since bind resolves the
    // binding by that layout id.
    return (AllHotListFragmentBinding)bind(component, view, R.layout.all_hot_list_fragment);
  }
}
