/*
 * Base binding for the activity_collect layout. It holds typed references to an included
 * back-and-left-title bar, a RecyclerView and a SmartRefreshLayout, plus a bindable click listener
 * and CollectViewModel. The static inflate and bind methods pass R.layout.activity_collect to
 * ViewDataBinding, which returns the concrete subclass. That subclass implements setListener and
 * setVm so it can flag and rerun the affected bindings.
 */
package com.dev.lib_mine.databinding;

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
import com.dev.lib_mine.R;
import com.dev.lib_mine.vm.CollectViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCollectBinding extends ViewDataBinding {

  @NonNull
  public final IncludeBackLeftTitleBinding includeId;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Read by the subclass when it rebinds; set it through setListener so the change triggers a
   * rebind.
   */
  @Bindable
  protected IDataBindingListener mListener;

  /**
   * Likewise set through setVm rather than directly, so bindings that read the view model are
   * re-run.
   */
  @Bindable
  protected CollectViewModel mVm;

  /**
   * The int tells ViewDataBinding how many observable fields the subclass watches; the views
   * arrive already looked up.
   */
  protected ActivityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeBackLeftTitleBinding includeId, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeId = includeId;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setListener(@Nullable IDataBindingListener listener);

  @Nullable
  public IDataBindingListener getListener() {
    return mListener;
  }

  public abstract void setVm(@Nullable CollectViewModel vm);

  @Nullable
  public CollectViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; with true the inflated root
    // is also added to it.
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_* attributes are not applied.
    return ViewDataBinding.<ActivityCollectBinding>inflateInternal(inflater, R.layout.activity_collect, null, false, component);
  }

  public static ActivityCollectBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The cast only holds when the view is the root of an inflated activity_collect layout, since
    // ViewDataBinding.bind looks up the binding by that layout id.
    return (ActivityCollectBinding)bind(component, view, R.layout.activity_collect);
  }
}
