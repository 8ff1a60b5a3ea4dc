/*
 * Declares the binding for the activity_order layout. It exposes a tab strip and a ViewPager2 as
 * final fields, plus a click listener and an OrderViewModel as bindable variables with getters.
 * The view fields come from the subclass constructor, and subclasses implement both setters.
 * Callers obtain an instance by inflating activity_order or by binding a view already inflated
 * from it. The overloads without a component use DataBindingUtil's default.
 */
package com.dev.lib_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dev.common.IDataBindingListener;
import com.dev.lib_order.R;
import com.dev.lib_order.vm.OrderViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityOrderBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The subclass routes clicks from two image views to this one listener.
   */
  @Bindable
  protected IDataBindingListener mListener;

  /**
   * The subclass stores the model but reads it in no binding.
   */
  @Bindable
  protected OrderViewModel mVm;

  protected ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  /**
   * The implementation marks the listener dirty and requests a rebind.
   */
  public abstract void setListener(@Nullable IDataBindingListener listener);

  @Nullable
  public IDataBindingListener getListener() {
    return mListener;
  }

  public abstract void setVm(@Nullable OrderViewModel vm);

  @Nullable
  public OrderViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless inflation: the caller must attach the returned root itself.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderBinding>inflateInternal(inflater, R.layout.activity_order, null, false, component);
  }

  public static ActivityOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from activity_order.
   */
  @Deprecated
  public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOrderBinding)bind(component, view, R.layout.activity_order);
  }
}
