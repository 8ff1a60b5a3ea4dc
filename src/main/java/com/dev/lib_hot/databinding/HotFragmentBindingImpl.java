/*
 * Fills a fragment's included title with the hot_list string and lets the included binding run its
 * own pass. Bit 0x2 (set by invalidateAll) drives the title, and bit 0x1 records a change reported
 * by the include. invalidateAll, hasPendingBindings and setLifecycleOwner each also act on
 * includeId. setVm stores the model, which nothing here reads.
 */
package com.dev.lib_hot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dev.lib_hot.BR;

public class HotFragmentBindingImpl extends HotFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 for the root, 1 for the include, 2 for tabLayout and 3 for viewPager2.
        // setIncludes says that the root contains one include_center_title, placed at slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_center_title"},
            new int[] {1},
            new int[] {com.dev.common.R.layout.include_center_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dev.lib_hot.R.id.tabLayout, 2);
        sViewsWithIds.put(com.dev.lib_hot.R.id.viewPager2, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    public HotFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HotFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0 for the included title binding, which onFieldChange casts
        // back from.
        super(bindingComponent, root, 1
            , (com.dev.common.databinding.IncludeCenterTitleBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Makes includeId a child binding, so its changes come through onFieldChange and its pass
        // runs from executeBindings.
        setContainedBinding(this.includeId);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x2, so the title is written on the first
                // pass.
                mDirtyFlags = 0x2L;
        }
        // Also resets the include, so its views are redrawn in the same full refresh.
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
        // Pending work in the include also counts as pending work here.
        if (includeId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.dev.lib_hot.vm.HotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dev.lib_hot.vm.HotViewModel Vm) {
        // Only keeps the model; no expression reads it, so no flag is set.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down to the include, so anything it observes follows this
        // fragment's lifecycle.
        includeId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeId((com.dev.common.databinding.IncludeCenterTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeId(com.dev.common.databinding.IncludeCenterTitleBinding IncludeId, int fieldId) {
        // Only a whole-binding change of the include is recorded as bit 0x1; any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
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
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Read from resources on every full pass, so the title follows the current
            // configuration's string.
            this.includeId.setTitle(getRoot().getResources().getString(com.dev.common.R.string.hot_list));
        }
        // Always runs the include's pass, whichever bits were set.
        executeBindingsOn(includeId);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeId
        flag 1 (0x2L): null
    flag mapping end*/
}
