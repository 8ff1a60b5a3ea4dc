/*
 * Concrete binding for activity_compound. The constructor maps the layout's views by slot index,
 * then invalidateAll marks everything dirty and schedules the first pass. Setters set bits in
 * mDirtyFlags, and executeBindings takes and clears those bits under a lock, then pushes only the
 * affected values. The listener is wrapped once in a reusable OnClickListenerImpl and wired as the
 * title bar's back click, and a full rebind also sets the title text. The view model is stored but
 * drives no view.
 */
package com.dev.lib_compound.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dev.common.IDataBindingListener;
import com.dev.common.R;
import com.dev.lib_compound.BR;

public class ActivityCompoundBindingImpl extends ActivityCompoundBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the included title bar, 2 the refresh layout and 3 the
        // list; slot 1 is filled by inflating include_back_left_title.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_back_left_title"},
            new int[] {1},
            new int[] {com.dev.common.R.layout.include_back_left_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dev.lib_compound.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.dev.lib_compound.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public ActivityCompoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCompoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dev.common.databinding.IncludeBackLeftTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        // Registers the included binding so that its changes and rebinds follow this one.
        setContainedBinding(this.includeId);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings reads 0x8 as a full rebind; assigning instead of OR-ing drops
                // partial bits, which a full rebind covers anyway.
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
        else {
            // Unknown ids return false, which tells the caller the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dev.lib_compound.vm.CompoundViewModel Vm) {
        // Sets no dirty bit and requests no rebind, so changing the view model alone never
        // refreshes a view.
        this.mVm = Vm;
    }
    public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x4 is the listener bit; executeBindings rewires the back click when 0x4 or 0x8 is
            // set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that LiveData in the included layout is observed with the same owner.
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
            // The flags are copied and then cleared under the lock, so setters that run meanwhile
            // add bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl listenerOnClickListener = null;
        IDataBindingListener listener = mListener;

        // 0xc: listener changed or full rebind
        if ((dirtyFlags & 0xcL) != 0) {
                // A null listener leaves listenerOnClickListener null, which clears the back click
                // below.
                if (listener != null) {
                    // The wrapper is created once and reused, so later rebinds give the title bar
                    // the same object with a new delegate.
                    OnClickListenerImpl oldListener = mListenerOnClickAndroidViewViewOnClickListener;
                    if (oldListener == null) {
                        oldListener = new OnClickListenerImpl();
                        mListenerOnClickAndroidViewViewOnClickListener = oldListener;
                    }
                    listenerOnClickListener = oldListener.setValue(listener);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.includeId.setOnBackClick(listenerOnClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The string resource is read only on a full rebind (0x8); a listener change leaves
            // the title alone.
            this.includeId.setTitle(getRoot().getResources().getString(R.string.synthetic_work));
        }
        // Runs the title bar's pending bindings now, after its setters above have marked it dirty.
        executeBindingsOn(includeId);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dev.common.IDataBindingListener value;
        public OnClickListenerImpl setValue(com.dev.common.IDataBindingListener value) {
            this.value = value;
            // Returns null for a null delegate, so callers attach no click listener at all.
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
