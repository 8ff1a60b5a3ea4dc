/*
 * Shows a two-tab screen whose ViewPager2 pages are both built from the activityId extra, one
 * labelled "活动规则" and one "打榜排行". Swiping is disabled, so tabs change only through clicks on
 * layout_left and layout_right. Both the page-change callback and onClick call selectView, which
 * keeps the underline and title colors in step with the page.
 */
package com.dev.lib_hot.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.bean.RuleDTOBean;
import com.dev.lib_hot.BR;
import com.dev.lib_hot.R;
import com.dev.lib_hot.adapter.RulePagerAdapter;
import com.dev.lib_hot.databinding.ActivityMaxPeakRuleBinding;
import com.dev.lib_hot.vm.HotViewModel;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/lib_hot/MaxPeakRuleActivity")
public class MaxPeakRuleActivity extends BaseActivity<ActivityMaxPeakRuleBinding, HotViewModel> implements IDataBindingListener {

    /**
     * Read in initParam and null if the extra is absent. It is passed unchanged into both pages.
     */
    private String activityId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_max_peak_rule;
    }


    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
        activityId = getIntent().getStringExtra("activityId");
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.includeId.view).statusBarDarkFont(true, 0.2F).navigationBarColorInt(Color.WHITE).navigationBarDarkIcon(true).init();
    }

    @Override
    protected void initData() {
        binding.includeId.tvTitle.setText("活动规则");
        binding.setListener(this);
        List<RuleDTOBean> list = new ArrayList<>();
        list.add(new RuleDTOBean("活动规则", activityId));
        list.add(new RuleDTOBean("打榜排行", activityId));

        RulePagerAdapter adapter = new RulePagerAdapter(this, list);
        binding.viewPager2.setAdapter(adapter);

        // With swiping off, the tab headers are the only way to change pages.
        binding.viewPager2.setUserInputEnabled(false);
        // Equal to the page count (2), so the page that is not shown stays created once it has
        // been built.
        binding.viewPager2.setOffscreenPageLimit(list.size());


        binding.setListener(this::onClick);
        binding.includeId.ivBack.setOnClickListener(this::onClick);

        binding.layoutLeft.setOnClickListener(this::onClick);
        binding.layoutRight.setOnClickListener(this::onClick);


        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page 0 is the left tab; any other page selects the right one.
                selectView(position == 0);
            }
        });

    }


    /**
     * Exactly one underline is visible. The other is INVISIBLE rather than GONE, so the header
     * layout does not shift. The selected title uses color_7F4FF5 and the other uses black.
     */
    private void selectView(boolean isLeft) {

        binding.viewLeft.setVisibility(isLeft ? View.VISIBLE : View.INVISIBLE);
        binding.viewRight.setVisibility(isLeft ? View.INVISIBLE : View.VISIBLE);

        if (isLeft) {
            binding.tvLeftTitle.setTextColor(getColor(com.dev.common.R.color.color_7F4FF5));

            binding.tvRightTitle.setTextColor(getColor(com.dev.common.R.color.black));
        } else {
            binding.tvLeftTitle.setTextColor(getColor(com.dev.common.R.color.black));
            binding.tvRightTitle.setTextColor(getColor(com.dev.common.R.color.color_7F4FF5));


        }
    }


    @Override
    protected void initViewObservable() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.layout_left) {
            // onPageSelected also reaches selectView when the page actually changes; calling it
            // here updates the tabs at once.
            binding.viewPager2.setCurrentItem(0);
            selectView(true);
        } else if (id == R.id.layout_right) {
            binding.viewPager2.setCurrentItem(1);
            selectView(false);
        }
    }
}
