/*
 * Data binding implementation for a title bar with a back ImageView and a title TextView under a
 * ConstraintLayout root, with two variables: onBackClick and title. Each setter stores its value,
 * sets its dirty bit, notifies property observers and requests a rebind. executeBindings then
 * reapplies only the views whose bits it took.
 */
package com.dev.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dev.common.BR;

public class IncludeBackLeftTitleBindingImpl extends IncludeBackLeftTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeBackLeftTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: index 0 the ConstraintLayout root, 1 the back icon and 2 the
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeBackLeftTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 lies in both masks, 0x5 and 0x6, so a full invalidation reapplies both
                // the listener and the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; zero means the views already reflect the
            // stored values.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onBackClick == variableId) {
            setOnBackClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            // An unknown id leaves all state untouched and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnBackClick(@Nullable android.view.View.OnClickListener OnBackClick) {
        this.mOnBackClick = OnBackClick;
        synchronized(this) {
            // 0x1 matches only mask 0x5, so setting onBackClick alone reapplies the listener
            // without touching the title text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onBackClick);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // 0x2 matches mask 0x6; flags of 0x2 give 0x2 & 0x5 = 0, so only setText runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so there is nothing to track and every change reports
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step means each dirty bit is consumed by exactly
            // one pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onBackClickAndroidViewViewOnClickListener = mOnBackClick;
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x5L) != 0) {
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.ivBack, onBackClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onBackClick
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
