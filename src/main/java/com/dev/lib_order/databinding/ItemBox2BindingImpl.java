/*
 * Fills one row from a BlindBoxOrderBean: an ImageView gets the bean's frontPage through
 * BindingAdapterUtils.bindImageViewUrl, and a TextView gets its title. setData stores the bean,
 * sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings swaps the
 * flags out under the lock; if either bit is set, it reads both getters and writes both views. The
 * views change on the next binding pass, or at once if the caller runs executePendingBindings.
 */
package com.dev.lib_order.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dev.lib_order.BR;

public class ItemBox2BindingImpl extends ItemBox2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, the three views are found by their binding tags as slots 0, 1 and 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables

    public ItemBox2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root LinearLayout, the ImageView and the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBox2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        // Each captured view has its tag cleared once it has been stored in its field.
        this.mboundView2.setTag(null);
        setRootTag(root);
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
        if (BR.data == variableId) {
            setData((com.dev.lib_order.entity.BlindBoxOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.dev.lib_order.entity.BlindBoxOrderBean Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs so that a pending rebind-all bit 0x2 is kept alongside the data bit.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that data changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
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
        com.dev.lib_order.entity.BlindBoxOrderBean data = mData;
        java.lang.String dataFrontPage = null;
        java.lang.String dataTitle = null;
        // 0x3 joins the data bit 0x1 and the rebind-all bit 0x2. For example, after setData the
        // flags are 0x1, and 0x1 & 0x3 = 1, so both getters run.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean both strings stay null, and null is written to both views.
                if (data != null) {
                    dataFrontPage = data.getFrontPage();
                    dataTitle = data.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            com.dev.common.util.BindingAdapterUtils.bindImageViewUrl(this.mboundView1, dataFrontPage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
