/*
 * Gives typed access to the activity_compound layout. The static inflate and bind factories create
 * a binding or attach one to an existing view, and the fields expose the included title bar, the
 * refresh layout and its list. The vm and listener variables are held here but written through
 * abstract setters, so the concrete subclass decides which changes schedule a view refresh.
 * Factories without a component argument pass the default binding component.
 */
package com.dev.lib_compound.databinding;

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
import com.dev.lib_compound.R;
import com.dev.lib_compound.vm.CompoundViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCompoundBinding extends ViewDataBinding {

  @NonNull
  public final IncludeBackLeftTitleBinding includeId;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected CompoundViewModel mVm;

  @Bindable
  protected IDataBindingListener mListener;

  /**
   * The views arrive already located by the subclass; _localFieldCount tells the base class how
   * many observed sub-objects it tracks.
   */
  protected ActivityCompoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeBackLeftTitleBinding includeId, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeId = includeId;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract so that the subclass decides whether assigning the view model marks any view dirty.
   */
  public abstract void setVm(@Nullable CompoundViewModel vm);

  @Nullable
  public CompoundViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable IDataBindingListener listener);

  @Nullable
  public IDataBindingListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityCompoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so binding adapters resolve the same way as
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompoundBinding>inflateInternal(inflater, R.layout.activity_compound, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityCompoundBinding>inflateInternal(inflater, R.layout.activity_compound, null, false, component);
  }

  public static ActivityCompoundBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_compound, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompoundBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCompoundBinding)bind(component, view, R.layout.activity_compound);
  }
}
