/*
 * Declares the binding for the activity_set_up layout: a single RecyclerView reference, bindable
 * listener and SetUpViewModel slots, and static inflate and bind factories. The factories end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_set_up, using DataBindingUtil's
 * default component when none is passed. setListener and setVm are abstract and are left to a
 * subclass that applies the values to the views.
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
import com.dev.lib_mine.R;
import com.dev.lib_mine.vm.SetUpViewModel;

public abstract class ActivitySetUpBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Backing field for getListener, assigned by the subclass's setListener.
   */
  @Bindable
  protected IDataBindingListener mListener;

  @Bindable
  protected SetUpViewModel mVm;

  /**
   * The subclass passes the RecyclerView already cast from its bindings array, plus the number of
   * observed fields for the base class.
   */
  protected ActivitySetUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Left abstract so the subclass can also flag the change and schedule a rebind.
   */
  public abstract void setListener(@Nullable IDataBindingListener listener);

  @Nullable
  public IDataBindingListener getListener() {
    return mListener;
  }

  public abstract void setVm(@Nullable SetUpViewModel vm);

  @Nullable
  public SetUpViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetUpBinding>inflateInternal(inflater, R.layout.activity_set_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ActivitySetUpBinding>inflateInternal(inflater, R.layout.activity_set_up, null, false, component);
  }

  public static ActivitySetUpBinding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_set_up, because bind resolves the
    // binding class by that layout id.
    return (ActivitySetUpBinding)bind(component, view, R.layout.activity_set_up);
  }
}
