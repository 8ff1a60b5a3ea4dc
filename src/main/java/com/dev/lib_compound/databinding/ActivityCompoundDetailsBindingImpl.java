/*
 * Concrete binding for activity_compound_details. The constructor maps five view slots, then
 * invalidateAll sets the full-rebind bit and schedules the first pass. setListener and setData set
 * their own bits in mDirtyFlags, and executeBindings consumes those bits under a lock to decide
 * what to refresh. The listener, wrapped in a reused OnClickListenerImpl, serves as both the title
 * bar's back click and tvCompound's click. The bean's diff value goes to XCompoundUtils, which
 * picks tvCompound's background and text color. The title is set only on a full rebind, and the
 * view model drives no view.
 */
package com.dev.lib_compound.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dev.common.IDataBindingListener;
import com.dev.common.R;
import com.dev.common.util.BindingAdapterUtils;
import com.dev.lib_compound.BR;
import com.dev.lib_compound.entity.CompoundDetailsBean;
import com.dev.lib_compound.utils.XCompoundUtils;

public class ActivityCompoundDetailsBindingImpl extends ActivityCompoundDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 tvCompound, 2 the included title bar, 3 the refresh layout
        // and 4 the list; only slot 2 comes from an include.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_back_left_title"},
            new int[] {2},
            new int[] {com.dev.common.R.layout.include_back_left_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dev.lib_compound.R.id.refreshLayout, 3);
        sViewsWithIds.put(com.dev.lib_compound.R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public ActivityCompoundDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCompoundDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dev.common.databinding.IncludeBackLeftTitleBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        setContainedBinding(this.includeId);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the lookup tag on tvCompound once the view has been found.
        this.tvCompound.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings reads 0x10 as a full rebind; assigning instead of OR-ing drops
                // partial bits, which a full rebind covers anyway.
                mDirtyFlags = 0x10L;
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
        // Pending work in the included title bar also counts as pending here.
        if (includeId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.dev.lib_compound.vm.CompoundViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.dev.common.IDataBindingListener) variable);
        }
        else if (BR.data == variableId) {
            setData((com.dev.lib_compound.entity.CompoundDetailsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dev.lib_compound.vm.CompoundViewModel Vm) {
        // Sets no dirty bit, so changing the view model alone never refreshes a view.
        this.mVm = Vm;
    }
    public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x4 is the listener bit; both click targets are rewired when 0x4 or 0x10 is set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setData(@Nullable com.dev.lib_compound.entity.CompoundDetailsBean Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x8 is the data bit; background and text color are recomputed when 0x8 or 0x10 is
            // set.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeId((com.dev.common.databinding.IncludeBackLeftTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeId(com.dev.common.databinding.IncludeBackLeftTitleBinding IncludeId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and then cleared under the lock, so setters that run meanwhile
            // add bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        int textColor = 0;
        IDataBindingListener listener = mListener;
        CompoundDetailsBean data = mData;
        java.lang.String dataDiff = null;
        Drawable background = null;
        OnClickListenerImpl listenerOnClickListener = null;

        // 0x14: listener changed or full rebind
        if ((dirtyFlags & 0x14L) != 0) {
                // Without a listener, listenerOnClickListener stays null and both click targets
                // lose their handlers below.
                if (listener != null) {
                    OnClickListenerImpl oldListener = mListenerOnClickAndroidViewViewOnClickListener;
                    if (oldListener == null) {
                        // The wrapper is created once and reused, so later rebinds only swap its
                        // delegate.
                        oldListener = new OnClickListenerImpl();
                        mListenerOnClickAndroidViewViewOnClickListener = oldListener;
                    }
                    listenerOnClickListener = oldListener.setValue(listener);
                }
        }
        // 0x18: data changed or full rebind
        if ((dirtyFlags & 0x18L) != 0) {
                // A null bean leaves dataDiff null, and that null reaches both XCompoundUtils
                // calls.
                if (data != null) {
                    dataDiff = data.getDiff();
                }
                boolean compound = XCompoundUtils.isCompound(dataDiff);
                java.lang.Integer compoundColor = XCompoundUtils.getCompoundColor(dataDiff);
            // Records the chosen branch in the local flags copy only; mDirtyFlags is not touched.
            if((dirtyFlags & 0x18L) != 0) {
                if(compound) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // If isCompound returns true, the rectangle_solid_radius5_10 shape is used;
                // otherwise rectangle_solid_radius5_3 is used. Both come from the common module's
                // resources.
                background = AppCompatResources.getDrawable(tvCompound.getContext(),
                        compound ? R.drawable.rectangle_solid_radius5_10 : R.drawable.rectangle_solid_radius5_3);
                // safeUnbox turns a null color into 0, a fully transparent color int, instead of
                // throwing.
                textColor = ViewDataBinding.safeUnbox(compoundColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.includeId.setOnBackClick(listenerOnClickListener);
            // One wrapper instance serves both views, and each click reaches the listener with the
            // clicked View.
            BindingAdapterUtils.setOnClick(this.tvCompound, listenerOnClickListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The title string comes from the common module and is set only on a full rebind.
            this.includeId.setTitle(getRoot().getResources().getString(R.string.synthesis));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Background and text color are applied together, and only when data changed or on a
            // full rebind.
            ViewBindingAdapter.setBackground(this.tvCompound, background);
            this.tvCompound.setTextColor(textColor);
        }
        // Runs the title bar's pending bindings after the setters above have marked it dirty.
        executeBindingsOn(includeId);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dev.common.IDataBindingListener value;
        public OnClickListenerImpl setValue(com.dev.common.IDataBindingListener value) {
            this.value = value;
            // Returns null for a null delegate, so no click listener gets attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the shared listener.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
