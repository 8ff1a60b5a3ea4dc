/*
 * Keeps the views of item_blind_box in step with a BlindBoxBean. setData records the bean, sets a
 * dirty bit and asks for a rebind. executeBindings later takes and clears the bits under the lock,
 * reads the bean's front page, name and num, and hands them to the image view and the two text
 * views. mDirtyFlags is the state shared between the setters and executeBindings, guarded by
 * synchronizing on this.
 */
package com.dev.lib_box.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dev.lib_box.BR;

public class ItemBlindBoxBindingImpl extends ItemBlindBoxBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no views with IDs, so mapBindings finds all four views
        // by their binding tags and returns them in slots 0 to 3.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables

    public ItemBlindBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBlindBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so the views are filled even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full refresh; executeBindings tests the mask 0x3, so this bit
                // alone refreshes all three views.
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
        // Only the data variable is recognised; any other id returns false and changes nothing.
        if (BR.data == variableId) {
            setData((com.dev.common.entity.BlindBoxBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dev.common.entity.BlindBoxBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bits accumulate with OR until executeBindings clears them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags in one locked step means a setData that lands during
            // binding sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        com.dev.common.entity.BlindBoxBean data = mData;
        java.lang.String dataFrontPage = null;
        java.lang.String dataName = null;
        java.lang.String dataNum = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves all three strings null, so the views are bound to null rather
                // than skipped.
                if (data != null) {
                    // read data.getFrontPage()
                    dataFrontPage = data.getFrontPage();
                    // read data.getName()
                    dataName = data.getName();
                    // read data.getNum()
                    dataNum = data.getNum();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setData(bean) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
            // bean's values are pushed here.
            com.dev.common.util.BindingAdapterUtils.bindImageViewUrl(this.mboundView1, dataFrontPage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
