/*
 * Builds a tabbed notice center whose tabs and pages both come from one notice-type list fetched
 * through NoticeViewModel. When the list arrives non-empty, initTab adds one custom-view tab per
 * type. load then attaches a ViewPager2 adapter for the same list, so tab index i and page index i
 * refer to the same type. Only tab selection changes the page: onTabSelected moves the pager and
 * recolors every tab label, and swiping is disabled.
 */
package com.dev.lib_home.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;


import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.entity.NoticeTypeListBean;
import com.dev.lib_home.BR;
import com.dev.lib_home.R;
import com.dev.lib_home.adapter.HomeNoticePagerAdapter;
import com.dev.lib_home.databinding.ActivityHomeNoticeBinding;
import com.dev.lib_home.vm.NoticeViewModel;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * 公告中心
 */
@Route(path = "/lib_home/HomeNoticeActivity")
public class HomeNoticeActivity extends BaseActivity<ActivityHomeNoticeBinding, NoticeViewModel> implements View.OnClickListener, IDataBindingListener, TabLayout.OnTabSelectedListener {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_home_notice;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.includeId.view)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColorInt(Color.WHITE)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }


    @Override
    protected void initParam() {

    }

    @Override
    protected void initData() {
        binding.includeId.tvTitle.setText("公告中心");
        binding.setListener(this);
        binding.includeId.ivBack.setOnClickListener(this);
        binding.includeId.tvTitle.setOnClickListener(this);
        getData();
    }

    private void getData() {
        viewModel.getNoticeTypeList().observe(this, noticeTypeListBeans -> {
            // A null or empty list leaves the screen with no tabs and no pages.
            if (noticeTypeListBeans != null && noticeTypeListBeans.size() > 0) {
                initTab(noticeTypeListBeans);
                load(noticeTypeListBeans);
            }
        });
    }

    /**
     * 初始化Tab
     *
     * @param a_data
     */
    private void initTab(List<NoticeTypeListBean> a_data) {
        // The first tab is colored as selected by hand here. The tab listener is registered later
        // in load, so it does not see the selection TabLayout makes when the first tab is added.
        for (int i = 0; i < a_data.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.custom_tablayout7, null);
            TextView tab_text = view.findViewById(R.id.tab_text);
            tab_text.setText(a_data.get(i).getNoticeTypeDesc());
            if (i == 0) {
                tab_text.setTextColor(getColor(com.dev.common.R.color.color_0E0C36));
            } else {
                tab_text.setTextColor(getColor(com.dev.common.R.color.color_8B97A1));
            }
            // Each tab's custom view carries the tab_text label that onTabSelected later looks up
            // to recolor.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(view));
        }
    }

    private void load(List<NoticeTypeListBean> listBeans) {
        HomeNoticePagerAdapter adapter = new HomeNoticePagerAdapter(getSupportFragmentManager(),getLifecycle(),listBeans);
        binding.viewPager2.setAdapter(adapter);
        // Keeping as many offscreen pages as there are types keeps every page alive once it has
        // been created.
        binding.viewPager2.setOffscreenPageLimit(listBeans.size());
        // Swiping is turned off so the pager changes only through tab selection, which keeps the
        // tab colors and the page in step.
        binding.viewPager2.setUserInputEnabled(false);
        // Registered after all tabs exist, so adding the tabs does not fire onTabSelected.
        binding.tabLayout.addOnTabSelectedListener(this);
    }

    @Override
    protected void initViewObservable() {

    }


    /**
     * View实现OnClickListener接口，重写onClick方法
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Matches this module's ids for the included header's back arrow and title.
        if (viewId == R.id.iv_back || viewId == R.id.tv_title) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // smoothScroll false jumps straight to the page instead of animating across the pages in
        // between.
        binding.viewPager2.setCurrentItem(tab.getPosition(), false);
        // 更新各Tab的文字颜色
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab1 = binding.tabLayout.getTabAt(i);
            View tabView = tab1.getCustomView();
            // Tabs without a custom view are skipped; every tab built by initTab has one.
            if (tabView != null) {
                TextView tab_text = tabView.findViewById(R.id.tab_text);
                if (i == tab.getPosition()) {
                    tab_text.setTextColor(getColor(com.dev.common.R.color.color_0E0C36));
                } else {
                    tab_text.setTextColor(getColor(com.dev.common.R.color.color_8B97A1));
                }
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
