/*
 * Exposes a fragment layout with a SmartRefreshLayout and a ConstraintLayout named constraintWeb,
 * plus a HotViewModel variable in mVm. Every static inflate and bind overload resolves
 * h5_hot_fragment through ViewDataBinding. The subclass instance they return implements setVm.
 */
package com.dev.lib_hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.lib_hot.R;
import com.dev.lib_hot.vm.HotViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class H5HotFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintWeb;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected HotViewModel mVm;

  protected H5HotFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintWeb, SmartRefreshLayout refreshLayout) {
    // The base uses _localFieldCount to size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintWeb = constraintWeb;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setVm(@Nullable HotViewModel vm);

  @Nullable
  public HotViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static H5HotFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component when the caller has none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static H5HotFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates h5_hot_fragment under root, attaching it only if asked, and returns its binding.
    return ViewDataBinding.<H5HotFragmentBinding>inflateInternal(inflater, R.layout.h5_hot_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static H5HotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static H5HotFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated view is returned unattached and without parent layout params.
    return ViewDataBinding.<H5HotFragmentBinding>inflateInternal(inflater, R.layout.h5_hot_fragment, null, false, component);
  }

  public static H5HotFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static H5HotFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from h5_hot_fragment, because bind looks up the binding by
    // that layout id.
    return (H5HotFragmentBinding)bind(component, view, R.layout.h5_hot_fragment);
  }
}
