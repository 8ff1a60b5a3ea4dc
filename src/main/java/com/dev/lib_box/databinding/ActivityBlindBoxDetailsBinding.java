/*
 * Abstract binding for the activity_blind_box_details layout. It exposes a header include with a
 * back action and two end-image actions, the RecyclerView and the buy-now TextView, and it holds
 * the BlindBoxViewModel and the click listener as bindable variables. The static factories inflate
 * or bind by delegating to ViewDataBinding with this layout id. The abstract setters are
 * implemented by the concrete subclass, which also turns the view model's observable fields into
 * header state.
 */
package com.dev.lib_box.databinding;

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
import com.dev.common.databinding.IncludeBackLeftTitleRightImg3Binding;
import com.dev.lib_box.R;
import com.dev.lib_box.vm.BlindBoxViewModel;

public abstract class ActivityBlindBoxDetailsBinding extends ViewDataBinding {
    @NonNull
    public final IncludeBackLeftTitleRightImg3Binding includeId;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvBuyNow;
    @Bindable
    protected BlindBoxViewModel mVm;
    @Bindable
    protected IDataBindingListener mListener;

    /**
     * _localFieldCount is the number of observable slots the concrete subclass tracks. For this
     * screen it is 5: the header plus four view-model fields.
     */
    protected ActivityBlindBoxDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , IncludeBackLeftTitleRightImg3Binding includeId, RecyclerView recyclerView
            , TextView tvBuyNow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeId = includeId;
        this.recyclerView = recyclerView;
        this.tvBuyNow = tvBuyNow;
    }

    /**
     * Setting the view model makes the concrete subclass re-read isShare, isCollect, shareImg and
     * collectImg on its next rebind.
     */
    public abstract void setVm(@Nullable BlindBoxViewModel vm);

    @Nullable
    public BlindBoxViewModel getVm() {
        return mVm;
    }

    /**
     * In the concrete subclass, this one listener handles the back click, both end-image clicks
     * and the buy-now click.
     */
    public abstract void setListener(@Nullable IDataBindingListener listener);

    @Nullable
    public IDataBindingListener getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityBlindBoxDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBlindBoxDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params, and the caller adds the view.
        return ViewDataBinding.<ActivityBlindBoxDetailsBinding>inflateInternal(inflater
                , R.layout.activity_blind_box_details
                , root
                , attachToRoot
                , component);
    }

    @NonNull
    public static ActivityBlindBoxDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBlindBoxDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // Inflates without a parent, so the result is not attached anywhere. This suits
        // setContentView(binding.getRoot()).
        return ViewDataBinding.<ActivityBlindBoxDetailsBinding>inflateInternal(inflater
                , R.layout.activity_blind_box_details
                , null
                , false
                , component);
    }

    public static ActivityBlindBoxDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBlindBoxDetailsBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        // Binds a view that was already inflated from activity_blind_box_details.
        return (ActivityBlindBoxDetailsBinding) bind(component, view, R.layout.activity_blind_box_details);
    }
}
