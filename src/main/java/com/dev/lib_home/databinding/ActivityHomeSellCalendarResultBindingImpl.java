/*
 * Binds the sell-calendar result layout: a root LinearLayout containing an included left-title
 * header, a refreshLayout and a recyclerView. The constructor maps those views with the two static
 * tables, passes them up, makes the header binding a child and marks all dirty. Setting the model
 * or listener only keeps the reference. executeBindings writes the header title from a string
 * resource when the invalidate-all bit 0x8 is set, then runs the header's own pending bindings.
 * These methods read and write mDirtyFlags under the object's lock.
 */
package com.dev.lib_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dev.common.IDataBindingListener;
import com.dev.common.R;
import com.dev.common.databinding.IncludeLeftTitleBinding;
import com.dev.lib_home.BR;
import com.dev.lib_home.vm.SellCalendarViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityHomeSellCalendarResultBindingImpl extends ActivityHomeSellCalendarResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 is the header include, and 2 and 3 are the views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"include_left_title"}, new int[] {1}, new int[] {R.layout.include_left_title});
        // refreshLayout maps to slot 2 and recyclerView to slot 3, matching the casts in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( com.dev.lib_home.R.id.refreshLayout, 2);

        sViewsWithIds.put( com.dev.lib_home.R.id.recyclerView, 3);

    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityHomeSellCalendarResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityHomeSellCalendarResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field; setContainedBinding assigns it to the header binding
        // as field 0.
        super(bindingComponent, root, 1
            , (IncludeLeftTitleBinding) bindings[1]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            );
        setContainedBinding(this.includeId);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once it has been mapped; setRootTag then links this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones initial flags into 0x8 and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Any pending bits are replaced by 0x8 alone; the header is invalidated as well and a later
     * pass is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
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
        // Work pending in the header makes this binding pending, since executeBindings flushes it.
        if (includeId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only vm and listener are accepted; other ids return false, and a value of the wrong type
        // throws ClassCastException at the cast.
        boolean variableSet = true;
            if (BR.vm == variableId) {
                setVm((SellCalendarViewModel) variable);
            }
            else if (BR.listener == variableId) {
                setListener((IDataBindingListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SellCalendarViewModel Vm) {
        // Just stores the model; no dirty bit and no rebind follow.
        this.mVm = Vm;
    }

    @Override
    public void setListener(@Nullable IDataBindingListener Listener) {
        this.mListener = Listener;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the header's bindings share this lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeId((IncludeLeftTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeId(IncludeLeftTitleBinding IncludeId, int fieldId) {
            // A whole-object change (BR._all) from the header sets 0x1; a single property change
            // returns false and leaves the flags as they were.
            if (fieldId != BR._all) {
                return false;
            }
           synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step, so a bit set by another thread
            // afterwards stays for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: with only a header change pending the flags are 0x1, 0x1 & 0x8 is 0, so the
        // title is left alone while the header rebinds below.
        if ((dirtyFlags & 0x8L) != 0) {
            this.includeId.setTitle(getRoot().getResources().getString(R.string.txt_notice_center));
        }
        // The header's bindings run inside this pass, so the title set above shows now.
        executeBindingsOn(this.includeId);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
