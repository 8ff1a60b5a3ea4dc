/*
 * Abstract binding for the activity_home_notice layout, exposing the included title bar, a
 * TabLayout, a divider View and a ViewPager2, plus two bindable variables: a NoticeViewModel and
 * an IDataBindingListener. Its setters are abstract for the concrete implementation to fill in,
 * and the getters return whatever was last stored, null before then. Each inflate or bind overload
 * without a component delegates to the one taking a component, passing the default
 * DataBindingComponent. Those then call into ViewDataBinding with this layout's id.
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

import com.dev.common.databinding.IncludeLeftTitleBinding;
import com.dev.lib_home.R;

    public abstract class ActivityHomeNoticeBinding extends ViewDataBinding {

    /**
     * A binding of the included title layout, through which the title text can be set.
     */
    @NonNull
    public final IncludeLeftTitleBinding includeId;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.view.View viewLine;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager2;
    @Bindable
    protected com.dev.common.IDataBindingListener mListener;
    @Bindable
    protected com.dev.lib_home.vm.NoticeViewModel mVm;

    /**
     * Called by the implementation with the views already found and cast, in this parameter order.
     */
    protected ActivityHomeNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeLeftTitleBinding includeId
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.view.View viewLine
        , androidx.viewpager2.widget.ViewPager2 viewPager2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeId = includeId;
        this.tabLayout = tabLayout;
        this.viewLine = viewLine;
        this.viewPager2 = viewPager2;
    }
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
    public static ActivityHomeNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHomeNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
                    // With attachToRoot true the inflated tree is added to root; with false, root
                    // only supplies layout parameters.
                    return ViewDataBinding.<ActivityHomeNoticeBinding>inflateInternal(inflater, R.layout.activity_home_notice, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityHomeNoticeBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHomeNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
                    // Inflates without a parent, so the root view gets no container layout
                    // parameters until it is added somewhere.
                    return ViewDataBinding.<ActivityHomeNoticeBinding>inflateInternal(inflater, R.layout.activity_home_notice, null, false, component);
    }
    @NonNull
    public static ActivityHomeNoticeBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityHomeNoticeBinding bind(@NonNull View view, @Nullable Object component) {
                    // The cast depends on the view having been inflated from activity_home_notice.
                    return (ActivityHomeNoticeBinding)bind(component, view, R.layout.activity_home_notice);
    }
    }
