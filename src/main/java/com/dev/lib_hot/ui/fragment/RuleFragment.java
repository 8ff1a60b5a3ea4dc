/*
 * Fetches the activity's description HTML for the id in the arguments and shows it in a WebView.
 * The request runs from onLoad, and initData does nothing.
 */
package com.dev.lib_hot.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dev.common.base.BaseFragment;
import com.dev.lib_hot.BR;
import com.dev.lib_hot.R;
import com.dev.lib_hot.databinding.RuleFragmentBinding;
import com.dev.lib_hot.vm.HotViewModel;

/**
 * 活动介绍
 */
@Route(path = "/lib_hot/RuleFragment")
public class RuleFragment extends BaseFragment<RuleFragmentBinding, HotViewModel> implements View.OnClickListener {
    /**
     * Taken from the arguments in initParam and passed to getDesc.
     */
    private String activityId;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.rule_fragment;
    }

    public static RuleFragment newInstance(String activityId) {
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        RuleFragment ruleFragment = new RuleFragment();
        ruleFragment.setArguments(bundle);
        return ruleFragment;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
        activityId = getArguments().getString("activityId");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onLoad() {
        getData();
    }

    private void getData() {
        // Every "<img" gets an inline style, so "<img src=a>" becomes "<img
        // style=max-width:100%;height:auto src=a>". The page is loaded with a null base URL as
        // UTF-8 HTML.
        viewModel.getDesc(activityId).observe(this, s -> {
            // keep images inside the screen width
            String newData = s.replace("<img", "<img style=max-width:100%;height:auto");
            binding.webview.loadDataWithBaseURL(null, newData, "text/html", "utf-8", null);
        });
    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    public void onClick(View v) {
    }

}
