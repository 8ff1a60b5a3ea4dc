/*
 * Declares the typed handle for the activity_poap_list layout. It holds an included back-and-title
 * header, a RecyclerView inside a SmartRefreshLayout, a PoapViewModel variable and a click
 * listener variable. Every inflate and bind overload resolves against that one layout id through
 * ViewDataBinding, and a concrete subclass applies the variables.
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

import com.dev.common.IDataBindingListener;
import com.dev.common.databinding.IncludeBackLeftTitleBinding;
import com.dev.lib_nft.R;
import com.dev.lib_nft.vm.PoapViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPoapListBinding extends ViewDataBinding {
  /**
   * This is the header's binding object, whose setters control its back button and title.
   */
  @NonNull
  public final IncludeBackLeftTitleBinding included;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Pull-to-refresh container; refresh and load-more callbacks are attached from outside this
   * binding.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Unlike the other bindings in this module, this one holds a PoapViewModel rather than an
   * NftViewModel.
   */
  @Bindable
  protected PoapViewModel mVm;

  @Bindable
  protected IDataBindingListener mListener;

  /**
   * The subclass supplies the three views already resolved; _localFieldCount sets how many
   * observed slots the base class allocates.
   */
  protected ActivityPoapListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeBackLeftTitleBinding included, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract so the subclass can mark dirty state and schedule a rebind when needed.
   */
  public abstract void setVm(@Nullable PoapViewModel vm);

  @Nullable
  public PoapViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable IDataBindingListener listener);

  @Nullable
  public IDataBindingListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityPoapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, null unless the app has configured one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPoapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated layout is added to root before the binding is
    // returned.
    return ViewDataBinding.<ActivityPoapListBinding>inflateInternal(inflater, R.layout.activity_poap_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPoapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPoapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's XML layout params are dropped and the view stays
    // detached.
    return ViewDataBinding.<ActivityPoapListBinding>inflateInternal(inflater, R.layout.activity_poap_list, null, false, component);
  }

  public static ActivityPoapListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPoapListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_poap_list.
    return (ActivityPoapListBinding)bind(component, view, R.layout.activity_poap_list);
  }
}
