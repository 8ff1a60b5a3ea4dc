/*
 * Implements the registration screen binding: it locates views in the inflated layout, pushes
 * three RegisterViewModel text fields into EditTexts, writes user edits back into those fields,
 * and wires the listener to the back button and the register text. State lives in mDirtyFlags, a
 * bit set in which each bit marks one changed input. Setters and field-change callbacks set bits
 * and request a rebind, and executeBindings later snapshots the bits and refreshes only the views
 * whose masks match. The included title bar is a child binding whose invalidation, lifecycle owner
 * and execution follow this one.
 */
package com.dev.lib_login.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dev.common.R;
import com.dev.lib_login.BR;

public class ActivityOneLoginRegisterBindingImpl extends ActivityOneLoginRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fourteen binding slots: the root in slot 0 contains the title-bar include,
        // whose binding is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_back_left_title"},
            new int[] {5},
            new int[] {com.dev.common.R.layout.include_back_left_title});
        // These views are found by id and placed in slots 6 to 13, while slots 1 to 4 hold the
        // three bound EditTexts and the register text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dev.lib_login.R.id.tv_account, 6);
        sViewsWithIds.put(com.dev.lib_login.R.id.vLine, 7);
        sViewsWithIds.put(com.dev.lib_login.R.id.vLine3, 8);
        sViewsWithIds.put(com.dev.lib_login.R.id.vLine4, 9);
        sViewsWithIds.put(com.dev.lib_login.R.id.vLine5, 10);
        sViewsWithIds.put(com.dev.lib_login.R.id.checkbox, 11);
        sViewsWithIds.put(com.dev.lib_login.R.id.tv_agreement, 12);
        sViewsWithIds.put(com.dev.lib_login.R.id.tv_importantHint, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    /**
     * Runs mapBindings over the root to fill the 14-slot array, then hands off to the private
     * constructor, which casts each slot into its field.
     */
    public ActivityOneLoginRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOneLoginRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observable slots: slot 0 for the included binding and slots
        // 1 to 3 for the three view-model text fields, the same ids used by onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 4
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[11]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (com.dev.common.databinding.IncludeBackLeftTitleBinding) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            );
        this.etAgainPassword.setTag(null);
        this.etInvitationCode.setTag(null);
        this.etPassword.setTag(null);
        // Registers the include as a child binding, so its changes and rebinds are tied to this
        // one.
        setContainedBinding(this.included);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRegister.setTag(null);
        // This must come last because it replaces the all-ones starting value of mDirtyFlags with
        // 0x40 and schedules the first full bind only after every field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. 0x40 alone is enough because every mask in
                // executeBindings includes it, so all blocks run, including the watcher and title
                // setup that no other bit triggers.
                mDirtyFlags = 0x40L;
        }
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
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so a caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.dev.lib_login.vm.RegisterViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.dev.common.IDataBindingListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dev.lib_login.vm.RegisterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is part of masks 0x52, 0x54 and 0x58, so a new view model re-reads and
            // re-registers all three text fields. Passing the same instance again still causes a
            // rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x20, matched by mask 0x60, reinstalls the click handlers on the back button and
            // tvRegister, or clears them when the listener is null.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include is a separate binding and gets the same owner explicitly.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case turns it into the
        // single dirty bit 1 << localFieldId; for example, slot 2 marks 0x4, the password.
        switch (localFieldId) {
            case 0 :
                return onChangeIncluded((com.dev.common.databinding.IncludeBackLeftTitleBinding) object, fieldId);
            case 1 :
                return onChangeVmInvitationCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmAgainPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncluded(com.dev.common.databinding.IncludeBackLeftTitleBinding Included, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; any other property id returns false
        // and causes no rebind. The three field handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInvitationCode(androidx.databinding.ObservableField<java.lang.String> VmInvitationCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(androidx.databinding.ObservableField<java.lang.String> VmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAgainPassword(androidx.databinding.ObservableField<java.lang.String> VmAgainPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmInvitationCodeGet = null;
        java.lang.String vmPasswordGet = null;
        java.lang.String vmAgainPasswordGet = null;
        com.dev.lib_login.vm.RegisterViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmInvitationCode = null;
        androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
        androidx.databinding.ObservableField<java.lang.String> vmAgainPassword = null;
        com.dev.common.IDataBindingListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener listenerOnClickAndroidViewViewOnClickListener1 = null;

        // Mask 0x52 is the initial bit, the vm bit and the invitationCode bit. For example, after
        // setVm only 0x10 is set, 0x10 & 0x52 is nonzero, and so this block reads the new view
        // model's field.
        if ((dirtyFlags & 0x52L) != 0) {

                if (vm != null) {
                    // read vm.invitationCode
                    vmInvitationCode = vm.invitationCode;
                }
                // This runs even when the field is null, so observation moves off the previous
                // view model's field instead of staying attached to it.
                updateRegistration(1, vmInvitationCode);


                // A null view model or null field leaves the text null, and that null is then
                // written into the EditText.
                if (vmInvitationCode != null) {
                    // read vm.invitationCode.get()
                    vmInvitationCodeGet = vmInvitationCode.get();
                }
        }
        // The password follows the same pattern, keyed on bit 0x4 and observed in slot 2.
        if ((dirtyFlags & 0x54L) != 0) {

                if (vm != null) {
                    // read vm.password
                    vmPassword = vm.password;
                }
                updateRegistration(2, vmPassword);


                if (vmPassword != null) {
                    // read vm.password.get()
                    vmPasswordGet = vmPassword.get();
                }
        }
        // The repeated password follows the same pattern, keyed on bit 0x8 and observed in slot 3.
        if ((dirtyFlags & 0x58L) != 0) {

                if (vm != null) {
                    // read vm.againPassword
                    vmAgainPassword = vm.againPassword;
                }
                updateRegistration(3, vmAgainPassword);


                if (vmAgainPassword != null) {
                    // read vm.againPassword.get()
                    vmAgainPasswordGet = vmAgainPassword.get();
                }
        }
        if ((dirtyFlags & 0x60L) != 0) {



                // One OnClickListenerImpl is created on first use and then reused with only its
                // target swapped. With a null listener the local stays null, so the handlers set
                // below are cleared.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
                // read (listener)::onClick
                listenerOnClickAndroidViewViewOnClickListener1 = listenerOnClickAndroidViewViewOnClickListener;
        }
        // batch finished
        if ((dirtyFlags & 0x58L) != 0) {

            // Text is written only when its own bit, the vm bit or the initial bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAgainPassword, vmAgainPasswordGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The watchers that copy edits back into the view model are attached only on a full
            // bind (bit 0x40), so they are set up on invalidateAll and not on every change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAgainPassword, null, null, null, etAgainPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etInvitationCode, null, null, null, etInvitationCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, etPasswordandroidTextAttrChanged);
            // R here is the common module's R imported above, and the title is set only on a full
            // bind.
            this.included.setTitle(getRoot().getResources().getString(R.string.register));
        }
        if ((dirtyFlags & 0x52L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etInvitationCode, vmInvitationCodeGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, vmPasswordGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The include's back button and tvRegister share one handler, so the listener receives
            // the clicked view and must tell the two apart itself.
            this.included.setOnBackClick(listenerOnClickAndroidViewViewOnClickListener1);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.tvRegister, listenerOnClickAndroidViewViewOnClickListener1);
        }
        // The include's pending bindings run last, after its title and back handler have been
        // assigned above.
        executeBindingsOn(included);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAgainPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires when the EditText text changes: it reads the current text and stores it in
        // vm.againPassword, and drops the edit if the view model or field is null. Storing it
        // raises a change on slot 3, which marks 0x8 and binds the same text back into the view.
        @Override
        public void onChange() {
            // Inverse of vm.againPassword.get()
            //         is vm.againPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAgainPassword);
            // localize variables for thread safety
            // vm.againPassword != null
            boolean vmAgainPasswordJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.dev.lib_login.vm.RegisterViewModel vm = mVm;
            // vm.againPassword
            androidx.databinding.ObservableField<java.lang.String> vmAgainPassword = null;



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
    private androidx.databinding.InverseBindingListener etInvitationCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the invitation code, feeding slot 1, and edits are dropped while mVm
        // or its field is null.
        @Override
        public void onChange() {
            // Inverse of vm.invitationCode.get()
            //         is vm.invitationCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etInvitationCode);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.dev.lib_login.vm.RegisterViewModel vm = mVm;
            // vm.invitationCode != null
            boolean vmInvitationCodeJavaLangObjectNull = false;
            // vm.invitationCode
            androidx.databinding.ObservableField<java.lang.String> vmInvitationCode = null;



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
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same write-back for the password, feeding slot 2.
        @Override
        public void onChange() {
            // Inverse of vm.password.get()
            //         is vm.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // vm.password != null
            boolean vmPasswordJavaLangObjectNull = false;
            // vm.password
            androidx.databinding.ObservableField<java.lang.String> vmPassword = null;
            // vm
            com.dev.lib_login.vm.RegisterViewModel vm = mVm;
            // vm != null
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
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dev.common.IDataBindingListener value;
        /**
         * Returns null for a null value so that no handler gets installed, and otherwise returns
         * this so the reused instance can be assigned inline.
         */
        public OnClickListenerImpl setValue(com.dev.common.IDataBindingListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Within this binding setValue receives only a non-null listener, so value is set
            // whenever this instance is installed.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): vm.invitationCode
        flag 2 (0x4L): vm.password
        flag 3 (0x8L): vm.againPassword
        flag 4 (0x10L): vm
        flag 5 (0x20L): listener
        flag 6 (0x40L): null
    flag mapping end*/
}
