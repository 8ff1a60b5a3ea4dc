/*
 * Gives typed access to the fragment_notice_system layout. Its RecyclerView and SmartRefreshLayout
 * are exposed as final fields that callers set up directly, and a NoticeViewModel can be attached
 * through setVm. The static inflate and bind methods build the binding, and the concrete subclass
 * supplies setVm.
 */
package com.dev.lib_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.lib_home.R;
import com.dev.lib_home.vm.NoticeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentNoticeSystemBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final, so it always refers to the same view for the life
   * of the binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The last view model handed to setVm; it may be null.
   */
  @Bindable
  protected NoticeViewModel mVm;

  protected FragmentNoticeSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setVm(@Nullable NoticeViewModel vm);

  @Nullable
  public NoticeViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentNoticeSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentNoticeSystemBinding>inflateInternal(inflater, R.layout.fragment_notice_system, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoticeSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNoticeSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return ViewDataBinding.<FragmentNoticeSystemBinding>inflateInternal(inflater, R.layout.fragment_notice_system, null, false, component);
  }

  /**
   * Ties an already inflated fragment_notice_system view to a binding, using the default
   * component.
   */
  public static FragmentNoticeSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNoticeSystemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNoticeSystemBinding)bind(component, view, R.layout.fragment_notice_system);
  }
}
