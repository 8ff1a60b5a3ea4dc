/*
 * Exposes typed access to the collection-details screen layout: a title bar included from the
 * common module, a RecyclerView, and a buy-now TextView. It also holds two bindable variables, a
 * HomeViewModel and an IDataBindingListener. The static inflate and bind methods create or attach
 * a binding for R.layout.activity_collection_details. The concrete subclass implements the setters
 * and decides how the variables reach the views.
 */
package com.dev.lib_home.databinding;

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
import com.dev.common.databinding.IncludeBackLeftTitleRightImg3Binding;
import com.dev.lib_home.R;
import com.dev.lib_home.vm.HomeViewModel;

public abstract class ActivityCollectionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final IncludeBackLeftTitleRightImg3Binding included;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBuyNow;

  /**
   * Read by the subclass's bindings; written only through setVm and setListener.
   */
  @Bindable
  protected HomeViewModel mVm;

  @Bindable
  protected IDataBindingListener mListener;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arguments
   * come from the subclass's mapped binding array.
   */
  protected ActivityCollectionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeBackLeftTitleRightImg3Binding included,
      RecyclerView recyclerView, TextView tvBuyNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    this.recyclerView = recyclerView;
    this.tvBuyNow = tvBuyNow;
  }

  public abstract void setVm(HomeViewModel vm);

  public HomeViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(IDataBindingListener listener);

  public IDataBindingListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so binding adapters resolve app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true, the view is added to root; when false, root
    // only supplies layout params.
    return ViewDataBinding.<ActivityCollectionDetailsBinding>inflateInternal(inflater, R.layout.activity_collection_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container and is not attached.
    return ViewDataBinding.<ActivityCollectionDetailsBinding>inflateInternal(inflater, R.layout.activity_collection_details, null, false, component);
  }

  public static ActivityCollectionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_collection_details; a view from another layout does
    // not yield this binding type.
    return (ActivityCollectionDetailsBinding)bind(component, view, R.layout.activity_collection_details);
  }
}
