/*
 * Declares the typed view fields, the bindable listener and view-model slots, and the inflate and
 * bind factories for the invite-friends layout. A concrete subclass supplies setListener, setVm
 * and the binding logic. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_invite_friends, using DataBindingUtil's default component when the caller
 * passes none.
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

import com.dev.common.IDataBindingListener;
import com.dev.lib_mine.R;
import com.dev.lib_mine.vm.InviteFriendsViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityInviteFriendsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View vLine;

  @NonNull
  public final View view;

  /**
   * Backing field read by getListener; the subclass assigns it in setListener before marking the
   * listener bit dirty.
   */
  @Bindable
  protected IDataBindingListener mListener;

  @Bindable
  protected InviteFriendsViewModel mVm;

  /**
   * The subclass passes in view references it has already cast from its mapBindings array;
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityInviteFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      View vLine,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.vLine = vLine;
    this.view = view;
  }

  /**
   * Left abstract so the implementation can also flag the change and schedule a rebind.
   */
  public abstract void setListener(@Nullable IDataBindingListener listener);

  @Nullable
  public IDataBindingListener getListener() {
    return mListener;
  }

  public abstract void setVm(@Nullable InviteFriendsViewModel vm);

  @Nullable
  public InviteFriendsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteFriendsBinding>inflateInternal(inflater, R.layout.activity_invite_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and the view is not attached, so no parent layout params are applied and
    // the caller must add the root view itself.
    return ViewDataBinding.<ActivityInviteFriendsBinding>inflateInternal(inflater, R.layout.activity_invite_friends, null, false, component);
  }

  public static ActivityInviteFriendsBinding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_invite_friends, because bind resolves
    // the binding class by that layout id.
    return (ActivityInviteFriendsBinding)bind(component, view, R.layout.activity_invite_friends);
  }
}
