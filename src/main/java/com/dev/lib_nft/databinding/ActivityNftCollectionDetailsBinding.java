/*
 * Declares the typed handle for the activity_nft_collection_details layout. It exposes a header
 * with a right-side image slot, a RecyclerView, a bottom bar holding two text buttons, and two
 * bindable variables: a view model and a click listener. The inflate and bind overloads all
 * resolve against that one layout id. The concrete subclass attaches the listener to the header
 * and to both buttons.
 */
package com.dev.lib_nft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.common.IDataBindingListener;
import com.dev.common.databinding.IncludeBackLeftTitleRightImg3Binding;
import com.dev.lib_nft.R;
import com.dev.lib_nft.vm.NftViewModel;

public abstract class ActivityNftCollectionDetailsBinding extends ViewDataBinding {
  /**
   * Container of the two text buttons; no binding expression targets it, so only callers change
   * it.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final IncludeBackLeftTitleRightImg3Binding included;

  /**
   * Carries no bound data here; an adapter must be attached from outside.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Gets the shared click listener during each binding pass, as does tvGiveAway.
   */
  @NonNull
  public final TextView tvConsignment;

  @NonNull
  public final TextView tvGiveAway;

  @Bindable
  protected NftViewModel mVm;

  /**
   * The same listener object serves the back button and both text buttons, so it must tell them
   * apart by the clicked view.
   */
  @Bindable
  protected IDataBindingListener mListener;

  /**
   * The views arrive in declaration order, which differs from their slot order in the bindings
   * array.
   */
  protected ActivityNftCollectionDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBottom,
      IncludeBackLeftTitleRightImg3Binding included, RecyclerView recyclerView,
      TextView tvConsignment, TextView tvGiveAway) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottom = clBottom;
    this.included = included;
    this.recyclerView = recyclerView;
    this.tvConsignment = tvConsignment;
    this.tvGiveAway = tvGiveAway;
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
  public static ActivityNftCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNftCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root and the returned binding still refers
    // to the inflated layout root.
    return ViewDataBinding.<ActivityNftCollectionDetailsBinding>inflateInternal(inflater, R.layout.activity_nft_collection_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNftCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNftCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML layout params of the root are not applied.
    return ViewDataBinding.<ActivityNftCollectionDetailsBinding>inflateInternal(inflater, R.layout.activity_nft_collection_details, null, false, component);
  }

  public static ActivityNftCollectionDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNftCollectionDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_nft_collection_details.
    return (ActivityNftCollectionDetailsBinding)bind(component, view, R.layout.activity_nft_collection_details);
  }
}
