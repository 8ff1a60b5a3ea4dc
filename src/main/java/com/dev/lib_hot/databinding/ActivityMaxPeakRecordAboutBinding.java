/*
 * Holds typed references to the views of the max-peak record layout: an included left-title bar
 * exposed as its own binding, a refresh layout and a list. It also holds a HotViewModel and a
 * click listener as bindable variables. The subclass implements the setters, and the static
 * inflate and bind methods resolve to ViewDataBinding with
 * R.layout.activity_max_peak_record_about, falling back to the default binding component.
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

import com.dev.common.IDataBindingListener;
import com.dev.common.databinding.IncludeLeftTitleBinding;
import com.dev.lib_hot.R;
import com.dev.lib_hot.vm.HotViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMaxPeakRecordAboutBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view, so its own variables, such as the title, are set through
   * it.
   */
  @NonNull
  public final IncludeLeftTitleBinding includeId;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Both variables may be null; getVm and getListener return whatever the subclass setters last
   * stored.
   */
  @Bindable
  protected HotViewModel mVm;

  @Bindable
  protected IDataBindingListener mListener;

  protected ActivityMaxPeakRecordAboutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeLeftTitleBinding includeId, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeId = includeId;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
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

  @NonNull
  public static ActivityMaxPeakRecordAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaxPeakRecordAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMaxPeakRecordAboutBinding>inflateInternal(inflater, R.layout.activity_max_peak_record_about, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is detached and gets no layout parameters from a
   * root.
   */
  @NonNull
  public static ActivityMaxPeakRecordAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaxPeakRecordAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMaxPeakRecordAboutBinding>inflateInternal(inflater, R.layout.activity_max_peak_record_about, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout rather than creating one.
   */
  public static ActivityMaxPeakRecordAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaxPeakRecordAboutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityMaxPeakRecordAboutBinding)bind(component, view, R.layout.activity_max_peak_record_about);
  }
}
