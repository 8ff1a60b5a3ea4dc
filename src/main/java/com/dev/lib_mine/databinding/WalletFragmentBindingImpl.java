/*
 * Binds the wallet layout's views to a click listener. The constructor pulls the views out of the
 * inflated tree into fields. setListener records a dirty bit and schedules a rebind, and
 * executeBindings later hands one shared OnClickListenerImpl to the avatar and three image views.
 * A 64-bit dirty mask, guarded by synchronizing on this, is the only state the setters and the
 * binding pass share. The vm variable is stored but feeds no view.
 */
package com.dev.lib_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dev.lib_mine.BR;

public class WalletFragmentBindingImpl extends WalletFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view found only by id to its slot in the bindings array. Slots 0 to 4 hold the
        // root and the views tagged for binding, so these take slots 5 to 9, which is why
        // mapBindings is given a size of 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dev.lib_mine.R.id.tv_nickname, 5);
        sViewsWithIds.put(com.dev.lib_mine.R.id.tv_userId, 6);
        sViewsWithIds.put(com.dev.lib_mine.R.id.refreshLayout, 7);
        sViewsWithIds.put(com.dev.lib_mine.R.id.recyclerView, 8);
        sViewsWithIds.put(com.dev.lib_mine.R.id.vBottomLine, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // variables
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public WalletFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 10-slot array that the private
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WalletFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is tracked, which is why onFieldChange
        // always returns false. Slot 1 is the avatar, 8 the list, 7 the refresh layout, 5 and 6
        // the two texts, and 9 the bottom line.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        // Clearing the tags that mapping used to find these views leaves the tags free for other
        // code.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first binding pass, so the click handlers are
        // applied (as null) even if setListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 stands for a full rebind. It falls inside the 0x5 mask, so the next pass
                // redoes every click handler.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a binding pass has not yet consumed that change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.dev.common.IDataBindingListener) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.dev.lib_mine.vm.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0 marks the listener as changed. The pass reads mListener when it runs, so
            // several setListener calls before one pass bind only the last value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setVm(@Nullable com.dev.lib_mine.vm.MineViewModel Vm) {
        // Only stores the model: no dirty bit is set and no rebind is requested, since no view
        // expression here reads it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dev.common.IDataBindingListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        // 0x5 covers bit 0 (listener) and bit 2 (full rebind). For example, after setListener the
        // mask is 0x1, and 0x1 & 0x5 = 1, so the handler is rebuilt.
        if ((dirtyFlags & 0x5L) != 0) {
                if (listener != null) {
                    // One OnClickListenerImpl is kept across passes and only its target is
                    // swapped. setValue returns null for a null listener, leaving the local
                    // variable null.
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // When no listener is set, setOnClick receives null for each of the four views.
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.ivAvatar, listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.mboundView2, listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.mboundView3, listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.mboundView4, listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The target that clicks are forwarded to; it is replaced on each pass that sees a
         * listener change.
         */
        private com.dev.common.IDataBindingListener value;
        public OnClickListenerImpl setValue(com.dev.common.IDataBindingListener value) {
            this.value = value;
            // Returning null rather than this for a null target lets the caller pass the result
            // straight to the views.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
