/*
 * Connects five EditTexts, three clickable TextViews and an included header binding to a
 * RegisterViewModel and an IDataBindingListener, in both directions. Setters, field-change
 * callbacks and invalidateAll only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes those bits, re-reads only the vm fields whose masks match, re-registers them for
 * change callbacks and pushes their text into the views. Typing flows the other way: one
 * InverseBindingListener per EditText writes the text back into the matching ObservableField,
 * which then reports a change and marks its bit. The included header is invalidated, checked and
 * executed together with this binding.
 */
package com.dev.lib_login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dev.lib_login.BR;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes include_back_left_title, and that layout's binding goes into
        // slot 9 of the 19-slot array built by mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"include_back_left_title"},
            new int[] {9},
            new int[] {com.dev.common.R.layout.include_back_left_title});
        // Views reached only by id fill slots 10 to 18. Slots 1 to 8 hold the eight views whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dev.lib_login.R.id.vLine, 10);
        sViewsWithIds.put(com.dev.lib_login.R.id.cl_code, 11);
        sViewsWithIds.put(com.dev.lib_login.R.id.vLine2, 12);
        sViewsWithIds.put(com.dev.lib_login.R.id.vLine3, 13);
        sViewsWithIds.put(com.dev.lib_login.R.id.vLine4, 14);
        sViewsWithIds.put(com.dev.lib_login.R.id.vLine5, 15);
        sViewsWithIds.put(com.dev.lib_login.R.id.tv_importantHint, 16);
        sViewsWithIds.put(com.dev.lib_login.R.id.checkbox, 17);
        sViewsWithIds.put(com.dev.lib_login.R.id.tv_agreement, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAccountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.account.get()
            //         is vm.account.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            com.dev.lib_login.vm.RegisterViewModel vm = mVm;
            androidx.databinding.ObservableField<java.lang.String> vmAccount = null;
            boolean vmAccountJavaLangObjectNull = false;
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmAccount = vm.account;
                vmAccountJavaLangObjectNull = (vmAccount) != (null);
            }
            if (vmAccountJavaLangObjectNull) {
                vmAccount.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back as the account listener, from etCode into vm.code; the edit is ignored while
     * vm or vm.code is null.
     */
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.code.get()
            //         is vm.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            com.dev.lib_login.vm.RegisterViewModel vm = mVm;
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
    /**
     * Same write-back, from etPassword into vm.password.
     */
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.password.get()
            //         is vm.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            com.dev.lib_login.vm.RegisterViewModel vm = mVm;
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
     * Same write-back, from etAgainPassword into vm.againPassword.
     */
    private androidx.databinding.InverseBindingListener etAgainPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.againPassword.get()
            //         is vm.againPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAgainPassword);
            com.dev.lib_login.vm.RegisterViewModel vm = mVm;
            androidx.databinding.ObservableField<java.lang.String> vmAgainPassword = null;
            boolean vmAgainPasswordJavaLangObjectNull = false;
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmAgainPassword = vm.againPassword;
                vmAgainPasswordJavaLangObjectNull = (vmAgainPassword) != (null);
            }
            if (vmAgainPasswordJavaLangObjectNull) {
                vmAgainPassword.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back, from etInvitationCode into vm.invitationCode.
     */
    private androidx.databinding.InverseBindingListener etInvitationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.invitationCode.get()
            //         is vm.invitationCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInvitationCode);
            com.dev.lib_login.vm.RegisterViewModel vm = mVm;
            androidx.databinding.ObservableField<java.lang.String> vmInvitationCode = null;
            boolean vmInvitationCodeJavaLangObjectNull = false;
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmInvitationCode = vm.invitationCode;
                vmInvitationCodeJavaLangObjectNull = (vmInvitationCode) != (null);
            }
            if (vmInvitationCodeJavaLangObjectNull) {
                vmInvitationCode.set(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 19-slot array using sIncludes and sViewsWithIds, and the private
        // constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of six local observable slots matches onFieldChange: slot 0 is the included
        // binding and slots 1 to 5 are the text fields passed to updateRegistration. The slot
        // arguments must follow the superclass constructor's parameter order, or an EditText field
        // would point at the wrong view.
        super(bindingComponent, root, 6
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (com.dev.common.databinding.IncludeBackLeftTitleBinding) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            );
        this.etAccount.setTag(null);
        this.etAgainPassword.setTag(null);
        this.etCode.setTag(null);
        this.etInvitationCode.setTag(null);
        this.etPassword.setTag(null);
        // Registers the included header binding as contained by this one before any rebind can
        // reach it.
        setContainedBinding(this.included);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGetCode.setTag(null);
        this.tvLogin.setTag(null);
        this.tvRegister.setTag(null);
        setRootTag(root);
        // Called last because it touches included and schedules executeBindings, and both need
        // every view field already assigned. It also replaces the all-ones starting value with the
        // single 0x100 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. Every mask tested in executeBindings contains
                // 0x100, so a full refresh runs every step, including the watcher and title step
                // that runs on nothing else.
                mDirtyFlags = 0x100L;
        }
        // Keeps the header in step, so both bindings refresh in the same pass.
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports the included binding's pending work, since that work is executed from this
        // binding's executeBindings.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.dev.lib_login.vm.RegisterViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.dev.common.IDataBindingListener) variable);
        }
        else {
            // Any other id leaves both variables untouched and is reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dev.lib_login.vm.RegisterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x40 is part of every text-field mask, so a new view model makes the next pass
            // re-read and re-register all five fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x80 appears only in mask 0x180, so a new listener reruns just the click wiring.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included header observes the same lifecycle.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id maps to one handler, and a handler only sets its own dirty bit: 0x1 for
        // included, then 0x2, 0x4, 0x8, 0x10 and 0x20 for account, code, password, againPassword
        // and invitationCode. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((com.dev.common.databinding.IncludeBackLeftTitleBinding) object, fieldId);
            case 1 :
                return onChangeVmAccount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmAgainPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmInvitationCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.dev.common.databinding.IncludeBackLeftTitleBinding Included, int fieldId) {
        // Only a whole-object change (BR._all) counts, and returning true lets the base class
        // request a rebind. Any other field id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns only the account read, registration and setText steps.
     */
    private boolean onChangeVmAccount(androidx.databinding.ObservableField<java.lang.String> VmAccount, int fieldId) {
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
    private boolean onChangeVmPassword(androidx.databinding.ObservableField<java.lang.String> VmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAgainPassword(androidx.databinding.ObservableField<java.lang.String> VmAgainPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInvitationCode(androidx.databinding.ObservableField<java.lang.String> VmInvitationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // The flags are read and cleared together under the lock. Any change that arrives
            // while the rest of this pass runs therefore sets fresh bits and leads to another
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String vmAccountGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmAccount = null;
        java.lang.String vmCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCode = null;
        java.lang.String vmPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
        java.lang.String vmAgainPasswordGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmAgainPassword = null;
        java.lang.String vmInvitationCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmInvitationCode = null;
        com.dev.lib_login.vm.RegisterViewModel vm = mVm;
        com.dev.common.IDataBindingListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        // 0x142 is 0x100 | 0x40 | 0x2, so the account step runs on a full refresh, a new vm or a
        // change to vm.account. For example, after setVm alone the flags are 0x40, 0x40 & 0x142 =
        // 0x40, and the field is read again.
        if ((dirtyFlags & 0x142L) != 0) {
                if (vm != null) {
                    // read vm.account
                    vmAccount = vm.account;
                }
                // Runs even when vmAccount is null, so a field left over from a replaced view
                // model stops being observed under local id 1.
                updateRegistration(1, vmAccount);
                if (vmAccount != null) {
                    // read vm.account.get()
                    vmAccountGet = vmAccount.get();
                }
        }
        // Same pattern for vm.code with bit 0x4. The masks 0x148, 0x150 and 0x160 below do the
        // same for password, againPassword and invitationCode.
        if ((dirtyFlags & 0x144L) != 0) {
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
        if ((dirtyFlags & 0x148L) != 0) {
                if (vm != null) {
                    // read vm.password
                    vmPassword = vm.password;
                }
                updateRegistration(3, vmPassword);
                if (vmPassword != null) {
                    // read vm.password.get()
                    vmPasswordGet = vmPassword.get();
                }
        }
        if ((dirtyFlags & 0x150L) != 0) {
                if (vm != null) {
                    // read vm.againPassword
                    vmAgainPassword = vm.againPassword;
                }
                updateRegistration(4, vmAgainPassword);
                if (vmAgainPassword != null) {
                    // read vm.againPassword.get()
                    vmAgainPasswordGet = vmAgainPassword.get();
                }
        }
        if ((dirtyFlags & 0x160L) != 0) {
                if (vm != null) {
                    // read vm.invitationCode
                    vmInvitationCode = vm.invitationCode;
                }
                updateRegistration(5, vmInvitationCode);
                if (vmInvitationCode != null) {
                    // read vm.invitationCode.get()
                    vmInvitationCodeGet = vmInvitationCode.get();
                }
        }
        // 0x180 is 0x100 | 0x80, so the click wiring reruns on a full refresh or when a new
        // listener is set.
        if ((dirtyFlags & 0x180L) != 0) {
                // A single OnClickListenerImpl is created on first use and reused, with setValue
                // swapping its target. When listener is null, the local stays null and every click
                // target below receives null.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x142L) != 0) {
            // A null value reaches setText when vm or its field is null, so the EditText follows
            // the model even when the model is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, vmAccountGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, vmCodeGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, vmPasswordGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAgainPassword, vmAgainPasswordGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInvitationCode, vmInvitationCodeGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Watchers are attached only when 0x100 is set, which happens at construction or on a
            // later invalidateAll, not on a vm or field change. The three null arguments leave the
            // before, on and after text callbacks unset.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, null, null, null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAgainPassword, null, null, null, etAgainPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInvitationCode, null, null, null, etInvitationCodeandroidTextAttrChanged);
            // The title is read from the common register string resource through the root view's
            // resources.
            this.included.setTitle(getRoot().getResources().getString(com.dev.common.R.string.register));
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The back action and the three TextViews share one listener, so
            // IDataBindingListener.onClick has to tell them apart by the view it receives.
            this.included.setOnBackClick(listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.tvGetCode, listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.tvRegister, listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.tvLogin, listenerOnClickAndroidViewViewOnClickListener);
        }
        // Runs the included binding's own pending bindings after this binding's views have been
        // updated.
        executeBindingsOn(included);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The IDataBindingListener that clicks are forwarded to. executeBindings calls setValue
         * only with a non-null listener, so the cached instance forwards to the most recent one.
         */
        private com.dev.common.IDataBindingListener value;
        public OnClickListenerImpl setValue(com.dev.common.IDataBindingListener value) {
            this.value = value;
            // Returns null for a null value, so views are given no listener at all instead of one
            // that has nothing to forward to.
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
        flag 0 (0x1L): included
        flag 1 (0x2L): vm.account
        flag 2 (0x4L): vm.code
        flag 3 (0x8L): vm.password
        flag 4 (0x10L): vm.againPassword
        flag 5 (0x20L): vm.invitationCode
        flag 6 (0x40L): vm
        flag 7 (0x80L): listener
        flag 8 (0x100L): null
    flag mapping end*/
}
