/*
 * Gives typed access to the views of the fragment_consignment_progress layout, a pull-to-refresh
 * container and a list, and holds an NftViewModel slot for layout expressions. Callers get an
 * instance by inflating the layout through one of the inflate overloads, or by wrapping an
 * already-inflated view with bind. The overloads that take no component argument pass
 * DataBindingUtil's default component. Subclasses fill the two view fields through the constructor
 * and implement setVm.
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

public abstract class FragmentConsignmentProgressBinding extends ViewDataBinding {
  /**
   * Passed in by the subclass constructor from its view mapping. Being final, it refers to the
   * same view for the life of the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Backing field for getVm. Only subclasses write it, through their setVm, so it is null until
   * setVm is called.
   */
  @Bindable
  protected NftViewModel mVm;

  protected FragmentConsignmentProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Each implementation decides whether storing a new model also schedules a rebind.
   */
  public abstract void setVm(@Nullable NftViewModel vm);

  @Nullable
  public NftViewModel getVm() {
    return mVm;
  }

  /**
   * root supplies layout params for the inflated view, and it becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentConsignmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsignmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsignmentProgressBinding>inflateInternal(inflater, R.layout.fragment_consignment_progress, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsignmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  @Deprecated
  public static FragmentConsignmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConsignmentProgressBinding>inflateInternal(inflater, R.layout.fragment_consignment_progress, null, false, component);
  }

  public static FragmentConsignmentProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_consignment_progress.
   */
  @Deprecated
  public static FragmentConsignmentProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentConsignmentProgressBinding)bind(component, view, R.layout.fragment_consignment_progress);
  }
}
