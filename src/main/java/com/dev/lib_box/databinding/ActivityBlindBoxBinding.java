/*
 * Abstract binding for the activity_blind_box layout. It exposes the included back-and-title
 * header, the list RecyclerView and a SmartRefreshLayout, and it holds two bindable variables, a
 * BlindBoxViewModel and a click listener. The static inflate and bind factories all delegate to
 * ViewDataBinding with this layout id, which returns the concrete subclass. The setters are left
 * abstract, so that subclass decides how a new value leads to a rebind.
 */
package com.dev.lib_box.databinding;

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
import com.dev.common.databinding.IncludeBackLeftTitleBinding;
import com.dev.lib_box.R;
import com.dev.lib_box.vm.BlindBoxViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityBlindBoxBinding extends ViewDataBinding {
    @NonNull
    public final IncludeBackLeftTitleBinding includeId;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * This value is what getVm() returns. Subclasses write it from their setVm implementation.
     */
    @Bindable
    protected BlindBoxViewModel mVm;
    @Bindable
    protected IDataBindingListener mListener;

    /**
     * _localFieldCount is the number of observable slots the concrete subclass tracks. The list
     * screen passes 1, for the included header alone.
     */
    protected ActivityBlindBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      IncludeBackLeftTitleBinding includeId, RecyclerView recyclerView,
                                      SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeId = includeId;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The concrete subclass decides whether setting the view model marks anything for rebinding.
     */
    public abstract void setVm(@Nullable BlindBoxViewModel vm);

    @Nullable
    public BlindBoxViewModel getVm() {
        return mVm;
    }

    public abstract void setListener(@Nullable IDataBindingListener listener);

    @Nullable
    public IDataBindingListener getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        // Fills in the process-wide default DataBindingComponent, which is null unless one was
        // installed through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params, and the caller must add
        // the returned view itself.
        return ViewDataBinding.<ActivityBlindBoxBinding>inflateInternal(inflater, R.layout.activity_blind_box, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBlindBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBlindBoxBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Inflates without a parent, so the root view's layout_* attributes take effect only once
        // the view is attached somewhere, for example through setContentView(binding.getRoot()).
        return ViewDataBinding.<ActivityBlindBoxBinding>inflateInternal(inflater, R.layout.activity_blind_box, null, false, component);
    }

    public static ActivityBlindBoxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBlindBoxBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from activity_blind_box. The view has to come
        // from that layout for the cast to hold.
        return (ActivityBlindBoxBinding) bind(component, view, R.layout.activity_blind_box);
    }
}
