/*
 * Declares the binding type for the web-view layout (R.layout.activity_web_view). It exposes its
 * ConstraintLayout and the included header binding as public fields, plus bindable listener and
 * BaseViewModel fields. The static inflate and bind overloads each resolve to a ViewDataBinding
 * helper with that layout id, and the default component fills in when none is given.
 * ActivityWebViewBindingImpl implements the setters and does the actual binding.
 */
package com.dev.lib_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseViewModel;
import com.dev.common.databinding.IncludeBackLeftTitleBinding;
import com.dev.lib_mine.R;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintWeb;

  @NonNull
  public final IncludeBackLeftTitleBinding includeId;

  @Bindable
  protected IDataBindingListener mListener;

  @Bindable
  protected BaseViewModel mVm;

  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintWeb,
      IncludeBackLeftTitleBinding includeId) {
    // The local field count tells the base class how many observed fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintWeb = constraintWeb;
    this.includeId = includeId;
  }

  public abstract void setListener(@Nullable IDataBindingListener listener);

  @Nullable
  public IDataBindingListener getListener() {
    return mListener;
  }

  public abstract void setVm(@Nullable BaseViewModel vm);

  @Nullable
  public BaseViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the web-view layout; attachToRoot decides whether the result is added to root.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller decides where the returned view goes.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
