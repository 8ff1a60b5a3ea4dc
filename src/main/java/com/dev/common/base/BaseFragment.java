/*
 * Base page fragment that inflates a data-bound layout in onCreateView, then in onViewCreated
 * creates its view model from the generic type, binds it and runs initData and initViewObservable.
 * onLoad runs once per fragment instance, on its first resume, after the view and view model
 * already exist.
 */
package com.dev.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    protected V binding;
    protected VM viewModel;
    /**
     * Set on the first onResume and never reset, so onLoad is not called again on later resumes,
     * even if the view is destroyed and created anew.
     */
    private boolean loaded;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initParam();
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = BaseViewModel.create(this, requireActivity().getApplication());
        binding.setVariable(initVariableId(), viewModel);
        // Using the view's lifecycle, not the fragment's, stops LiveData updates to the binding
        // once the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        initData();
        initViewObservable();
    }

    /**
     * ViewPager2 resumes only the page on screen, so the first resume is the first time it is seen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            onLoad();
        }
    }

    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract int initVariableId();

    protected abstract void initParam();

    protected abstract void initData();

    protected abstract void initViewObservable();

    protected abstract void onLoad();
}
