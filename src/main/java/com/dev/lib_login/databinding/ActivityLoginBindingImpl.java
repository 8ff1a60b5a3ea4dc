/*
 * Drives the login screen's bindings. Three EditTexts mirror the view model's account, password
 * and code ObservableFields in both directions, and eight views share one click handler built from
 * the listener variable. Six bits in mDirtyFlags, set under this object's lock by invalidateAll,
 * setVm, setListener and the field callbacks, record what changed. executeBindings later takes and
 * clears them and re-runs only the blocks whose masks they hit. Typed text flows back through the
 * three inverse listeners into the same fields.
 */
package com.dev.lib_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dev.lib_login.BR;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 12 to 16, after slots 0 to 11, which hold the root and the
        // views with binding expressions. Together they make the 17 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dev.lib_login.R.id.vlPassword, 12);
        sViewsWithIds.put(com.dev.lib_login.R.id.vlCode, 13);
        sViewsWithIds.put(com.dev.lib_login.R.id.cl_code, 14);
        sViewsWithIds.put(com.dev.lib_login.R.id.checkbox, 15);
        sViewsWithIds.put(com.dev.lib_login.R.id.tv_agreement, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These four TextViews have click bindings but no base-class field, so they are reachable only
     * here.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    // variables
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Called by the text watcher installed in executeBindings after each edit of etAccount. It
        // copies the text into vm.account, or drops it when the view model or field is null.
        @Override
        public void onChange() {
            // Inverse of vm.account.get()
            //         is vm.account.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // mVm is read at call time, so edits made before setVm, or after it is set to null,
            // are stored nowhere.
            com.dev.lib_login.vm.LoginViewModel vm = mVm;
            androidx.databinding.ObservableField<java.lang.String> vmAccount = null;
            boolean vmAccountJavaLangObjectNull = false;
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmAccount = vm.account;
                vmAccountJavaLangObjectNull = (vmAccount) != (null);
            }
            if (vmAccountJavaLangObjectNull) {
                // set() notifies observers, which reaches onChangeVmAccount and schedules a pass
                // that writes the same text back. The text adapter leaves the view alone when the
                // text is unchanged, so the loop ends there.
                vmAccount.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the account listener, for etPassword and vm.password.
     */
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password.get()
            //         is vm.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            com.dev.lib_login.vm.LoginViewModel vm = mVm;
            androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
            boolean vmPasswordJavaLangObjectNull = false;
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmPassword = vm.password;
                vmPasswordJavaLangObjectNull = (vmPassword) != (null);
            }
            if (vmPasswordJavaLangObjectNull) {
                vmPassword.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern again, for etCode and vm.code.
     */
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.code.get()
            //         is vm.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            com.dev.lib_login.vm.LoginViewModel vm = mVm;
            androidx.databinding.ObservableField<java.lang.String> vmCode = null;
            boolean vmCodeJavaLangObjectNull = false;
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmCode = vm.code;
                vmCodeJavaLangObjectNull = (vmCode) != (null);
            }
            if (vmCodeJavaLangObjectNull) {
                vmCode.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves registration ids 0, 1 and 2 for vm.account, vm.password and
        // vm.code, matching updateRegistration and onFieldChange. The views follow the superclass
        // parameter order, so etCode takes slot 5 and etPassword slot 4.
        super(bindingComponent, root, 3
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[12]
            );
        // Clears the layout's binding tags on every expression-bound view. Only the root keeps a
        // tag: this binding, stored by setRootTag.
        this.etAccount.setTag(null);
        this.etCode.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCodeLogin.setTag(null);
        this.tvGetCode.setTag(null);
        this.tvLogin.setTag(null);
        this.tvPasswordLogin.setTag(null);
        setRootTag(root);
        // Sets flag 0x20, which every block mask in executeBindings contains, so the first pass
        // fills the texts, installs the watchers and wires the clicks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x20 selects every block, so any bits it
                // overwrites would have run anyway. It also replaces the all-ones start value
                // before any pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any request until executeBindings has taken the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than BR.vm and BR.listener, telling the caller this
        // layout does not use that variable.
        if (BR.vm == variableId) {
            setVm((com.dev.lib_login.vm.LoginViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.dev.common.IDataBindingListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dev.lib_login.vm.LoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x8 hits the text masks 0x29, 0x2a and 0x2c but not 0x30 or 0x20. A new view
            // model therefore refreshes and re-registers the three fields without touching clicks
            // or watchers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Flag 0x10 only meets mask 0x30, so a new listener rewires the eight click targets
            // and leaves the texts alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 account, 1 password, 2 code. A
        // true return makes the library request a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAccount(androidx.databinding.ObservableField<java.lang.String> VmAccount, int fieldId) {
        // Only a whole-object change, BR._all, which ObservableField.set sends, marks the account
        // dirty. Other field ids return false and cause no pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(androidx.databinding.ObservableField<java.lang.String> VmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCode(androidx.databinding.ObservableField<java.lang.String> VmCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together means a change during the pass sets fresh bits and
            // gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAccountGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmAccount = null;
        java.lang.String vmPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
        java.lang.String vmCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCode = null;
        // Both variables are read once into locals so the whole pass works with one view model and
        // one listener.
        com.dev.lib_login.vm.LoginViewModel vm = mVm;
        com.dev.common.IDataBindingListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        // Mask 0x29 is 0x20, 0x8 and 0x1: a full invalidate, a new view model, or an account
        // change. For example, after setVm the flags are 0x8, and 0x8 & 0x29 = 0x8, so this block
        // runs.
        if ((dirtyFlags & 0x29L) != 0) {
                if (vm != null) {
                    // read vm.account
                    vmAccount = vm.account;
                }
                // Registering even a null field drops the watch on the previous view model's
                // field, so an old view model no longer triggers passes.
                updateRegistration(0, vmAccount);
                if (vmAccount != null) {
                    // read vm.account.get()
                    vmAccountGet = vmAccount.get();
                }
        }
        // 0x2a is 0x20, 0x8 and the password flag 0x2.
        if ((dirtyFlags & 0x2aL) != 0) {
                if (vm != null) {
                    // read vm.password
                    vmPassword = vm.password;
                }
                updateRegistration(1, vmPassword);
                if (vmPassword != null) {
                    // read vm.password.get()
                    vmPasswordGet = vmPassword.get();
                }
        }
        // 0x2c is 0x20, 0x8 and the code flag 0x4.
        if ((dirtyFlags & 0x2cL) != 0) {
                if (vm != null) {
                    // read vm.code
                    vmCode = vm.code;
                }
                updateRegistration(2, vmCode);
                if (vmCode != null) {
                    // read vm.code.get()
                    vmCodeGet = vmCode.get();
                }
        }
        // 0x30 is 0x20 and the listener flag 0x10, so a view model change alone skips this block.
        if ((dirtyFlags & 0x30L) != 0) {
                // With a null listener the local stays null, and null is what setOnClick receives
                // below. Otherwise the cached handler is created once, pointed at the listener and
                // reused.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {
            // When vm or its field is null, vmAccountGet is still null and reaches the adapter as
            // is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, vmAccountGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, vmPasswordGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, vmCodeGet);
        }
        // Only a full invalidate installs the watchers, so they are set once by the constructor's
        // pass and not again on each view model change. Each watcher calls the matching inverse
        // listener after the text changes.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, null, null, null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, null, etCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // All eight targets receive the same handler object.
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.tvPasswordLogin, listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.tvCodeLogin, listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.tvGetCode, listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.mboundView7, listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.tvLogin, listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.mboundView9, listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.mboundView10, listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.mboundView11, listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that clicks are forwarded to; replaced in place by setValue on each pass
         * that hits mask 0x30.
         */
        private com.dev.common.IDataBindingListener value;
        /**
         * Returns this only for a non-null listener, so a caller that installs the result installs
         * nothing for a null one.
         */
        public OnClickListenerImpl setValue(com.dev.common.IDataBindingListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // setValue is only called here with a non-null listener, so value is set by the time a
            // view holding this handler is clicked.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.account
        flag 1 (0x2L): vm.password
        flag 2 (0x4L): vm.code
        flag 3 (0x8L): vm
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
}
