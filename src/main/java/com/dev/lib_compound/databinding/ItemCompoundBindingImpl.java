/*
 * Binds one CompoundListBean to a list-item layout through Android data binding. setData stores
 * the bean and sets dirty bit 0x1, and invalidateAll sets bit 0x2; both then request a rebind.
 * executeBindings takes a snapshot of the dirty flags and clears them under the object lock. It
 * then reads the title, image URL and start/end times from the bean and writes them into the image
 * view, the title text and a time-range text view. mDirtyFlags is the only state shared between
 * the setters and the rebind pass, and every access to it goes through synchronized(this).
 */
package com.dev.lib_compound.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dev.common.util.BindingAdapterUtils;
import com.dev.lib_compound.BR;
import com.dev.lib_compound.R;

public class ItemCompoundBindingImpl extends ItemCompoundBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_arrow gets slot 4, so mapBindings puts it at bindings[4] and it reaches the
        // superclass as the first ImageView; no expression is bound to it.
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final TextView mboundView3;

    public ItemCompoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, indexes 0 to 4: root layout 0, image 1, title 2, time text 3, arrow 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCompoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );

        // Tags left on the views from view lookup are cleared once each view is held in a field.
        ivImage.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView3 = (android.widget.TextView) bindings[3];
        mboundView3.setTag(null);
        tvTitle.setTag(null);
        setRootTag(root);
        // Guarantees a first binding pass even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough: executeBindings tests the mask 0x3, so either bit alone
            // triggers the full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.data is accepted, and any other id returns false; a value of the wrong type
        // fails on the cast.
        if (BR.data == variableId) {
            setData((com.dev.lib_compound.entity.CompoundListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.dev.lib_compound.entity.CompoundListBean data) {
        this.mData = data;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a setData that arrives
            // mid-pass sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dev.lib_compound.entity.CompoundListBean data = mData;
        java.lang.String dataStartTime = null;
        java.lang.String dataTitle = null;
        java.lang.String dataEndTime = null;
        java.lang.String dataGetImageUrl = null;
        java.lang.String dataStartTimeDataEndTime = null;

        // 0x3 covers both the data bit and the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data all four strings stay null, and the concatenation yields "null —
                // null"; startTime "10:00" with a null endTime gives "10:00 — null".
                if (data != null) {
                    // read data.getStartTime()
                    dataStartTime = data.getStartTime();
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                    // read data.getImageUrl()
                    dataGetImageUrl = data.getImageUrl();
                    // read data.getEndTime()
                    dataEndTime = data.getEndTime();
                }


                // read data.getStartTime() + " — " + data.getEndTime()
                dataStartTimeDataEndTime = dataStartTime + " — " + dataEndTime;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapterUtils.bindImageViewUrl(this.ivImage, dataGetImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataStartTimeDataEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }

}
