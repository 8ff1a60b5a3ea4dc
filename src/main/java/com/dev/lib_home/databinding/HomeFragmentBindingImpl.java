/*
 * Binds home_fragment's views and routes clicks on the avatar, the search icon and a third image
 * to one IDataBindingListener. setListener stores the listener, sets dirty bit 0x1 and asks for a
 * rebind. executeBindings then wraps the listener in a single reused OnClickListenerImpl and gives
 * that wrapper to all three views through BindingAdapterUtils.setOnClick. setVm only stores the
 * model, and no binding reads it.
 */
package com.dev.lib_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dev.lib_home.BR;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dev.lib_home.R.id.refreshLayout, 4);
        // refreshLayout and recyclerView get slots 4 and 5; slots 0 to 3 are the root, avatar,
        // search icon and image, found by their binding tags.
        sViewsWithIds.put(com.dev.lib_home.R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // variables
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public HomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the four tagged views plus the two views with IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order: avatar 1, search 2, list
        // 5, refresh 4.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            );
        // The avatar and search icon are bound views, so their binding tags are cleared like the
        // others.
        this.ivAvatar.setTag(null);
        this.ivSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; the mask 0x3 in executeBindings makes it rebind the
                // click handlers even when no listener has been set.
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
        if (BR.vm == variableId) {
            setVm((com.dev.lib_home.vm.HomeViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.dev.common.IDataBindingListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dev.lib_home.vm.HomeViewModel Vm) {
        // Nothing is marked dirty, because executeBindings never reads vm.
        this.mVm = Vm;
    }
    public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Without this bit, the next executeBindings would not re-read the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags under the lock lets a setListener that arrives during
            // binding get its own pass.
            mDirtyFlags = 0;
        }
        com.dev.common.IDataBindingListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null listener the local stays null, so null is passed to setOnClick for
                // all three views. Otherwise the field's wrapper is created once and reused on
                // later binds.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setListener(l) the flags are 0x1, and 0x1 & 0x3 is nonzero, so all
            // three views get the same wrapper around l.
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.ivAvatar, listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.ivSearch, listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.mboundView3, listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that onClick forwards to; it is replaced on each bind instead of a new
         * wrapper being allocated.
         */
        private com.dev.common.IDataBindingListener value;
        public OnClickListenerImpl setValue(com.dev.common.IDataBindingListener value) {
            this.value = value;
            // Returning null for a null value lets the caller pass null to the views instead of a
            // wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to the listener.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
