/*
 * Concrete binding for the HTML notice screen: it finds its views, links the included title bar as
 * a child binding and sets that title once from the common module's strings. Bit 0x8 marks the
 * setup pass and 0x1 a change inside the include. Bits 0x2 and 0x4 are listed for vm and listener,
 * but the setters here do not set them. Invalidation, pending checks and the lifecycle owner all
 * reach the include too.
 */
package com.dev.lib_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dev.common.R;
import com.dev.lib_home.BR;

public class ActivityHomeHtmlBindingImpl extends ActivityHomeHtmlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root LinearLayout at 0, include_left_title at 1, and the webview
        // container at 2 by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"include_left_title"}
            , new int[] {1}
            , new int[] {com.dev.common.R.layout.include_left_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dev.lib_home.R.id.webview, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHomeHtmlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityHomeHtmlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dev.common.databinding.IncludeLeftTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Links the include as a child binding, so its changes arrive as local field 0.
        setContainedBinding(this.includeId);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit executeBindings tests, and it drives the title setup.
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
        if (includeId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The vm and listener ids are stored; any other id returns false.
        if (BR.vm == variableId) {
            setVm((com.dev.lib_home.vm.NoticeViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.dev.common.IDataBindingListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dev.lib_home.vm.NoticeViewModel Vm) {
        // Only stores the model: no dirty bit is set and no rebind is requested, and
        // executeBindings does not read mVm.
        this.mVm = Vm;
    }
    @Override
    public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
        this.mListener = Listener;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its bindings observe under the same lifecycle as
        // this screen.
        includeId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeId((com.dev.common.databinding.IncludeLeftTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeId(com.dev.common.databinding.IncludeLeftTitleBinding IncludeId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Nothing in executeBindings tests 0x1; the bit only makes a pass run so that
                    // the include rebinds.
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
        if ((dirtyFlags & 0x8L) != 0) {

            // Set only in the setup pass, so a later title set directly on the include is not
            // overwritten by rebinds.
            this.includeId.setTitle(getRoot().getResources().getString(R.string.txt_notice_center));
        }
        // Called on every pass, so the include's pending changes are bound too.
        executeBindingsOn(includeId);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeId
        flag 1 (0x2L): vm
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
