/*
 * Gives typed access to the fragment_consignment_completed layout: public final fields for the
 * refresh layout and its RecyclerView, a bindable vm, and static inflate and bind factories. Every
 * factory ends in ViewDataBinding's inflateInternal or bind, called with this layout's id. The
 * overloads without a component fill in DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dev.lib_nft.R;
import com.dev.lib_nft.vm.NftViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentConsignmentCompletedBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Written only through the abstract setVm, which a subclass implements.
   */
  @Bindable
  protected NftViewModel mVm;

  protected FragmentConsignmentCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setVm(@Nullable NftViewModel vm);

  @Nullable
  public NftViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentConsignmentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root supplies only the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsignmentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsignmentCompletedBinding>inflateInternal(inflater, R.layout.fragment_consignment_completed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsignmentCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsignmentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout parameters and is not
    // attached.
    return ViewDataBinding.<FragmentConsignmentCompletedBinding>inflateInternal(inflater, R.layout.fragment_consignment_completed, null, false, component);
  }

  public static FragmentConsignmentCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsignmentCompletedBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (FragmentConsignmentCompletedBinding)bind(component, view, R.layout.fragment_consignment_completed);
  }
}
