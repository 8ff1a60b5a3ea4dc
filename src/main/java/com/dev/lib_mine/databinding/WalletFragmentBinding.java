/*
 * Declares the binding API for the wallet_fragment layout. It exposes the avatar, nickname and
 * user-id views, the refresh layout, the recycler view and a bottom line view as public final
 * fields. It holds a click listener and a MineViewModel as bindable variables with abstract
 * setters. The inflate overloads forward this layout id to inflateInternal, using the default
 * component when none is given, and bind attaches to a view already inflated from wallet_fragment.
 */
package com.dev.lib_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.common.IDataBindingListener;
import com.dev.lib_mine.R;
import com.dev.lib_mine.vm.MineViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class WalletFragmentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the subclass must pass a view cast from its binding slot.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUserId;

  /**
   * Typed as plain View, so any view class used in the layout fits here.
   */
  @NonNull
  public final View vBottomLine;

  /**
   * Listener that a subclass can hand to clickable views; it may be null.
   */
  @Bindable
  protected IDataBindingListener mListener;

  /**
   * Model reference returned by getVm; its setter is left to the subclass.
   */
  @Bindable
  protected MineViewModel mVm;

  /**
   * Views are matched by position, so a subclass must pass them in exactly this order.
   */
  protected WalletFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivAvatar,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      TextView tvNickname,
      TextView tvUserId,
      View vBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvNickname = tvNickname;
    this.tvUserId = tvUserId;
    this.vBottomLine = vBottomLine;
  }

  /**
   * Left to the subclass, which decides whether setting it marks a dirty bit and rebinds.
   */
  public abstract void setListener(@Nullable IDataBindingListener listener);

  @Nullable
  public IDataBindingListener getListener() {
    return mListener;
  }

  /**
   * Subclass-defined; getVm returns whatever the subclass stored in mVm.
   */
  public abstract void setVm(@Nullable MineViewModel vm);

  @Nullable
  public MineViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; passing a parent with attachToRoot false applies its layout
    // params without attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WalletFragmentBinding>inflateInternal(inflater, R.layout.wallet_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WalletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WalletFragmentBinding>inflateInternal(inflater, R.layout.wallet_fragment, null, false, component);
  }

  public static WalletFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WalletFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a wallet_fragment inflation.
    return (WalletFragmentBinding)bind(component, view, R.layout.wallet_fragment);
  }
}
