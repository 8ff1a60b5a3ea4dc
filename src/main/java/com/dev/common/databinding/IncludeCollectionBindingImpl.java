/*
 * Binds a CollectionBean onto a collection item layout: the bean's front page URL goes to ivImage
 * and its title goes to tvName. setCollection records bit 0x2 in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the flags under the instance lock, and it pushes
 * the bean's values only when the collection bit or the full-refresh bit 0x4 is set. The
 * constructor maps six view slots from the inflated root and ends with invalidateAll, so the first
 * pass binds whatever collection is current.
 */
package com.dev.common.databinding;

import android.view.View;

import com.dev.common.BR;
import com.dev.common.R;

public class IncludeCollectionBindingImpl extends IncludeCollectionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slot in the bindings array:
     * tv_numbering to 3, tv_issuerName to 4, iv_collect to 5. The constructor casts those same
     * slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_numbering, 3);
        sViewsWithIds.put(R.id.tv_issuerName, 4);
        sViewsWithIds.put(R.id.iv_collect, 5);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bit 0x1 is localImage, 0x2 is collection and 0x4 is a full refresh. Starting at -1 marks
     * every bit dirty until the constructor's invalidateAll narrows it to 0x4. Every read and
     * write takes the instance lock.
     */
    private long mDirtyFlags = -1L;

    public IncludeCollectionBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 is tvName and 2 is ivImage, both found from
        // the layout's bound views, and 3 to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.ivImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with 0x4. The 0x6 mask in
                // executeBindings covers that bit, so every bound view is rewritten.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller knows nothing was set. A value of the wrong
        // type fails with ClassCastException at the cast.
        if (BR.localImage == variableId) {
            setLocalImage((java.lang.Integer) variable);
        }
        else if (BR.collection == variableId) {
            setCollection((com.dev.common.entity.CollectionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocalImage(@androidx.annotation.Nullable java.lang.Integer LocalImage) {
        this.mLocalImage = LocalImage;
    }
    @Override
    public void setCollection(@androidx.annotation.Nullable com.dev.common.entity.CollectionBean Collection) {
        this.mCollection = Collection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.collection);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during the view
            // updates sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String collectionFrontPage = null;
        java.lang.String collectionTitle = null;
        com.dev.common.entity.CollectionBean collection = mCollection;

        // 0x6 is the collection bit 0x2 OR the full-refresh bit 0x4. Example: after setCollection
        // alone the flags are 0x2, and 0x2 & 0x6 = 2, so the views update. Flags of 0x1 alone give
        // 0, and nothing is written.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null collection both strings stay null, so the image helper receives a
                // null URL and tvName's text is set to null.
                if (collection != null) {
                    // read collection.frontPage
                    collectionFrontPage = collection.getFrontPage();
                    // read collection.title
                    collectionTitle = collection.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.dev.common.util.BindingAdapterUtils.bindImageViewUrl(this.ivImage, collectionFrontPage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, collectionTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the super constructor receives 0. There is never
        // a field change to react to.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): localImage
        flag 1 (0x2L): collection
        flag 2 (0x4L): null
    flag mapping end*/
}
