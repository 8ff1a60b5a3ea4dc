/*
 * Declares the typed handle for the activity_home_sell_calendar_result layout: public references
 * to its header include, recyclerView and refreshLayout, and bindable model and listener slots
 * that a subclass fills. The static inflate and bind overloads all resolve that same layout
 * resource; the shorter ones pass the default binding component to the longer ones.
 */
package com.dev.lib_home.databinding;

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
import com.dev.common.databinding.IncludeLeftTitleBinding;
import com.dev.lib_home.R;
import com.dev.lib_home.vm.SellCalendarViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityHomeSellCalendarResultBinding extends ViewDataBinding {
  @NonNull
  public final IncludeLeftTitleBinding includeId;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * getVm reads it, and only the subclass's setVm assigns it; mListener works the same way.
   */
  @Bindable
  protected SellCalendarViewModel mVm;

  @Bindable
  protected IDataBindingListener mListener;

  protected ActivityHomeSellCalendarResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeLeftTitleBinding includeId, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // The local field count sizes how many observed fields the parent class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeId = includeId;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setVm(@Nullable SellCalendarViewModel vm);

  @Nullable
  public SellCalendarViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable IDataBindingListener listener);

  @Nullable
  public IDataBindingListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityHomeSellCalendarResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSellCalendarResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeSellCalendarResultBinding>inflateInternal(inflater, R.layout.activity_home_sell_calendar_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeSellCalendarResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSellCalendarResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the layout is inflated on its own.
    return ViewDataBinding.<ActivityHomeSellCalendarResultBinding>inflateInternal(inflater, R.layout.activity_home_sell_calendar_result, null, false, component);
  }

  @NonNull
  public static ActivityHomeSellCalendarResultBinding bind(@NonNull View view) {
    // For a view that was already inflated from activity_home_sell_calendar_result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSellCalendarResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHomeSellCalendarResultBinding)bind(component, view, R.layout.activity_home_sell_calendar_result);
  }
}
