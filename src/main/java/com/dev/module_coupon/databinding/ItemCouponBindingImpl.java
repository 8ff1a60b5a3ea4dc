/*
 * Binds one coupon row by storing a coupon bean and copying its name, detail, status text, expiry
 * date, and the use button's text and visibility into the row's views. Changes are recorded as
 * bits in a dirty-flag word guarded by the object's lock. invalidateAll and setData set bits and
 * request a rebind. executeBindings later takes and clears the flags, and it writes the views only
 * when bit 0x1 or 0x2 is set.
 */
package com.dev.module_coupon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dev.common.util.CollectionUtils;
import com.dev.module_coupon.BR;

public class ItemCouponBindingImpl extends ItemCouponBinding {

    /**
     * Both stay null, so mapBindings is given no included layouts and no id lookup table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects six views into an array, indices 0 to 5, which the private
        // constructor below casts and assigns; the count must cover every index it reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here is the number of observable fields this binding watches, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the tags of the root and of each bound view to null once mapBindings has
        // collected them into the array.
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDescribe.setTag(null);
        this.tvStart.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUseImmediately.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, after every view field is assigned, so the first
        // executeBindings pass finds all views ready and writes them even before any coupon is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 marks a full rebind and replaces the initial
                // all-ones value, and since executeBindings tests the mask 0x3, a dropped 0x1 bit
                // is still covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed; the flags are read under the same
            // lock the setters use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted; for any other id nothing is stored and false tells
        // the caller this layout has no such variable.
        if (BR.data == variableId) {
            setData((com.dev.common.entity.CouponListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dev.common.entity.CouponListBean Data) {
        // The field is written before the flag bit so the pending rebind reads the new bean; bit
        // 0x1 alone passes the 0x3 test in executeBindings.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes made inside the bean reach the views
        // only through another setData or invalidateAll call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setData arriving during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dev.common.entity.CouponListBean data = mData;
        java.lang.String dataDetail = null;
        java.lang.String dataStatus = null;
        int dataStatusInt0Visible8 = 0;
        java.lang.String dataExpiryDateActivatioNDaysAgoExpiryDate = null;
        java.lang.String dataName = null;
        java.lang.String dataStatusInt1UseTextDataStatusDataStatus = null;
        java.lang.String dataStatusDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean every text below stays null, yet the status helpers still run,
            // receiving a null status.
            if (data != null) {
                // read data.detail
                dataDetail = data.getDetail();
                // read data.status
                dataStatus = data.getStatus();
                // read data.expiryDate
                dataExpiryDateActivatioNDaysAgoExpiryDate = data.getExpiryDate();
                // read data.name
                dataName = data.getName();
                // read data.statusDesc
                dataStatusDesc = data.getStatusDesc();
            }


            // read CollectionUtils.isUse(data.status)
            boolean dataStatusBoolean = CollectionUtils.isUse(dataStatus);
            // read CollectionUtils.getUseText(data.status)
            dataStatusInt1UseTextDataStatusDataStatus = CollectionUtils.getUseText(dataStatus);
            // read ("有效期至 ") + (data.expiryDate)
            dataExpiryDateActivatioNDaysAgoExpiryDate = ("有效期至 ") + (dataExpiryDateActivatioNDaysAgoExpiryDate);

            if((dirtyFlags & 0x3L) != 0) {
                if(dataStatusBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read !(CollectionUtils.isUse(data.status)) ? View.GONE : View.VISIBLE
                dataStatusInt0Visible8 = ((dataStatusBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All the writes share the one 0x3 check, so any change resets every text and the
            // button visibility together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataExpiryDateActivatioNDaysAgoExpiryDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescribe, dataDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, dataStatusDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUseImmediately, dataStatusInt1UseTextDataStatusDataStatus);
            this.tvUseImmediately.setVisibility(dataStatusInt0Visible8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
