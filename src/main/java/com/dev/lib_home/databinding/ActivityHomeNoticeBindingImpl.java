/*
 * Binds the notice screen's layout: a root LinearLayout that holds an included left-title header,
 * a view_line view, a tabLayout and a viewPager2. The constructor collects these views with
 * mapBindings from the two static tables, passes them to the parent class, registers the header's
 * binding as a child and marks everything dirty. Setting the model or listener only stores it.
 * View work happens in executeBindings, which writes the header title when the invalidate-all bit
 * is set and then flushes the header's own bindings. mDirtyFlags is the state these methods share,
 * and they read and write it under the object's lock.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dev.common.IDataBindingListener;
import com.dev.common.R;
import com.dev.common.databinding.IncludeLeftTitleBinding;
import com.dev.lib_home.BR;
import com.dev.lib_home.vm.NoticeViewModel;
import com.google.android.material.tabs.TabLayout;

public class ActivityHomeNoticeBindingImpl extends ActivityHomeNoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the bindings array: slot 0 is the root, slot 1 is the header include,
        // and slots 2 to 4 are the views registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"include_left_title"}, new int[] {1}, new int[] {R.layout.include_left_title});
        // Each id maps to its slot in the bindings array, and the constructor casts them back from
        // those slots: view_line to 2, tabLayout to 3, viewPager2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( com.dev.lib_home.R.id.view_line, 2);

        sViewsWithIds.put( com.dev.lib_home.R.id.tabLayout, 3);

        sViewsWithIds.put( com.dev.lib_home.R.id.viewPager2, 4);

    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityHomeNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHomeNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field; setContainedBinding gives it to the header
        // binding as field 0, which is the field onFieldChange handles.
        super(bindingComponent, root, 1
            , (IncludeLeftTitleBinding) bindings[1]
            , (TabLayout) bindings[3]
            , (View) bindings[2]
            , (ViewPager2) bindings[4]
            );
        setContainedBinding(this.includeId);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once it has been mapped, and setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the single invalidate-all bit and schedules
        // the first binding pass.
        invalidateAll();
    }

    /**
     * Sets only bit 0x8 and drops any other pending bits, then invalidates the header too so both
     * rebind on the next pass; requestRebind schedules executeBindings instead of running it here.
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
        // The header's pending work counts as this binding's, because executeBindings flushes it.
        if (includeId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than vm or listener, so callers can tell the variable
        // isn't in this layout; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
            if (BR.vm == variableId) {
                setVm((NoticeViewModel) variable);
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
    public void setVm(@Nullable NoticeViewModel Vm) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    public void setListener(@Nullable IDataBindingListener Listener) {
        this.mListener = Listener;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the header so its bindings follow the same lifecycle.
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
            // Only a whole-object change (BR._all) from the header sets bit 0x1; a single property
            // id returns false and leaves the flags alone.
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
            // The snapshot and the clear happen together under the lock, so a bit set by another
            // thread after this point survives for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only the invalidate-all bit sets the title: after a header change alone the flags are
        // 0x1, 0x1 & 0x8 is 0, and the title is skipped while the header still rebinds below.
        if ((dirtyFlags & 0x8L) != 0) {
            this.includeId.setTitle(getRoot().getResources().getString(R.string.txt_notice_center));
        }
        // Runs the header's pending bindings in this same pass, so the title written above reaches
        // its views now.
        executeBindingsOn(this.includeId);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
