/*
 * Binds the collection-search screen's views to a HomeViewModel and a click listener, with the
 * search text bound both ways. The setters and the vm.name observer only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the lock and
 * pushes only the affected values into the views. vm.name is written into etName, and the inverse
 * listener copies edited text back into vm.name. Bit 0x1 stands for vm.name, 0x2 for vm, 0x4 for
 * listener, and 0x8 for the setup pass that invalidateAll sets.
 */
package com.dev.lib_home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dev.lib_home.BR;
import com.dev.lib_home.R;

public class ActivityCollectionSearchBindingImpl extends ActivityCollectionSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views without binding expressions to their slots in the bindings
        // array, 5 to 10; slots 0 to 4 hold the tagged views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_editText, 5);
        sViewsWithIds.put(R.id.cl_history, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.flowLayout, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change once executeBindings has attached the watcher. It reads
        // etName's current text into vm.name, and the edit is dropped when vm or vm.name is null.
        @Override
        public void onChange() {
            // Inverse of vm.name.get()
            //         is vm.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // vm.name != null
            boolean vmNameJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.dev.lib_home.vm.HomeViewModel vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmNameJavaLangObjectNull = (vm.name) != (null);
                if (vmNameJavaLangObjectNull) {




                    // Setting vm.name notifies its observers, this binding among them through
                    // onChangeVmName, so a typed edit also sets bit 0x1 and schedules a rebind.
                    vm.name.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityCollectionSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 11 objects: the root, the four tagged views and the six id-mapped ones, in slot
        // order for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCollectionSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which vm.name uses; each cast takes
        // its view by slot, e.g. etName is slot 2.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.etName.setTag(null);
        this.ivBack.setTag(null);
        this.ivDelete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so the text watcher and click listeners are attached even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x8 alone selects every block in executeBindings
                // because both masks, 0xb and 0xc, contain it.
                mDirtyFlags = 0x8L;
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
            // Unknown ids return false so the caller can tell this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dev.lib_home.vm.HomeViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 reruns only the text block (0x2 & 0xb = 0x2); it skips the click block (0x2
            // & 0xc = 0) and the watcher setup.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.dev.common.IDataBindingListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 reaches only the click block: 0x4 & 0xc = 0x4, while 0x4 & 0xb = 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmName(androidx.databinding.ObservableField<java.lang.String> VmName, int fieldId) {
        // Only a whole-object change, which is what ObservableField.set reports, marks bit 0x1;
        // other field ids return false and cause no rebind.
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
            // Reading and clearing the bits in one locked step means a change arriving mid-bind
            // sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmNameGet = null;
        com.dev.lib_home.vm.HomeViewModel vm = mVm;
        com.dev.common.IDataBindingListener listener = mListener;
        androidx.databinding.ObservableField<java.lang.String> vmName = null;
        // 0xb joins the vm.name, vm and setup bits, each of which can change the text shown.
        if ((dirtyFlags & 0xbL) != 0) {



                // read vm.name != null
                boolean vmNameJavaLangObjectNull = false;
                // read vm != null
                boolean vmJavaLangObjectNull = false;
                // read vm
                vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // read vm.name
                    vmName = vm.name;
                }
                // registers vm.name, or drops the old registration when there is none
                updateRegistration(0, vmName);


                vmNameJavaLangObjectNull = (vmName) != (null);
                if (vmNameJavaLangObjectNull) {
                    // read vm.name.get()
                    vmNameGet = vmName.get();
                }
        }
        com.dev.lib_home.databinding.ActivityCollectionSearchBindingImpl.OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0xcL) != 0) {





                // One OnClickListenerImpl is created on first need and then reused, with only its
                // target swapped; a null listener leaves the views with a null click listener.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new com.dev.lib_home.databinding.ActivityCollectionSearchBindingImpl.OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, vmNameGet);
        }
        // The watcher is attached only in the setup pass, so rebinds never stack extra watchers.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The back, delete and search views share one listener, so its onClick has to tell
            // them apart by the View it receives.
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.ivBack, listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.ivDelete, listenerOnClickAndroidViewViewOnClickListener);
            com.dev.common.util.BindingAdapterUtils.setOnClick(this.tvSearch, listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dev.common.IDataBindingListener value;
        /**
         * Returns null for a null value, so callers install no listener at all rather than one
         * that forwards to null.
         */
        public OnClickListenerImpl setValue(com.dev.common.IDataBindingListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
