/*
 * Abstract binding for the activity_home_html layout, holding the included title bar, a
 * LinearLayout field named webview, and two bindable variables: a NoticeViewModel and an
 * IDataBindingListener. The setters are abstract and implemented in ActivityHomeHtmlBindingImpl,
 * while the getters return the stored fields. The inflate and bind overloads all end in
 * ViewDataBinding with this layout's id, and they use the default DataBindingComponent when none
 * is given.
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

import com.dev.lib_home.R;

    public abstract class ActivityHomeHtmlBinding extends ViewDataBinding {

    @NonNull
    public final com.dev.common.databinding.IncludeLeftTitleBinding includeId;
    @NonNull
    public final android.widget.LinearLayout webview;
    /**
     * Protected so the implementation's setter can store it; getListener returns it, and it is
     * null until it is set.
     */
    @Bindable
    protected com.dev.common.IDataBindingListener mListener;
    @Bindable
    protected com.dev.lib_home.vm.NoticeViewModel mVm;

    protected ActivityHomeHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dev.common.databinding.IncludeLeftTitleBinding includeId
        , android.widget.LinearLayout webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeId = includeId;
        this.webview = webview;
    }
    /**
     * The implementation decides whether setting a value triggers a rebind.
     */
    public abstract void setListener(@Nullable com.dev.common.IDataBindingListener Listener);
    public abstract void setVm(@Nullable com.dev.lib_home.vm.NoticeViewModel Vm);
    @Nullable
    public com.dev.lib_home.vm.NoticeViewModel getVm() {
        return mVm;
    }
    @Nullable
    public com.dev.common.IDataBindingListener getListener() {
        return mListener;
    }
    @NonNull
    public static ActivityHomeHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHomeHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
                    // With attachToRoot false, root only supplies layout parameters for the
                    // inflated root view.
                    return ViewDataBinding.<ActivityHomeHtmlBinding>inflateInternal(inflater, R.layout.activity_home_html, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHomeHtmlBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHomeHtmlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
                    return ViewDataBinding.<ActivityHomeHtmlBinding>inflateInternal(inflater, R.layout.activity_home_html, null, false, component);
    }
    @NonNull
    public static ActivityHomeHtmlBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHomeHtmlBinding bind(@NonNull View view, @Nullable Object component) {
                    // The cast assumes the view was inflated from activity_home_html.
                    return (ActivityHomeHtmlBinding)bind(component, view, R.layout.activity_home_html);
    }
    }
