/*
 * Gives typed access to the item_compound row layout that CompoundAdapter uses. Fields expose the
 * arrow image, the main image and the title text. A single bindable data variable holds the row's
 * CompoundListBean. The static inflate and bind factories create the binding from the layout or
 * attach it to an existing row view. setData is abstract, so the concrete subclass decides how the
 * bean reaches the views.
 */
package com.dev.lib_compound.databinding;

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

import com.dev.lib_compound.R;
import com.dev.lib_compound.entity.CompoundListBean;

public abstract class ItemCompoundBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set for each row by CompoundAdapter.convert and read back by getData.
   */
  @Bindable
  protected CompoundListBean mData;

  /**
   * The views arrive already looked up; _localFieldCount tells the base class how many observed
   * sub-objects it tracks.
   */
  protected ItemCompoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivImage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  /**
   * The adapter calls this on every bind and then calls executePendingBindings, so the row shows
   * the new bean at once.
   */
  public abstract void setData(@Nullable CompoundListBean data);

  @Nullable
  public CompoundListBean getData() {
    return mData;
  }

  @NonNull
  public static ItemCompoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, so binding adapters resolve as through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCompoundBinding>inflateInternal(inflater, R.layout.item_compound, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCompoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCompoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the caller must add the returned row view itself.
    return ViewDataBinding.<ItemCompoundBinding>inflateInternal(inflater, R.layout.item_compound, null, false, component);
  }

  public static ItemCompoundBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from item_compound, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompoundBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCompoundBinding)bind(component, view, R.layout.item_compound);
  }
}
