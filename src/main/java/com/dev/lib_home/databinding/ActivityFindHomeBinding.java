/*
 * Abstract binding for the activity_find_home layout, exposing its included title bar, refresh
 * layout and recycler view as fields set by the concrete ActivityFindHomeBindingImpl. Each inflate
 * or bind overload without a component delegates to the one taking a component, passing the
 * default DataBindingComponent. Those in turn call into ViewDataBinding with this layout's id.
 */
package com.dev.lib_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dev.lib_home.R;

    public abstract class ActivityFindHomeBinding extends ViewDataBinding {

    /**
     * A binding of the included title layout rather than a plain view, so values such as the title
     * are set through it.
     */
    @NonNull
    public final com.dev.common.databinding.IncludeLeftTitleBinding includeId;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    protected ActivityFindHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dev.common.databinding.IncludeLeftTitleBinding includeId
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeId = includeId;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public static ActivityFindHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFindHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
                    return ViewDataBinding.<ActivityFindHomeBinding>inflateInternal(inflater, R.layout.activity_find_home, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityFindHomeBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFindHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
                    // Inflates without a parent, so the root is not attached and gets no layout
                    // parameters from a container.
                    return ViewDataBinding.<ActivityFindHomeBinding>inflateInternal(inflater, R.layout.activity_find_home, null, false, component);
    }
    @NonNull
    public static ActivityFindHomeBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFindHomeBinding bind(@NonNull View view, @Nullable Object component) {
                    // Binds a view already inflated from activity_find_home; the cast depends on
                    // the layout id matching this class.
                    return (ActivityFindHomeBinding)bind(component, view, R.layout.activity_find_home);
    }
    }
