/*
 * Implements the back-and-title bar binding. Each setter stores its variable, sets one bit in
 * mDirtyFlags, notifies property observers and asks ViewDataBinding to rebind. The later
 * executeBindings pass copies and clears those bits and updates only the views they affect: the
 * back image, the end image and the title. The flag table at the end of the class maps bits to
 * variables, and bit 0x40 marks everything stale. The constructor maps the inflated tree and calls
 * invalidateAll, so the first pass writes every view, and mDirtyFlags is touched only while
 * synchronized on the instance.
 */
package com.dev.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.common.BR;

public class IncludeBackLeftTitleRightImgBindingImpl extends IncludeBackLeftTitleRightImgBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nothing is included and no view is looked up by id; every bound view is located through
        // its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeBackLeftTitleRightImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array by binding index: 0 is the root ConstraintLayout, 1
        // the back image, 2 the title and 3 the end image, and the private constructor casts each
        // slot to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeBackLeftTitleRightImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the mapping step used to locate each bound view.
        this.ivBack.setTag(null);
        this.ivEnd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x40 is enough because every mask tested in executeBindings
                // includes 0x40, so the next pass rewrites all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to the typed setter; an unknown id returns false, and a value of the
        // wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.endImg == variableId) {
            setEndImg((Integer) variable);
        }
        else if (BR.isEnd == variableId) {
            setIsEnd((Boolean) variable);
        }
        else if (BR.onEndClick == variableId) {
            setOnEndClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.onBackClick == variableId) {
            setOnBackClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.endBtn == variableId) {
            setEndBtn((String) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEndImg(@Nullable Integer EndImg) {
        this.mEndImg = EndImg;
        synchronized(this) {
            // Marks the bit under the lock, then notifies and schedules outside it. For example,
            // passing a drawable id sets 0x1, so the next pass runs only the 0x41-masked steps and
            // reloads the end image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.endImg);
        super.requestRebind();
    }
    public void setIsEnd(@Nullable Boolean IsEnd) {
        this.mIsEnd = IsEnd;
        synchronized(this) {
            // Bit 0x2 drives the 0x42-masked steps: unboxing isEnd and setting the end image's
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isEnd);
        super.requestRebind();
    }
    public void setOnEndClick(@Nullable android.view.View.OnClickListener OnEndClick) {
        this.mOnEndClick = OnEndClick;
        synchronized(this) {
            // Bit 0x4 selects only the step that reattaches the end image's listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onEndClick);
        super.requestRebind();
    }
    public void setOnBackClick(@Nullable android.view.View.OnClickListener OnBackClick) {
        this.mOnBackClick = OnBackClick;
        synchronized(this) {
            // Bit 0x8 selects only the step that reattaches the back image's listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onBackClick);
        super.requestRebind();
    }
    public void setEndBtn(@Nullable String EndBtn) {
        this.mEndBtn = EndBtn;
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x20 triggers only the title step, whose mask is 0x60.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter running during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer endImg = mEndImg;
        java.lang.Boolean isEnd = mIsEnd;
        android.view.View.OnClickListener onEndClick = mOnEndClick;
        android.view.View.OnClickListener onBackClick = mOnBackClick;
        java.lang.String title = mTitle;
        int androidxDatabindingViewDataBindingSafeUnboxEndImg = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEnd = false;

        if ((dirtyFlags & 0x41L) != 0) {
            // safeUnbox turns a null endImg into 0, so the image call always receives an int.
            androidxDatabindingViewDataBindingSafeUnboxEndImg = androidx.databinding.ViewDataBinding.safeUnbox(endImg);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // A null isEnd unboxes to false, which later hides the end image.
            androidxDatabindingViewDataBindingSafeUnboxIsEnd = androidx.databinding.ViewDataBinding.safeUnbox(isEnd);
            if((dirtyFlags & 0x42L) != 0) {
                // Records the chosen visibility branch in the local flags, as bits 0x100 and 0x80
                // in the table below.
                if(androidxDatabindingViewDataBindingSafeUnboxIsEnd) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // A listener is reapplied only when its own bit or the all-stale bit is set; a null
            // listener is passed on as is.
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.ivBack, onBackClick);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.ivEnd, onEndClick);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            com.dev.common.util.BindingAdapterUtils.bingLocalSrcImageResource(this.ivEnd, androidxDatabindingViewDataBindingSafeUnboxEndImg);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // INVISIBLE keeps the end image's space in the layout; setIsEnd(true) gives VISIBLE,
            // while false or null gives INVISIBLE.
            this.ivEnd.setVisibility(((androidxDatabindingViewDataBindingSafeUnboxIsEnd) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE)));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A null title is passed through to the TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): endImg
        flag 1 (0x2L): isEnd
        flag 2 (0x4L): onEndClick
        flag 3 (0x8L): onBackClick
        flag 4 (0x10L): endBtn
        flag 5 (0x20L): title
        flag 6 (0x40L): null
        flag 7 (0x80L): isEnd ? View.VISIBLE : View.INVISIBLE, false branch
        flag 8 (0x100L): isEnd ? View.VISIBLE : View.INVISIBLE, true branch
    flag mapping end*/
}
