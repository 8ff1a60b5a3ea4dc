/*
 * Declares the typed binding for item_collection_coll. It holds one bindable SeriesListBean and
 * exposes no named views. Subclasses implement setData, and getData returns the stored bean. The
 * inflate and bind helpers pass this layout id to ViewDataBinding, and the forms without a
 * component fill in DataBindingUtil's default component.
 */
package com.dev.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.common.R;
import com.dev.common.entity.SeriesListBean;

public abstract class ItemCollectionCollBinding extends ViewDataBinding {
  /**
   * Holds the bean last given to setData and may be null; getData returns this field directly.
   */
  @Bindable
  protected SeriesListBean mData;

  /**
   * There are no view fields, so the constructor only forwards the component, the root and the
   * observable field count.
   */
  protected ItemCollectionCollBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable SeriesListBean Data);

  @Nullable
  public SeriesListBean getData() {
    return mData;
  }

  @NonNull
  public static ItemCollectionCollBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectionCollBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; attachToRoot decides whether the item is added to it.
    return ViewDataBinding.<ItemCollectionCollBinding>inflateInternal(inflater, R.layout.item_collection_coll, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectionCollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectionCollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached anywhere.
    return ViewDataBinding.<ItemCollectionCollBinding>inflateInternal(inflater, R.layout.item_collection_coll, null, false, component);
  }

  public static ItemCollectionCollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectionCollBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast assumes it was inflated from item_collection_coll.
    return (ItemCollectionCollBinding)bind(component, view, R.layout.item_collection_coll);
  }
}
