/*
 * Declares the binding type for the layout R.layout.bottom_fragment, with public handles to its
 * RecyclerView and SmartRefreshLayout and one bindable MineViewModel field. Unlike the activity
 * bindings beside it, it has no listener variable; setVm is the only abstract setter. The inflate
 * and bind overloads all resolve to ViewDataBinding helpers using that layout id, and the default
 * component is used when none is given.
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

import com.dev.lib_mine.R;
import com.dev.lib_mine.vm.MineViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BottomFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected MineViewModel mVm;

  protected BottomFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // The local field count tells the base class how many observed fields this binding keeps.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static BottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and calls the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root; attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<BottomFragmentBinding>inflateInternal(inflater, R.layout.bottom_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BottomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the result.
    return ViewDataBinding.<BottomFragmentBinding>inflateInternal(inflater, R.layout.bottom_fragment, null, false, component);
  }

  public static BottomFragmentBinding bind(@NonNull View view) {
    // Uses the default component to bind an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, cast to this type.
    return (BottomFragmentBinding)bind(component, view, R.layout.bottom_fragment);
  }
}
