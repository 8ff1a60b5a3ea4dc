/*
 * Gives typed access to the activity_compound_details layout. It follows the list screen's binding
 * but adds a tvCompound text view and a third bindable variable, data, which holds a
 * CompoundDetailsBean. Static inflate and bind factories create the binding or attach it to an
 * existing view. The vm, data and listener variables are read through getters here and written
 * through abstract setters in the subclass, which decide what gets refreshed. Factories without a
 * component argument use the default binding component.
 */
package com.dev.lib_compound.databinding;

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
import com.dev.common.databinding.IncludeBackLeftTitleBinding;
import com.dev.lib_compound.R;
import com.dev.lib_compound.entity.CompoundDetailsBean;
import com.dev.lib_compound.vm.CompoundViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCompoundDetailsBinding extends ViewDataBinding {

  @NonNull
  public final IncludeBackLeftTitleBinding includeId;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass sets this text view's background, text color and click from data and listener.
   */
  @NonNull
  public final TextView tvCompound;

  @Bindable
  protected CompoundViewModel mVm;

  /**
   * Holds the details whose diff value styles tvCompound; null is allowed and passes a null diff
   * down.
   */
  @Bindable
  protected CompoundDetailsBean mData;

  @Bindable
  protected IDataBindingListener mListener;

  /**
   * The views arrive already looked up; _localFieldCount tells the base class how many observed
   * sub-objects it tracks.
   */
  protected ActivityCompoundDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeBackLeftTitleBinding includeId, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView tvCompound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeId = includeId;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCompound = tvCompound;
  }

  public abstract void setVm(@Nullable CompoundViewModel vm);

  @Nullable
  public CompoundViewModel getVm() {
    return mVm;
  }

  /**
   * Abstract so that the subclass can mark data dirty and schedule a refresh.
   */
  public abstract void setData(@Nullable CompoundDetailsBean data);

  @Nullable
  public CompoundDetailsBean getData() {
    return mData;
  }

  public abstract void setListener(@Nullable IDataBindingListener listener);

  @Nullable
  public IDataBindingListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityCompoundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so binding adapters resolve as through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompoundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompoundDetailsBinding>inflateInternal(inflater, R.layout.activity_compound_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompoundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompoundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityCompoundDetailsBinding>inflateInternal(inflater, R.layout.activity_compound_details, null, false, component);
  }

  public static ActivityCompoundDetailsBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_compound_details, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompoundDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCompoundDetailsBinding)bind(component, view, R.layout.activity_compound_details);
  }
}
