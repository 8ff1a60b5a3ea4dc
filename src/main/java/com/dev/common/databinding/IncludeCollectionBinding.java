/*
 * Declares the binding for the include_collection layout. It exposes two image views and three
 * text views as final public fields. It also has two bindable variables, a CollectionBean and a
 * local image resource integer, whose setters a subclass implements. Every inflate and bind
 * overload resolves to ViewDataBinding.inflateInternal or bind with R.layout.include_collection,
 * and DataBindingUtil's default component is supplied when none is passed.
 */
package com.dev.common.databinding;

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

import com.dev.common.R;
import com.dev.common.entity.CollectionBean;

public abstract class IncludeCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvIssuerName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumbering;

  /**
   * Holds the last value given to setCollection; it is null until a subclass setter stores one.
   */
  @Bindable
  protected CollectionBean mCollection;

  /**
   * Boxed, so it can be null, and getLocalImage returns that null unchanged.
   */
  @Bindable
  protected Integer mLocalImage;

  /**
   * Stores the five views located in the inflated tree; the subclass must pass them in this
   * parameter order.
   */
  protected IncludeCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCollect, ImageView ivImage, TextView tvIssuerName, TextView tvName,
      TextView tvNumbering) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCollect = ivCollect;
    this.ivImage = ivImage;
    this.tvIssuerName = tvIssuerName;
    this.tvName = tvName;
    this.tvNumbering = tvNumbering;
  }

  public abstract void setCollection(@Nullable CollectionBean collection);

  @Nullable
  public CollectionBean getCollection() {
    return mCollection;
  }

  public abstract void setLocalImage(@Nullable Integer localImage);

  @Nullable
  public Integer getLocalImage() {
    return mLocalImage;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static IncludeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeCollectionBinding>inflateInternal(inflater, R.layout.include_collection, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and an explicit, possibly null, binding component.
   */
  @NonNull
  @Deprecated
  public static IncludeCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeCollectionBinding>inflateInternal(inflater, R.layout.include_collection, null, false, component);
  }

  /**
   * Binds a view already inflated from include_collection instead of inflating a new one.
   */
  public static IncludeCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeCollectionBinding)bind(component, view, R.layout.include_collection);
  }
}
