/*
 * Holds typed references to the views of the hot-details layout and to the two variables bound
 * into it, a HotViewModel and a click listener. A subclass supplies the variable setters. The
 * static inflate and bind methods resolve to ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_hot_details, using the default binding component when none is passed.
 */
package com.dev.lib_hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.common.IDataBindingListener;
import com.dev.lib_hot.R;
import com.dev.lib_hot.vm.HotViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityHotDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View view;

  /**
   * Stored by the subclass setVm; getVm reads it back and returns null until a view model is set.
   */
  @Bindable
  protected HotViewModel mVm;

  /**
   * Stored by setListener; the subclass wraps it as the back image's click handler.
   */
  @Bindable
  protected IDataBindingListener mListener;

  /**
   * The field count and views come from the subclass, which finds them in the inflated layout; the
   * final fields are assigned once and never replaced.
   */
  protected ActivityHotDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.view = view;
  }

  public abstract void setVm(@Nullable HotViewModel vm);

  @Nullable
  public HotViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable IDataBindingListener listener);

  @Nullable
  public IDataBindingListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot true the new layout is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityHotDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHotDetailsBinding>inflateInternal(inflater, R.layout.activity_hot_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHotDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHotDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHotDetailsBinding>inflateInternal(inflater, R.layout.activity_hot_details, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityHotDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHotDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHotDetailsBinding)bind(component, view, R.layout.activity_hot_details);
  }
}
