/*
 * Concrete binding for the max-peak record layout. It wires the included title bar as a child
 * binding and keeps the child's invalidation, pending state and lifecycle owner in step with its
 * own. On the first pass it sets the title text from the common module's hot_list string. The view
 * model and listener are only stored; no view in this layout reads them.
 */
package com.dev.lib_hot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dev.common.R;
import com.dev.lib_hot.BR;

/**
* {@hide}
*/
@SuppressWarnings("unchecked")
public class ActivityMaxPeakRecordAboutBindingImpl extends ActivityMaxPeakRecordAboutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 contains one include_left_title whose binding goes to slot 1; the
        // refresh layout and the list follow by id in slots 2 and 3, four slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_left_title"},
            new int[] {1},
            new int[] {com.dev.common.R.layout.include_left_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dev.lib_hot.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.dev.lib_hot.R.id.recyclerView, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMaxPeakRecordAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMaxPeakRecordAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the child binding be observed as field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.dev.common.databinding.IncludeLeftTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        // Registers the child so its changes reach onFieldChange and its pending bindings run
        // along with this one.
        setContainedBinding(this.includeId);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so its own bindings rerun on the next pass.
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
        // Counts as pending while the child still has work, even if this binding's own flags are
        // clear.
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
        else if (BR.listener == variableId) {
            setListener((com.dev.common.IDataBindingListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dev.lib_hot.vm.HotViewModel Vm) {
        this.mVm = Vm;
    }
    public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
        this.mListener = Listener;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so anything it observes follows this screen's
        // lifecycle.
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
        // Only a whole-object change of the child sets bit 0x1; any other field id is ignored and
        // reports no change.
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
        // Bit 0x8 is set only by invalidateAll, so the title is written on the first pass and
        // after a full invalidation, but not after a child change, which sets only 0x1.
        if ((dirtyFlags & 0x8L) != 0) {

            this.includeId.setTitle(getRoot().getResources().getString(R.string.hot_list));
        }
        // Runs the child's pending bindings on every pass, after the title has been handed to it.
        executeBindingsOn(includeId);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeId
        flag 1 (0x2L): vm
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
