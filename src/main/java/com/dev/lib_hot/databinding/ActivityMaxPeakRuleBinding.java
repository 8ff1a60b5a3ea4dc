/*
 * Holds typed references to the views of the max-peak rule layout, along with a HotViewModel and a
 * click listener as bindable variables. The views are an included left-title bar, a left and a
 * right group (each a LinearLayout, a title TextView and a View) and a ViewPager2. A subclass
 * supplies setVm and setListener. The static inflate and bind methods resolve through
 * ViewDataBinding with R.layout.activity_max_peak_rule, using the default binding component when
 * none is given.
 */
package com.dev.lib_hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dev.common.IDataBindingListener;
import com.dev.common.databinding.IncludeLeftTitleBinding;
import com.dev.lib_hot.R;
import com.dev.lib_hot.vm.HotViewModel;

public abstract class ActivityMaxPeakRuleBinding extends ViewDataBinding {
  /**
   * Nested binding for the included title bar, so its variables are set through it rather than
   * through this class.
   */
  @NonNull
  public final IncludeLeftTitleBinding includeId;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final TextView tvLeftTitle;

  @NonNull
  public final TextView tvRightTitle;

  /**
   * viewLeft and viewRight are plain views paired with the left and right titles; this class gives
   * them no behavior.
   */
  @NonNull
  public final View viewLeft;

  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final View viewRight;

  @Bindable
  protected HotViewModel mVm;

  @Bindable
  protected IDataBindingListener mListener;

  /**
   * Each view reference is assigned once here from the subclass and, being final, never
   * reassigned.
   */
  protected ActivityMaxPeakRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeLeftTitleBinding includeId, LinearLayout layoutLeft, LinearLayout layoutRight,
      TextView tvLeftTitle, TextView tvRightTitle, View viewLeft, ViewPager2 viewPager2,
      View viewRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeId = includeId;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightTitle = tvRightTitle;
    this.viewLeft = viewLeft;
    this.viewPager2 = viewPager2;
    this.viewRight = viewRight;
  }

  public abstract void setVm(@Nullable HotViewModel vm);

  @Nullable
  public HotViewModel getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable IDataBindingListener listener);

  @Nullable
  public IDataBindingListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot true the layout is added to root; with false, root only provides layout
   * parameters.
   */
  @NonNull
  public static ActivityMaxPeakRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaxPeakRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMaxPeakRuleBinding>inflateInternal(inflater, R.layout.activity_max_peak_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMaxPeakRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaxPeakRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMaxPeakRuleBinding>inflateInternal(inflater, R.layout.activity_max_peak_rule, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating it again.
   */
  public static ActivityMaxPeakRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaxPeakRuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMaxPeakRuleBinding)bind(component, view, R.layout.activity_max_peak_rule);
  }
}
