/*
 * Concrete binding for the find-home layout: it locates the views, links the included title bar as
 * a child binding and sets its title once. It holds no variables. Its only observed field, slot 0,
 * is the included binding. Bit 0x2 marks the setup pass and 0x1 a change inside the include.
 * Invalidation, pending checks and the lifecycle owner are passed on to the include, so both bind
 * together.
 */
package com.dev.lib_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dev.common.R;
import com.dev.lib_home.BR;

public class ActivityFindHomeBindingImpl extends ActivityFindHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root LinearLayout at 0 holds the include_left_title layout at slot 1,
        // and the refresh and recycler views take slots 2 and 3 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0
            , new String[] {"include_left_title"}
            , new int[] {1}
            , new int[] {com.dev.common.R.layout.include_left_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dev.lib_home.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.dev.lib_home.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFindHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFindHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dev.common.databinding.IncludeLeftTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        // Makes the include a child binding, so its changes arrive as local field 0 in
        // onChangeIncludeId.
        setContainedBinding(this.includeId);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well, so its own bindings are redone in the same pass.
        includeId.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, since this binding holds no variables; every id is still reported as
        // set.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeId((com.dev.common.databinding.IncludeLeftTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeId(com.dev.common.databinding.IncludeLeftTitleBinding IncludeId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // No block in executeBindings tests 0x1; the bit only keeps bindings pending
                    // so that a pass runs and rebinds the include.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // R is imported from com.dev.common here, so the string comes from the common module;
            // it is set only in the setup pass.
            this.includeId.setTitle(getRoot().getResources().getString(R.string.find));
        }
        // Runs on every pass, so pending changes inside the include are bound even when this
        // layout has nothing to update.
        executeBindingsOn(includeId);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeId
        flag 1 (0x2L): null
    flag mapping end*/
}
