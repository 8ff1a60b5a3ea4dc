/*
 * Binds a SeriesListBean to a layout made of a ConstraintLayout root and one ImageView, whose
 * image comes from the bean's front page value. Callers hand over the bean through setVariable or
 * setData, which set a dirty bit and request a rebind. executeBindings later takes and clears the
 * dirty bits under the object's lock and pushes the value into the image view. The constructor
 * maps the two views, clears their tags and calls invalidateAll, so the first binding pass always
 * runs.
 */
package com.dev.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.common.BR;
import com.dev.common.entity.SeriesListBean;
import com.dev.common.util.BindingAdapterUtils;

public class ItemCollectionCollBindingImpl extends ItemCollectionCollBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;

    public ItemCollectionCollBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root's two bound views into an array, with index 0 the root layout and index 1
        // the image; there are no included layouts or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCollectionCollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first executeBindings pass binds the image even if
        // setData is never called; in that case the adapter receives a null URL.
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
        // Only the data variable is known; any other id leaves state untouched and returns false.
        if (BR.data == variableId) {
            setData((SeriesListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable SeriesListBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Reading and zeroing the flags in one locked step means a setData that lands during
            // binding sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        SeriesListBean data = mData;
        String dataFrontPage = null;

        // 0x3 covers both the data bit and the invalidate bit, so either a new bean or
        // invalidateAll rebinds the image.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    dataFrontPage = data.getFrontPage();
                }

                BindingAdapterUtils.bindImageViewUrl(this.mboundView1, dataFrontPage);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll assigns 0x2 over it before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
