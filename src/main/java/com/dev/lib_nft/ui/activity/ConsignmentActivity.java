/*
 * Shows the consignment orders of a collection or blind box on three pages, one per status, in a
 * ViewPager2 driven by a TabLayout with custom tab views. initParam reads the launch extras.
 * initData then picks the related id, builds the pager adapter from the status codes and wires
 * pager and tabs so each follows the other. Tab styling is done by hand: the selected tab's text
 * gets the dark colour and the XUtils font, and the others get the grey colour and the default
 * typeface.
 */
package com.dev.lib_nft.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_nft.BR;
import com.dev.lib_nft.R;
import com.dev.lib_nft.adapter.ConsignmentPagerAdapter;
import com.dev.lib_nft.databinding.ActivityConsignmentBinding;
import com.dev.lib_nft.vm.NftViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * @desc: 寄售列表
 */

@Route(path = "/lib_nft/ConsignmentActivity")
public class ConsignmentActivity extends BaseActivity<ActivityConsignmentBinding, NftViewModel> implements IDataBindingListener {
    private String collectionId;
    private int resaleType;
    private String blindBoxId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_consignment;
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
        collectionId = XStringUtils.getStrEmpty(getIntent().getStringExtra("collectionId"));
        blindBoxId = XStringUtils.getStrEmpty(getIntent().getStringExtra("blind_box_id"));
        // Defaults to 0 when the extra is absent, and initData handles 0 like a blind box entry,
        // because only 1 selects the collection id.
        resaleType = getIntent().getIntExtra("resale_type", 0);
    }

    @Override
    protected void initData() {
        binding.setListener(this);
        String[] tabTitles = {"寄售中", "已完成", "已取消"};
        // Parallel to tabTitles by index, so page 0 lists status 1, page 1 status 4 and page 2
        // status 6. The adapter receives only these codes; the titles reach the tabs through the
        // loop at the end.
        String[] statusList = {"1", "4", "6"};//1寄售中4寄售完成 6取消寄售

        // The chosen id goes to every page. Resale type 1 uses collectionId, and any other value,
        // for example 2 or the 0 of a missing extra, uses blindBoxId.
        String jointId = "";//关联id
        if (resaleType == 1) {//1 nft藏品详情进入 2 盲盒详情进入
            jointId = collectionId;
        } else {//1 nft藏品详情进入 2 盲盒详情进入
            jointId = blindBoxId;
        }

        ConsignmentPagerAdapter adapter = new ConsignmentPagerAdapter(this, statusList, resaleType, jointId);
        binding.viewPager2.setAdapter(adapter);
        // A limit of 3 covers both neighbours of any of the three pages, so all pages stay created
        // while switching tabs.
        binding.viewPager2.setOffscreenPageLimit(3);
        // Swiping the pager selects the matching tab, and selecting a tab moves the pager, so the
        // two stay in step whichever one the user touches.
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager2.setCurrentItem(tab.getPosition(), true);

                // Restyles every tab, not just the old and new ones, so the text styles always
                // match the current selection.
                for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                    View customView = binding.tabLayout.getTabAt(i).getCustomView();
                    if (customView != null) {
                        TextView tabText = customView.findViewById(R.id.tab_text);
                        if (i == tab.getPosition()) {
                            // 设置选中样式
                            tabText.setTextColor(getColor(com.dev.common.R.color.color_0E0C36)); // 设置选中文本颜色
                            tabText.setTypeface(XUtils.getTextViewFont()); // 设置选中字体加粗

                        } else {
                            // 设置未选中样式
                            tabText.setTextColor(getColor(com.dev.common.R.color.color_8B97A1)); // 设置未选中文本颜色
                            tabText.setTypeface(Typeface.DEFAULT); // 恢复默认字体
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 选中状态切换到非选中状态时调用
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 重新选中同一个标签时调用
            }
        });
        // Builds the three tabs from the inflated custom layout; the count is fixed to match
        // tabTitles and statusList. Tab 0 starts styled as selected to match the pager's first
        // page.
        for (int i = 0; i < 3; i++) {
            View customView = LayoutInflater.from(this).inflate(R.layout.custom_tablayout5, null);
            TextView tabText = customView.findViewById(R.id.tab_text);
            tabText.setText(tabTitles[i]);
            if (i == 0) {
                // 设置选中样式
                tabText.setTextColor(getColor(com.dev.common.R.color.color_0E0C36)); // 设置选中文本颜色
                tabText.setTypeface(XUtils.getTextViewFont()); // 设置选中字体加粗
            } else {
                // 设置未选中样式
                tabText.setTextColor(getColor(com.dev.common.R.color.color_8B97A1)); // 设置未选中文本颜色
                tabText.setTypeface(Typeface.DEFAULT); // 恢复默认字体
            }
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setCustomView(customView);
            binding.tabLayout.addTab(tab);
        }
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; other clicks routed here do nothing.
        if (v.getId() == com.dev.common.R.id.iv_back) {
            finish();
        }
    }
}
