/*
 * Declares the binding for the activity_ad layout, holding final references to the background
 * image, the time text and a plain view, plus two bindable variables, a view model and a click
 * listener, whose setters subclasses implement. The static inflate and bind methods build an
 * instance from R.layout.activity_ad, either by inflating the layout or by wrapping an already
 * inflated view. Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.dev.lib_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.common.IDataBindingListener;
import com.dev.lib_main.R;
import com.dev.lib_main.vm.MainViewModel;

public abstract class ActivityAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view;

  @Bindable
  protected MainViewModel mVm;

  @Bindable
  protected IDataBindingListener mListener;

  protected ActivityAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, TextView tvTime, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.tvTime = tvTime;
    this.view = view;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable IDataBindingListener listener);

  @Nullable
  public IDataBindingListener getListener() {
    return mListener;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the returned view is not
   * added to it, as LayoutInflater defines.
   */
  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdBinding>inflateInternal(inflater, R.layout.activity_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no parent layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdBinding>inflateInternal(inflater, R.layout.activity_ad, null, false, component);
  }

  public static ActivityAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated activity_ad layout; the result of the generic bind is
   * cast to this type.
   */
  @Deprecated
  public static ActivityAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAdBinding)bind(component, view, R.layout.activity_ad);
  }
}
