/*
 * Connects a MainViewModel to the activity_main layout, which has no binding expressions: the view
 * model is stored for getVm, and rebinding only clears the dirty flags. Views are located by id
 * into a three-slot array whose root, pager and tab bar become the fields.
 */
package com.dev.lib_main.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.lib_main.BR;
import com.dev.lib_main.R;
import com.dev.lib_main.vm.MainViewModel;

@SuppressWarnings("unchecked")
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // These slot numbers match the indexes read in the private constructor: 1 for the pager
        // and 2 for the tab bar.
        sViewsWithIds.put(R.id.viewPager2, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
    }

    /**
     * Starts nonzero so pending work is reported before the first bind; invalidateAll then sets
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @SuppressLint({"RestrictedApi", "SetTextI18n"})
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the initial bind, which clears the flags so hasPendingBindings turns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Any other variable id returns false, telling the caller this layout does not declare
            // it.
            setVm((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MainViewModel Vm) {
        // Only stores the reference; no flag is set and no rebind is requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is applied to the views; clearing the flags under the lock ends the pending
        // state reported by hasPendingBindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
