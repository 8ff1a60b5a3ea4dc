/*
 * Concrete binding for the blind-box list screen. It maps the layout's views into slots, and on
 * each rebind it wires the header's back button to the listener and sets the header title from a
 * string resource. Setters and field-change callbacks record what changed as bits in mDirtyFlags
 * while holding the object lock, then request a rebind. executeBindings later snapshots and clears
 * those bits and updates only the views they cover. The included header is a nested binding that
 * is invalidated, checked for pending work and executed together with this one.
 */
package com.dev.lib_box.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.common.R;
import com.dev.lib_box.BR;

public class ActivityBlindBoxBindingImpl extends ActivityBlindBoxBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 4 slots in total. Slot 0 is the root, which includes include_back_left_title
        // into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"include_back_left_title"}, new int[]{1},
                new int[]{R.layout.include_back_left_title});
        sViewsWithIds = new SparseIntArray();
        // refreshLayout and recyclerView have ids but no binding expressions, so they are only
        // located and stored in slots 2 and 3.
        sViewsWithIds.put(com.dev.lib_box.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.dev.lib_box.R.id.recyclerView, 3);
    }

    /**
     * Bits used here: 0x1 for a header change, 0x4 for a new listener, and 0x8 for a full refresh.
     * The field starts as all ones, and the constructor's invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * One adapter is kept across rebinds, so the View.OnClickListener object is created once and
     * only its target listener changes.
     */
    @Nullable
    private ActivityBlindBoxBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public ActivityBlindBoxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 4 slot objects that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityBlindBoxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one observable slot: slot 0, the included header binding.
        super(bindingComponent, root, 1
                , (com.dev.common.databinding.IncludeBackLeftTitleBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        );
        // Registers the header as a child of this binding, so its rebinds run as part of this
        // binding's rebinds.
        this.setContainedBinding(this.includeId);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets both the title and the back handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing. 0x8 is the full-refresh bit, and both masks in
            // executeBindings contain it (0xc and 0x8).
            mDirtyFlags = 0x8L;
        }
        // The header is invalidated too, because executeBindings runs its pending bindings from
        // here.
        includeId.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if this binding or the nested header still has dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, so callers can tell that the variable does not belong to
        // this layout.
        if (BR.vm == variableId) {
            setVm((com.dev.lib_box.vm.BlindBoxViewModel) variable);
        } else if (BR.listener == variableId) {
            setListener((com.dev.common.IDataBindingListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.dev.lib_box.vm.BlindBoxViewModel Vm) {
        // The view model is only stored. executeBindings reads nothing from mVm.
        this.mVm = Vm;
    }

    @Override
    public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // The 0x4 bit falls within the 0xc mask, so the next executeBindings rewires the back
            // button.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding, then schedules executeBindings through
        // requestRebind.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so that the nested header observes the same owner.
        includeId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the header, and any other id returns false.
                return onChangeIncludeId((com.dev.common.databinding.IncludeBackLeftTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeId(com.dev.common.databinding.IncludeBackLeftTitleBinding IncludeId, int fieldId) {
        // Only a whole-object change (BR._all) dirties the header bit; a property-specific id
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dev.common.IDataBindingListener listener = mListener;
        android.view.View.OnClickListener listenerOnClickAndroidViewViewOnClickListener = null;

        // 0xc is the listener bit 0x4 combined with the full-refresh bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null listener the handler stays null, and the header receives null as its
                // back handler.
                if (listener != null) {
                    // read listener::onClick
                if (this.mListenerOnClickAndroidViewViewOnClickListener == null) {
                    this.mListenerOnClickAndroidViewViewOnClickListener = new ActivityBlindBoxBindingImpl.OnClickListenerImpl();
                }
                listenerOnClickAndroidViewViewOnClickListener = this.mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.includeId.setOnBackClick(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The title is set only on a full refresh. R refers to com.dev.common.R here, so the
            // string comes from the common module's resources.
            this.includeId.setTitle(getRoot().getResources().getString(R.string.be_opened_blind_box));
        }
        // Runs the header's pending bindings immediately after its inputs have been set.
        executeBindingsOn(includeId);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.dev.common.IDataBindingListener value;
        public ActivityBlindBoxBindingImpl.OnClickListenerImpl setValue(com.dev.common.IDataBindingListener value) {
            this.value = value;
            // Returning null for a null target lets the caller pass no handler at all, rather than
            // one that would forward to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view on, so a single listener can tell which view was clicked.
            this.value.onClick(arg0); 
        }
    }
}
