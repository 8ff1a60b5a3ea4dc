/*
 * Data binding implementation for a title bar layout with a back ImageView and a title TextView
 * under a ConstraintLayout root. Setters record each changed variable as a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and pushes
 * only the affected values to the views. Of the four variables, only onBackClick and title reach
 * views; setEndBtn and setOnEndClick just store their value without marking anything dirty.
 */
package com.dev.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dev.common.BR;

public class IncludeBackCenterTitleBindingImpl extends IncludeBackCenterTitleBinding {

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

    public IncludeBackCenterTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 3 views into an array, which the casts below read as index 0 the
        // root layout, 1 the back icon and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeBackCenterTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Marks the bindings dirty so the first executeBindings sets both the click listener and
        // the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4 and falls inside both masks used in executeBindings, 0x11 and
                // 0x14, so a full invalidation refreshes both views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was not applied.
        boolean variableSet = true;
        if (BR.onBackClick == variableId) {
            setOnBackClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.endBtn == variableId) {
            setEndBtn((java.lang.String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.onEndClick == variableId) {
            setOnEndClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnBackClick(@Nullable android.view.View.OnClickListener OnBackClick) {
        this.mOnBackClick = OnBackClick;
        synchronized(this) {
            // Bit 0x1 falls only in mask 0x11, so a change to this listener reapplies the click
            // handler and leaves the title alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onBackClick);
        super.requestRebind();
    }
    @Override
    public void setEndBtn(@Nullable java.lang.String EndBtn) {
        // Only stores the value: no dirty bit and no rebind request, so changing it alone never
        // triggers executeBindings.
        this.mEndBtn = EndBtn;
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x4 matches mask 0x14; for example, setTitle alone leaves flags 0x4, and 0x4 &
            // 0x11 is 0, so only the title text is set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setOnEndClick(@Nullable android.view.View.OnClickListener OnEndClick) {
        this.mOnEndClick = OnEndClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting in one locked step means a setter that runs at the same time
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, so a value set in between is applied
        // now, and its bit causes one extra, harmless pass.
        android.view.View.OnClickListener onBackClickAndroidViewViewOnClickListener = mOnBackClick;
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x11L) != 0) {
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.ivBack, onBackClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onBackClick
        flag 1 (0x2L): endBtn
        flag 2 (0x4L): title
        flag 3 (0x8L): onEndClick
        flag 4 (0x10L): null
    flag mapping end*/
}
