/*
 * Gives typed access to the collection-search screen layout: a back icon, an edit-text area with a
 * delete icon and a search label, a history section with a TagFlowLayout, and a RecyclerView
 * inside a SmartRefreshLayout. It also holds a HomeViewModel and an IDataBindingListener as
 * bindable variables. The static inflate and bind methods create or attach a binding for
 * R.layout.activity_collection_search. The concrete subclass implements the two setters.
 */
package com.dev.lib_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.common.IDataBindingListener;
import com.dev.lib_home.R;
import com.dev.lib_home.vm.HomeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class ActivityCollectionSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEditText;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final EditText etName;

  /**
   * A TagFlowLayout wraps its children across lines and takes its tags from an adapter set on it.
   */
  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A SmartRefreshLayout wraps the list and handles pull-to-refresh and load-more gestures around
   * it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSearch;

  /**
   * Readable through getVm and getListener; assigned only by the subclass's setters.
   */
  @Bindable
  protected HomeViewModel mVm;

  @Bindable
  protected IDataBindingListener mListener;

  /**
   * The view arguments come from the subclass's mapped views. Each field is final and assigned
   * once, so the references stay fixed for the binding's lifetime.
   */
  protected ActivityCollectionSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clEditText, ConstraintLayout clHistory,
      EditText etName, TagFlowLayout flowLayout, ImageView ivBack, ImageView ivDelete,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvName,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEditText = clEditText;
    this.clHistory = clHistory;
    this.etName = etName;
    this.flowLayout = flowLayout;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvName = tvName;
    this.tvSearch = tvSearch;
  }

  /**
   * Declared abstract; the concrete binding decides how the model reaches the views.
   */
  public abstract void setVm(HomeViewModel vm);

  public HomeViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(IDataBindingListener listener);

  public IDataBindingListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityCollectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so custom binding adapters resolve the same way
    // throughout the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when true the view is added to root, when false root
    // only supplies layout params.
    return ViewDataBinding.<ActivityCollectionSearchBinding>inflateInternal(inflater, R.layout.activity_collection_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectionSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectionSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is neither attached nor given a container's layout params.
    return ViewDataBinding.<ActivityCollectionSearchBinding>inflateInternal(inflater, R.layout.activity_collection_search, null, false, component);
  }

  public static ActivityCollectionSearchBinding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectionSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_collection_search for the cast to this type to
    // succeed.
    return (ActivityCollectionSearchBinding)bind(component, view, R.layout.activity_collection_search);
  }
}
