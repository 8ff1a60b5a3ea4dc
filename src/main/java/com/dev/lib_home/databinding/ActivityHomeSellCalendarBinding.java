/*
 * Declares the typed handle for the activity_home_sell_calendar layout: public references to its
 * header include, recyclerView and refreshLayout, plus bindable model and listener slots that a
 * subclass fills in. Every static inflate and bind method here routes to that one layout resource,
 * and the shorter overloads supply the default binding component.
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

public abstract class ActivityHomeSellCalendarBinding extends ViewDataBinding {
  @NonNull
  public final IncludeLeftTitleBinding includeId;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * getVm reads it, and only the subclass's setVm writes it; the listener slot below works the
   * same way.
   */
  @Bindable
  protected SellCalendarViewModel mVm;

  @Bindable
  protected IDataBindingListener mListener;

  protected ActivityHomeSellCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLeftTitleBinding includeId, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // The local field count tells the parent class how many observed fields to track.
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
  public static ActivityHomeSellCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSellCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeSellCalendarBinding>inflateInternal(inflater, R.layout.activity_home_sell_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeSellCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSellCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attaching, so the view is inflated on its own.
    return ViewDataBinding.<ActivityHomeSellCalendarBinding>inflateInternal(inflater, R.layout.activity_home_sell_calendar, null, false, component);
  }

  @NonNull
  public static ActivityHomeSellCalendarBinding bind(@NonNull View view) {
    // For a view already inflated from activity_home_sell_calendar.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSellCalendarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityHomeSellCalendarBinding)bind(component, view, R.layout.activity_home_sell_calendar);
  }
}
