/*
 * Exposes a fragment layout with an included centered-title binding, a TabLayout and a ViewPager2,
 * and holds a HotViewModel in mVm. Every static inflate and bind overload goes through
 * ViewDataBinding with layout hot_fragment. The subclass instance they return implements setVm and
 * fills the included title.
 */
package com.dev.lib_hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dev.common.databinding.IncludeCenterTitleBinding;
import com.dev.lib_hot.R;
import com.dev.lib_hot.vm.HotViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class HotFragmentBinding extends ViewDataBinding {
  @NonNull
  public final IncludeCenterTitleBinding includeId;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  @Bindable
  protected HotViewModel mVm;

  protected HotFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeCenterTitleBinding includeId, TabLayout tabLayout, ViewPager2 viewPager2) {
    // _localFieldCount is 1 for this layout, which reserves a slot for watching includeId.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeId = includeId;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  public abstract void setVm(@Nullable HotViewModel vm);

  @Nullable
  public HotViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static HotFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component for callers that have none to pass.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates hot_fragment under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<HotFragmentBinding>inflateInternal(inflater, R.layout.hot_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HotFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached view, with no parent layout params applied.
    return ViewDataBinding.<HotFragmentBinding>inflateInternal(inflater, R.layout.hot_fragment, null, false, component);
  }

  public static HotFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from hot_fragment, since bind resolves the binding by that
    // layout id.
    return (HotFragmentBinding)bind(component, view, R.layout.hot_fragment);
  }
}
