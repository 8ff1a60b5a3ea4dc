/*
 * Declares the typed handle for the activity_consignment layout. It holds an included
 * back-and-title header, a TabLayout and a ViewPager2, plus two bindable variables: a view model
 * and a click listener. Every static inflate and bind overload ends in ViewDataBinding with this
 * one layout id. The concrete subclass turns the variables into view state.
 */
package com.dev.lib_nft.databinding;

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
import com.dev.common.databinding.IncludeBackLeftTitleBinding;
import com.dev.lib_nft.R;
import com.dev.lib_nft.vm.NftViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityConsignmentBinding extends ViewDataBinding {
  /**
   * This is the header's own binding, not a plain View, so the back button and title are set
   * through its setters.
   */
  @NonNull
  public final IncludeBackLeftTitleBinding included;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Protected so the subclass setters can store it; the getter returns whatever was last set,
   * which may be null.
   */
  @Bindable
  protected NftViewModel mVm;

  @Bindable
  protected IDataBindingListener mListener;

  /**
   * The subclass has already resolved the three views from its bindings array. _localFieldCount
   * tells the base class how many observed slots to track.
   */
  protected ActivityConsignmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeBackLeftTitleBinding included, TabLayout tabLayout, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  public abstract void setVm(@Nullable NftViewModel vm);

  @Nullable
  public NftViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable IDataBindingListener listener);

  @Nullable
  public IDataBindingListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityConsignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent from DataBindingUtil, which stays null unless the
    // app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConsignmentBinding>inflateInternal(inflater, R.layout.activity_consignment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsignmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout params are ignored and the view is returned detached.
    return ViewDataBinding.<ActivityConsignmentBinding>inflateInternal(inflater, R.layout.activity_consignment, null, false, component);
  }

  public static ActivityConsignmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConsignmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_consignment for the cast to hold.
    return (ActivityConsignmentBinding)bind(component, view, R.layout.activity_consignment);
  }
}
