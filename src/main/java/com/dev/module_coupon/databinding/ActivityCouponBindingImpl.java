/*
 * Binds activity_coupon, whose root holds an included include_back_left_title layout as a child
 * binding beside the refresh layout and the list. The listener variable drives the child's back
 * click through a reused OnClickListenerImpl. The rebind-all pass also sets the child's title from
 * the buy_first string. The child is watched as local field 0, so a whole change in it sets bit
 * 0x1, and each executeBindings ends by running the child's bindings through executeBindingsOn.
 */
package com.dev.module_coupon.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dev.module_coupon.BR;

public class ActivityCouponBindingImpl extends ActivityCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the include, 2 refreshLayout and 3 recyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under the view in slot 0, and slot 1 receives its binding object rather
        // than a plain View.
        sIncludes.setIncludes(0, 
            new String[] {"include_back_left_title"},
            new int[] {1},
            new int[] {com.dev.common.R.layout.include_back_left_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dev.module_coupon.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.dev.module_coupon.R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.dev.common.databinding.IncludeBackLeftTitleBinding mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public ActivityCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the included binding; setContainedBinding registers it
        // as field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.dev.common.databinding.IncludeBackLeftTitleBinding) bindings[1];
        // Registering the child makes its changes reach this binding's onFieldChange.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the rebind-all bit here. The child is invalidated too, so both rebuild on
                // the next pass.
                mDirtyFlags = 0x8L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes this binding pending as well, even when mDirtyFlags is zero.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // listener is checked before vm, and any other id returns false.
        if (BR.listener == variableId) {
            setListener((com.dev.common.IDataBindingListener) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.dev.module_coupon.vm.CouponViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 marks the listener and is one of the two bits tested by the 0xa mask in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setVm(@Nullable com.dev.module_coupon.vm.CouponViewModel Vm) {
        // Only stores the model, with no flag and no rebind, since no expression reads vm.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that the included layout follows the same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView1((com.dev.common.databinding.IncludeBackLeftTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMboundView1(com.dev.common.databinding.IncludeBackLeftTitleBinding MboundView1, int fieldId) {
        // Only a whole-object change of the child (BR._all) is accepted; any other field id
        // returns false and causes no rebind.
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
            mDirtyFlags = 0;
        }
        com.dev.common.IDataBindingListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        // 0xa is 0x8 | 0x2, the rebind-all bit or the listener bit. For example, after setListener
        // with a non-null listener the flags hold 0x2, and 0x2 & 0xa = 2, so the wrapper is built
        // or reused.
        if ((dirtyFlags & 0xaL) != 0) {
                if (listener != null) {
                    // One OnClickListenerImpl is kept in a field and refilled on each pass.
                    // setValue returns null for a null listener, so the local stays null.
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {
            // A null listener passes null, which removes any earlier back click handler.
            this.mboundView1.setOnBackClick(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The title depends on no variable, so it is set only on a rebind-all pass.
            this.mboundView1.setTitle(getRoot().getResources().getString(com.dev.common.R.string.buy_first));
        }
        // Runs the child's pending bindings after this pass has written the title and click
        // handler into it.
        executeBindingsOn(mboundView1);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue hands this instance out only while value is non-null.
         */
        private com.dev.common.IDataBindingListener value;
        /**
         * Returning this lets executeBindings assign the result straight to the click handler.
         */
        public OnClickListenerImpl setValue(com.dev.common.IDataBindingListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the wrapped IDataBindingListener.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mboundView1
        flag 1 (0x2L): listener
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
