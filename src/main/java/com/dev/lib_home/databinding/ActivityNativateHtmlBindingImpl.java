/*
 * Binds the layout with a root LinearLayout, an included left-title header and a WebView. The
 * constructor maps three slots with the static tables, hands the views up, registers the header
 * binding as a child and marks everything dirty. setVm only stores the model. executeBindings
 * writes the header title when the invalidate-all bit 0x4 is set, then flushes the header. These
 * methods read and write mDirtyFlags under the object's lock.
 */
package com.dev.lib_home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dev.common.R;
import com.dev.common.databinding.IncludeLeftTitleBinding;
import com.dev.lib_home.BR;
import com.dev.lib_home.vm.NoticeViewModel;

public class ActivityNativateHtmlBindingImpl extends ActivityNativateHtmlBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the header include and 2 is the webview.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_left_title"}, new int[] {1}, new int[] {R.layout.include_left_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( com.dev.lib_home.R.id.webview, 2);

    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityNativateHtmlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityNativateHtmlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, which the header binding takes as field 0.
        super(bindingComponent, root, 1
            , (IncludeLeftTitleBinding) bindings[1]
            , (WebView) bindings[2]
            );
        setContainedBinding(this.includeId);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping; setRootTag then ties this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * In this layout the invalidate-all bit is 0x4; it replaces any other pending bits, and the
     * header is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Work pending in the header counts here too, since executeBindings runs it.
        if (includeId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only vm is accepted here; a listener id or any other id returns false.
        boolean variableSet = true;
            if (BR.vm == variableId) {
                setVm((NoticeViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable NoticeViewModel Vm) {
        // Stores the model without setting a flag or scheduling a rebind.
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeId((IncludeLeftTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeId(IncludeLeftTitleBinding IncludeId, int fieldId) {
            // Only BR._all from the header sets 0x1; other property ids return false.
            if (fieldId != BR._all) {
                return false;
            }
           synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock keeps bits set afterwards for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: a header change alone leaves 0x1, 0x1 & 0x4 is 0, so the title is skipped but
        // the header still rebinds below.
        if ((dirtyFlags & 0x4L) != 0) {
            this.includeId.setTitle(getRoot().getResources().getString(R.string.txt_notice_center));
        }
        // Runs the header's bindings now, so the title above takes effect in this pass.
        executeBindingsOn(this.includeId);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
