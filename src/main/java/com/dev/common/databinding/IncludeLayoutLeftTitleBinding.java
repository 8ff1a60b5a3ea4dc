/*
 * Declares the typed binding for include_layout_left_title. It has three image buttons (back,
 * collect and more) and a title text view. It also has six bindable variables: the title, a click
 * listener for each button, and two Boolean switches. Subclasses implement each setter and map the
 * values onto the views. The getters only return the stored field. The static inflate and bind
 * helpers pass this layout id to ViewDataBinding, using the default component when none is given.
 */
package com.dev.common.databinding;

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

import com.dev.common.R;

public abstract class IncludeLayoutLeftTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each bindable field below holds the last value given to its setter; the implementation reads
   * them during executeBindings.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected View.OnClickListener mOnBackClick;

  @Bindable
  protected View.OnClickListener mOnCollectClick;

  @Bindable
  protected View.OnClickListener mOnMoreClick;

  /**
   * The two switches are boxed and may be null. IncludeLayoutLeftTitleBindingImpl unboxes null as
   * false, which leaves the matching button invisible.
   */
  @Bindable
  protected Boolean mIsCollect;

  @Bindable
  protected Boolean mIsMore;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The four views arrive
   * already cast from the implementation's bindings array.
   */
  protected IncludeLayoutLeftTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivCollect, ImageView ivMore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivMore = ivMore;
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setOnBackClick(@Nullable View.OnClickListener onBackClick);

  @Nullable
  public View.OnClickListener getOnBackClick() {
    return mOnBackClick;
  }

  public abstract void setOnCollectClick(@Nullable View.OnClickListener onCollectClick);

  @Nullable
  public View.OnClickListener getOnCollectClick() {
    return mOnCollectClick;
  }

  public abstract void setOnMoreClick(@Nullable View.OnClickListener onMoreClick);

  @Nullable
  public View.OnClickListener getOnMoreClick() {
    return mOnMoreClick;
  }

  public abstract void setIsCollect(@Nullable Boolean isCollect);

  @Nullable
  public Boolean getIsCollect() {
    return mIsCollect;
  }

  public abstract void setIsMore(@Nullable Boolean isMore);

  @Nullable
  public Boolean getIsMore() {
    return mIsMore;
  }

  @NonNull
  public static IncludeLayoutLeftTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutLeftTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<IncludeLayoutLeftTitleBinding>inflateInternal(inflater, R.layout.include_layout_left_title, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeLayoutLeftTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLayoutLeftTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so it has no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<IncludeLayoutLeftTitleBinding>inflateInternal(inflater, R.layout.include_layout_left_title, null, false, component);
  }

  public static IncludeLayoutLeftTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLayoutLeftTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from include_layout_left_title; a view from another layout
    // fails the cast.
    return (IncludeLayoutLeftTitleBinding)bind(component, view, R.layout.include_layout_left_title);
  }
}
