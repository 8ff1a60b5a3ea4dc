/*
 * Builds the hot screen, reachable at route "/lib_hot/HotFragment", as a TabLayout paired with a
 * ViewPager2 whose pages come from HotPagerAdapter. onLoad fetches the tab list from HotViewModel,
 * and each "update_hot_navigation" event on LiveEventBus fetches it again and rebuilds both tabs
 * and pages. Swiping is disabled, so pages change only through the TabLayout listener, which also
 * restyles the tab labels. The help button in the included header opens the MaxPeakRecordActivity
 * route.
 */
package com.dev.lib_hot.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.dev.common.base.BaseFragment;
import com.dev.common.module_sdk.umeng.UmImpl;
import com.dev.common.util.XUtils;
import com.dev.lib_hot.BR;
import com.dev.lib_hot.R;
import com.dev.lib_hot.adapter.HotPagerAdapter;
import com.dev.lib_hot.databinding.HotFragmentBinding;
import com.dev.lib_hot.entity.HotTabLayoutBean;
import com.dev.lib_hot.vm.HotViewModel;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

@Route(path = "/lib_hot/HotFragment")
public class HotFragment extends BaseFragment<HotFragmentBinding, HotViewModel> implements View.OnClickListener {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.hot_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initData() {
        // Reports the "screen_rank" event through UmImpl each time initData runs.
        UmImpl.getInstance().onEvent(getActivity(), "screen_rank");
        // Shows the included header's help button and sends its clicks to onClick.
        binding.includeId.layoutTopHelp.setVisibility(View.VISIBLE);
        binding.includeId.layoutTopHelp.setOnClickListener(this);
    }

    @Override
    protected void initViewObservable() {
        // Each event triggers a full refetch and rebuild; the String payload is ignored.
        LiveEventBus
                .get("update_hot_navigation", String.class)
                .observe(this, data -> {
                    getHot();
                });
    }

    @Override
    protected void onLoad() {
        getHot();
    }

    /**
     * 获取数据
     */
    private void getHot() {
        // Each call adds a new observer; a null or empty result leaves the current tabs and pages
        // as they are.
        viewModel.getHotTab().observe(this, data -> {
            if (data != null && data.size() > 0) {
                dataTab(data);
            }
        });
    }

    /**
     * 设置tab状态
     *
     * @param data 标签列表
     */
    private void dataTab(List<HotTabLayoutBean> data) {
        if (getActivity() != null) {
            // Old tabs are removed before rebuilding so a refetch does not append a second set
            // next to the first.
            if (binding.tabLayout.getTabCount() > 0) {
                binding.tabLayout.removeAllTabs();
            }
            HotPagerAdapter hotPagerAdapter = new HotPagerAdapter(getChildFragmentManager(),
                    getLifecycle(), data);
            binding.viewPager2.setAdapter(hotPagerAdapter);
            // Swiping is off, so only tab selection changes the page.
            binding.viewPager2.setUserInputEnabled(false);
            // Setting the limit to the tab count keeps every page alive once created, e.g. 4 tabs
            // give a limit of 4; getHot only calls this with a non-empty list, so the value is at
            // least 1.
            binding.viewPager2.setOffscreenPageLimit(data.size());
            // Listeners are cleared first so each rebuild leaves exactly one listener instead of
            // stacking them.
            binding.tabLayout.clearOnTabSelectedListeners();
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Jumps to the matching page, then restyles every custom tab: the selected one
                    // gets the dark colour and XUtils font, the rest grey with the default
                    // typeface.
                    binding.viewPager2  .setCurrentItem(tab.getPosition(), true);
                    for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                        View view = binding.tabLayout.getTabAt(i).getCustomView();
                        if (view != null) {
                            TextView appCompatTextView = view.findViewById(R.id.tab_text);
                            if (i ==  tab.getPosition()) {
                                appCompatTextView.setTextColor(ColorUtils.getColor(com.dev.common.R.color.color_0E0C36));
                                appCompatTextView.setTypeface(XUtils.getTextViewFont());
                            } else {
                                appCompatTextView.setTextColor(ColorUtils.getColor(com.dev.common.R.color.color_8B97A1));
                                appCompatTextView.setTypeface(Typeface.DEFAULT);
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
            });
        }
        // Builds one custom tab per entry in list order, so tab i matches page i in the adapter.
        // The first tab gets the selected style to match the first page shown.
        for (int i = 0; i < data.size(); i++) {
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.custom_tablayout2, null);
            TextView appCompatTextView = (TextView) view.findViewById(R.id.tab_text);
            appCompatTextView.setText(data.get(i).getActivityName());
            if (i == 0) {
                appCompatTextView.setTextColor(ColorUtils.getColor(com.dev.common.R.color.color_0E0C36));
                appCompatTextView.setTypeface(XUtils.getTextViewFont());
            } else {
                appCompatTextView.setTextColor(ColorUtils.getColor(com.dev.common.R.color.color_8B97A1));
                appCompatTextView.setTypeface(Typeface.DEFAULT);
            }
            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(view));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the help button is handled; clicks on any other view do nothing.
        if (v.getId() == binding.includeId.layoutTopHelp.getId()) {
            ARouter.getInstance()
                    .build("/lib_hot/MaxPeakRecordActivity")
                    .navigation();
        }
    }
}
