/*
 * Concrete binding for consignment_fragment. The public constructor maps the inflated tree into
 * eight slots: slot 0 is the root LinearLayout and slots 1 to 7 are the id-bearing views listed in
 * the static block. It then hands seven of them to the parent constructor in that constructor's
 * parameter order. vm drives no view, so executeBindings only clears the shared dirty word.
 */
package com.dev.module_market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dev.module_market.BR;

public class ConsignmentFragmentBindingImpl extends ConsignmentFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order in which the ids are registered here, not the field names: l1 is
        // slot 1, iv_1 is slot 2, and so on up to recyclerView at slot 7.
        sViewsWithIds.put(com.dev.module_market.R.id.l1, 1);
        sViewsWithIds.put(com.dev.module_market.R.id.iv_1, 2);
        sViewsWithIds.put(com.dev.module_market.R.id.l2, 3);
        sViewsWithIds.put(com.dev.module_market.R.id.iv_2, 4);
        sViewsWithIds.put(com.dev.module_market.R.id.iv_filter, 5);
        sViewsWithIds.put(com.dev.module_market.R.id.refreshLayout, 6);
        sViewsWithIds.put(com.dev.module_market.R.id.recyclerView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables

    public ConsignmentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConsignmentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slots are taken out of order; ivFilter
        // gets bindings[5], recyclerView gets bindings[7], then refreshLayout gets bindings[6].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the catch-all 0x2 bit, which on its own makes hasPendingBindings
                // return true.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // The value must be a MarketViewModel or null; any other type throws
            // ClassCastException.
            setVm((com.dev.module_market.vm.MarketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dev.module_market.vm.MarketViewModel Vm) {
        // No flag is set and no rebind is requested, since no view reads the model.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
