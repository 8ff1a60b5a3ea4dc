/*
 * Declares the typed binding for the activity_consignment_detail layout. It exposes the list
 * RecyclerView and the buy-now TextView as final fields and holds a click listener and a
 * MarketViewModel as bindable variables. The variable setters are abstract so the concrete binding
 * can record each change in its dirty flags and schedule a rebind, while the getters just return
 * the stored fields. The inflate overloads all reach ViewDataBinding.inflateInternal with this
 * layout id, and the bind overloads wrap a view already inflated from it. Where no component is
 * given, they use DataBindingUtil.getDefaultComponent().
 */
package com.dev.module_market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.common.IDataBindingListener;
import com.dev.module_market.R;
import com.dev.module_market.vm.MarketViewModel;

public abstract class ActivityConsignmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBuyNow;

  @Bindable
  protected IDataBindingListener mListener;

  /**
   * Must be set through setVm, not directly, so the view model's observed fields are re-read and
   * re-registered on the next rebind.
   */
  @Bindable
  protected MarketViewModel mVm;

  /**
   * The subclass passes the views it has already located. The local field count tells
   * ViewDataBinding how many observable slots to reserve.
   */
  protected ActivityConsignmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      TextView tvBuyNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvBuyNow = tvBuyNow;
  }

  public abstract void setListener(@Nullable IDataBindingListener listener);

  @Nullable
  public IDataBindingListener getListener() {
    return mListener;
  }

  public abstract void setVm(@Nullable MarketViewModel vm);

  @Nullable
  public MarketViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityConsignmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsignmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConsignmentDetailBinding>inflateInternal(inflater, R.layout.activity_consignment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsignmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsignmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false: the root comes back detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ActivityConsignmentDetailBinding>inflateInternal(inflater, R.layout.activity_consignment_detail, null, false, component);
  }

  /**
   * The layout id passed down is fixed, so the view must have been inflated from
   * activity_consignment_detail.
   */
  public static ActivityConsignmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConsignmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConsignmentDetailBinding)bind(component, view, R.layout.activity_consignment_detail);
  }
}
