/*
 * Declares the binding for the activity_blind_box_order layout. It exposes the layout's tab strip
 * and ViewPager2, plus two bindable variables, a click listener and a BaseViewModel. The tab strip
 * and pager are supplied by the subclass constructor and cannot be reassigned. Instances come from
 * inflating the layout or binding an existing view, and the shorter overloads use
 * DataBindingUtil's default component.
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
import com.dev.common.base.BaseViewModel;
import com.dev.lib_order.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityBlindBoxOrderBinding extends ViewDataBinding {
  /**
   * Final and non-null: filled once from the subclass's view mapping.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The subclass wraps this listener in a click adapter and hands it to the included title bar's
   * back button.
   */
  @Bindable
  protected IDataBindingListener mListener;

  /**
   * Typed as the common BaseViewModel, while the order screen's binding uses OrderViewModel.
   */
  @Bindable
  protected BaseViewModel mVm;

  protected ActivityBlindBoxOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  /**
   * The implementation marks the listener dirty and schedules a rebind.
   */
  public abstract void setListener(@Nullable IDataBindingListener listener);

  @Nullable
  public IDataBindingListener getListener() {
    return mListener;
  }

  /**
   * The implementation stores the model without scheduling a rebind.
   */
  public abstract void setVm(@Nullable BaseViewModel vm);

  @Nullable
  public BaseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityBlindBoxOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ActivityBlindBoxOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBlindBoxOrderBinding>inflateInternal(inflater, R.layout.activity_blind_box_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlindBoxOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so no layout params come from a container and the caller attaches the
   * root itself.
   */
  @NonNull
  @Deprecated
  public static ActivityBlindBoxOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBlindBoxOrderBinding>inflateInternal(inflater, R.layout.activity_blind_box_order, null, false, component);
  }

  public static ActivityBlindBoxOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from activity_blind_box_order.
   */
  @Deprecated
  public static ActivityBlindBoxOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBlindBoxOrderBinding)bind(component, view, R.layout.activity_blind_box_order);
  }
}
