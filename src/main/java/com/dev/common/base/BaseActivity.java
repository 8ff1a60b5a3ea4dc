/*
 * Base screen that inflates a data-bound layout, creates the screen's view model from its generic
 * type, binds it as a layout variable and then hands over to the subclass. onCreate runs the hooks
 * in a fixed order: initParam before any layout exists, then the layout, the view model, the
 * immersion bar, initData and initViewObservable.
 */
package com.dev.common.base;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    protected V binding;
    protected VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParam();
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = BaseViewModel.create(this, getApplication());
        binding.setVariable(initVariableId(), viewModel);
        // With the activity as lifecycle owner, LiveData used in the layout updates the views.
        binding.setLifecycleOwner(this);
        initImmersionBar();
        initData();
        initViewObservable();
    }

    public abstract int initContentView(Bundle savedInstanceState);

    protected abstract int initVariableId();

    protected abstract void initParam();

    protected abstract void initData();

    protected abstract void initViewObservable();

    /**
     * Subclasses may override this for a different bar style; the default is white bars with dark
     * icons.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColorInt(Color.WHITE).fitsSystemWindows(true).statusBarDarkFont(true, 0.2f)
                .navigationBarColorInt(Color.WHITE).navigationBarDarkIcon(true).init();
    }

    /**
     * Queues the runnable on the decor view, so it runs later on the main thread.
     */
    public void post(Runnable runnable) {
        getWindow().getDecorView().post(runnable);
    }
}
