/*
 * Concrete binding for activity_authentication. Static tables place the include and five id-only
 * views into a ten-entry bindings array, and the constructor takes its fields from that array.
 * setVm, setListener and changes to the two observable text fields set bits in mDirtyFlags and
 * request a rebind. executeBindings takes the bits, reruns only the affected sections, then runs
 * the included title bar's pending bindings. Two inverse listeners complete the two-way text
 * binding by writing each EditText's text back into the view model.
 */
package com.dev.lib_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dev.common.IDataBindingListener;
import com.dev.common.R;
import com.dev.lib_mine.BR;
import com.dev.lib_mine.vm.AuthenticationViewModel;

public class ActivityAuthenticationBindingImpl extends ActivityAuthenticationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root ConstraintLayout, 1 and 2 the EditTexts, 3 the confirm text, 4
        // the include, and 5 to 9 the id-only views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include is a direct child of the root (index 0), is stored in slot 4, and takes its
        // layout from the common module's resources.
        sIncludes.setIncludes(0, 
            new String[] {"include_back_center_title"},
            new int[] {4},
            new int[] {R.layout.include_back_center_title});
        // These views have ids but no binding expressions, so they are found only by id and stored
        // in slots 5 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dev.lib_mine.R.id.tv_hint, 5);
        sViewsWithIds.put(com.dev.lib_mine.R.id.tv_realName, 6);
        sViewsWithIds.put(com.dev.lib_mine.R.id.vLine, 7);
        sViewsWithIds.put(com.dev.lib_mine.R.id.tv_idCardNumber, 8);
        sViewsWithIds.put(com.dev.lib_mine.R.id.vLine2, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // Two-way binding: pushes edited text back into the view model
    private InverseBindingListener etIdCardNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etIdCardNumber);
            AuthenticationViewModel vm = mVm;
            boolean vmJavaLangObjectNull = false;
            boolean vmSetIdCardNumberCallbackArg_0VmGetIdCardNumberJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> vmIdCardNumber = null;
            // With no view model, or a null idCardNumber field, the typed text is not stored
            // anywhere.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmIdCardNumber = vm.idCardNumber;

                vmSetIdCardNumberCallbackArg_0VmGetIdCardNumberJavaLangObjectNull = (vmIdCardNumber) != (null);
                if (vmSetIdCardNumberCallbackArg_0VmGetIdCardNumberJavaLangObjectNull) {
                    // The rebind this causes writes the same text back, which
                    // TextViewBindingAdapter.setText skips when unchanged, so no loop forms and
                    // the cursor stays put.
                    vmIdCardNumber.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Real-name counterpart of the listener above; it writes into vm.realName, which is watched as
     * local field 1.
     */
    private InverseBindingListener etRealNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etRealName);
            AuthenticationViewModel vm = mVm;
            boolean vmJavaLangObjectNull = false;
            boolean vmSetRealNameCallbackArg_0VmGetRealNameJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> vmRealName = null;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                vmRealName = vm.realName;

                vmSetRealNameCallbackArg_0VmGetRealNameJavaLangObjectNull = (vmRealName) != (null);
                if (vmSetRealNameCallbackArg_0VmGetRealNameJavaLangObjectNull) {
                    vmRealName.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Adapts an IDataBindingListener to View.OnClickListener; executeBindings caches one instance
     * and only changes its target.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private IDataBindingListener value;
        public OnClickListenerImpl setValue(IDataBindingListener value) {
            this.value = value;
            // Returning null for a null listener makes executeBindings pass null on, which clears
            // the click handlers.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }

    public ActivityAuthenticationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills the ten slots using the two tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of watched local fields: the include (0), vm.realName (1) and
        // vm.idCardNumber (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.dev.common.databinding.IncludeBackCenterTitleBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            );
        // Clears the binding tags that mapBindings used to find these views, now that each one is
        // held in a field.
        this.etIdCardNumber.setTag(null);
        this.etRealName.setTag(null);
        // Links the include to this binding as its container.
        setContainedBinding(this.includeId);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the text watchers, title, click handlers and initial text
        // are all set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, but every mask in executeBindings contains 0x20, so this alone
                // reruns every section; the include is invalidated separately.
                mDirtyFlags = 0x20L;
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
        // Also counts as pending when only the included title bar has work.
        if (includeId.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false so the caller knows this layout does not declare them.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.dev.lib_mine.vm.AuthenticationViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.dev.common.IDataBindingListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dev.lib_mine.vm.AuthenticationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 falls inside masks 0x2e, 0x2a and 0x2c, so a new view model re-reads and
            // re-registers both text fields while watchers and click handlers stay as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x10 falls only inside mask 0x30, so a new listener just rebuilds the back and
            // confirm click handlers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so any LiveData it observes follows this
        // screen's lifecycle.
        this.includeId.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or setContainedBinding; returning
        // true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeId((com.dev.common.databinding.IncludeBackCenterTitleBinding) object, fieldId);
            case 1 :
                return onChangeVmRealName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIdCardNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeId(com.dev.common.databinding.IncludeBackCenterTitleBinding IncludeId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRealName(androidx.databinding.ObservableField<java.lang.String> VmRealName, int fieldId) {
        // Only whole-object notices count, which is how ObservableField reports a set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIdCardNumber(androidx.databinding.ObservableField<java.lang.String> VmIdCardNumber, int fieldId) {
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
            // The flags are copied and cleared under the lock, so changes made while bindings run
            // set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmRealNameGet = null;
        com.dev.lib_mine.vm.AuthenticationViewModel vm = mVm;
        java.lang.String vmIdCardNumberGet = null;
        android.view.View.OnClickListener vmListenerOnClickAndroidViewVie = null;
        com.dev.common.IDataBindingListener listener = mListener;

        // Any of 0x20, 0x8, 0x4 or 0x2 means at least one text value has to be re-read.
        if ((dirtyFlags & 0x2eL) != 0) {

            if ((dirtyFlags & 0x2aL) != 0) {
                ObservableField<String> vmRealName = null;
                if (vm != null) {
                    vmRealName = vm.realName;
                }
                // Moves watch slot 1 to the current vm.realName, or drops it when there is no view
                // model, so a replaced view model's field stops triggering rebinds.
                updateRegistration(1, vmRealName);
                if (vmRealName != null) {
                    vmRealNameGet = vmRealName.get();
                }
            }
            // Example: editing idCardNumber alone sets 0x4; 0x2c matches and 0x2a does not, so
            // only the ID number is re-read and only etIdCardNumber is rewritten.
            if ((dirtyFlags & 0x2cL) != 0) {
                ObservableField<String> vmIdCardNumber = null;
                if (vm != null) {
                    vmIdCardNumber = vm.idCardNumber;
                }
                updateRegistration(2, vmIdCardNumber);
                if (vmIdCardNumber != null) {
                    vmIdCardNumberGet = vmIdCardNumber.get();
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // A null listener leaves the handler null, so the back button and confirm text
                // lose their click handlers.
                if (listener != null) {
                    // Creates the cached OnClickListenerImpl on first use, then points it at the
                    // current listener.
                    vmListenerOnClickAndroidViewVie = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIdCardNumber, vmIdCardNumberGet);
        }
        // The text watchers and title are installed only on a full invalidation, not on each
        // variable change.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIdCardNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIdCardNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRealName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRealNameandroidTextAttrChanged);
            // The title string comes from the common module's resources.
            this.includeId.setTitle(getRoot().getResources().getString(R.string.verified));
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRealName, vmRealNameGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.includeId.setOnBackClick(vmListenerOnClickAndroidViewVie);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.tvConfirm, vmListenerOnClickAndroidViewVie);
        }
        // Runs the include's pending bindings last, so the title and back handler set above take
        // effect in the same pass.
        executeBindingsOn(includeId);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeId
        flag 1 (0x2L): vm.realName
        flag 2 (0x4L): vm.idCardNumber
        flag 3 (0x8L): vm
        flag 4 (0x10L): listener
        flag 5 (0x20L): null
    flag mapping end*/
}
