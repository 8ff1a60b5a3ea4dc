/*
 * Binds the sell-calendar layout: a root LinearLayout holding an included left-title header, a
 * refreshLayout and a recyclerView. The constructor maps the views through the two static tables,
 * hands them to the parent class, registers the header binding as a child and marks the whole
 * binding dirty. setVm and setListener only store their values. executeBindings sets the header
 * title from a string resource when the invalidate-all bit 0x8 is present and then flushes the
 * header. The methods read and write mDirtyFlags under the object's lock.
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

public class ActivityHomeSellCalendarBindingImpl extends ActivityHomeSellCalendarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 is the header include, and 2 and 3 are the views registered
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"include_left_title"}, new int[] {1}, new int[] {R.layout.include_left_title});
        // refreshLayout goes to slot 2 and recyclerView to slot 3; the constructor casts the slots
        // back in that same order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( com.dev.lib_home.R.id.refreshLayout, 2);

        sViewsWithIds.put( com.dev.lib_home.R.id.recyclerView, 3);

    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityHomeSellCalendarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityHomeSellCalendarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local field, which the header binding occupies as field 0 after
        // setContainedBinding.
        super(bindingComponent, root, 1
            , (IncludeLeftTitleBinding) bindings[1]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            );
        setContainedBinding(this.includeId);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting flags to 0x8 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Overwrites any pending bits with 0x8 alone, invalidates the header too, and schedules a
     * rebind instead of binding right away.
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
        // A pending header pass also makes this binding pending, since executeBindings runs it.
        if (includeId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids other than vm and listener; a wrongly typed value fails at the
        // cast with ClassCastException.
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
        // Stores the model only; no flag is set and no rebind is scheduled.
        this.mVm = Vm;
    }

    @Override
    public void setListener(@Nullable IDataBindingListener Listener) {
        this.mListener = Listener;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The header gets the same owner, so its bindings share this lifecycle.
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
            // Only BR._all from the header sets bit 0x1; any specific property id returns false
            // without touching the flags.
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
            // Taking and clearing the flags in one locked step keeps a bit set by another thread
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // For example, after a header change alone the flags are 0x1, 0x1 & 0x8 is 0, so the title
        // isn't rewritten, yet the header still rebinds below.
        if ((dirtyFlags & 0x8L) != 0) {
            this.includeId.setTitle(getRoot().getResources().getString(R.string.txt_notice_center));
        }
        // Flushes the header's bindings within this pass, so the title set above takes effect now.
        executeBindingsOn(this.includeId);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
