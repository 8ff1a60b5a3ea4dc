/*
 * Hosts the box order list screen: four tabs over a ViewPager2 whose pages come from
 * BlindBoxOrderPagerAdapter, each page tied to one status code. Tab selection and page swipes
 * drive each other through two listeners. The tab listener restyles every tab so only the selected
 * one is dark and uses the custom font. The screen also receives payment results in
 * onActivityResult: request code 100 goes to SdPayImpl, and any other code is read from the
 * "pay_result" extra. A success shows a popup whose callback posts refresh events on LiveEventBus.
 */
package com.dev.lib_order.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.base.BaseViewModel;
import com.dev.common.module_sdk.sdpay.SdPayImpl;
import com.dev.common.popup.SuccessPopup;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_order.BR;
import com.dev.lib_order.R;
import com.dev.lib_order.adapter.BlindBoxOrderPagerAdapter;
import com.dev.lib_order.databinding.ActivityBlindBoxOrderBinding;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

@Route(path = "/lib_order/BlindBoxOrderActivity")
public class BlindBoxOrderActivity extends BaseActivity<ActivityBlindBoxOrderBinding, BaseViewModel> implements IDataBindingListener {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_blind_box_order;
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
        binding.setListener(this);

        // titles and data line up by index: tab i shows titles[i] and page i gets status code
        // data[i], so both arrays must keep the same length and order.
        String[] titles = {getString(com.dev.common.R.string.all), getString(com.dev.common.R.string.paid), "已完成", getString(com.dev.common.R.string.refund)};
        String[] data = {"0", "11", "14", "15"};

        BlindBoxOrderPagerAdapter pagerAdapter = new BlindBoxOrderPagerAdapter(this, data);
        binding.viewPager2.setAdapter(pagerAdapter);
        // A limit of 4 with four pages keeps every page alive once created, so switching tabs does
        // not rebuild them.
        binding.viewPager2.setOffscreenPageLimit(4);

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager2.setCurrentItem(tab.getPosition(), true);
                // Every tab is restyled on each selection, so the previously selected tab is reset
                // without relying on onTabUnselected, which is empty; tabs without a custom view
                // are skipped.
                for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                    View customView = binding.tabLayout.getTabAt(i).getCustomView();
                    if (customView != null) {
                        //获取 TabItem 中的 TextView
                        TextView textView = customView.findViewById(R.id.tab_text);
                        if (i == tab.getPosition()) {
                            textView.setTextColor(getColor(com.dev.common.R.color.color_0E0C36));
                            textView.setTypeface(XUtils.getTextViewFont());
                        } else {
                            textView.setTextColor(getColor(com.dev.common.R.color.color_8B97A1));
                            textView.setTypeface(Typeface.DEFAULT);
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

        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Swiping a page selects the matching tab, which runs onTabSelected above and
                // restyles the tabs.
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
            }
        });

        // Each tab gets an inflated custom view so its text color and typeface can be changed.
        // Index 0 starts in the selected style to match the first page shown.
        for (int i = 0; i < titles.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.custom_tablayout3, null);

            TextView tabTextView = view.findViewById(R.id.tab_text);

            tabTextView.setText(titles[i]);

            if (i == 0){
                tabTextView.setTextColor(getColor(com.dev.common.R.color.color_0E0C36));
                tabTextView.setTypeface(XUtils.getTextViewFont());
            }else {
                tabTextView.setTextColor(getColor(com.dev.common.R.color.color_8B97A1));
                tabTextView.setTypeface(Typeface.DEFAULT);
            }

            binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(view));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back icon is handled; any other clicked view does nothing.
        if (view.getId() == com.dev.common.R.id.iv_back){
            finish();
        }
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, or with no Intent or no extras, are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if (null == bundle) {
                return;
            }
            // Request code 100 is handed to SdPayImpl unchanged. Every other code is read through
            // the "pay_result" extra, compared without regard to case. A missing extra, or any
            // value other than success, fail or cancel, does nothing.
            if (requestCode == 100) {//SD
                SdPayImpl.getInstance().onActivityResult(requestCode, resultCode, data);
            } else {
                String result = bundle.getString("pay_result");
                if (null != result) {
                    if (result.equalsIgnoreCase("success")) {
                        paySuccess();
                    } else if (result.equalsIgnoreCase("fail")) {
                        XToastUtils.show(getString(com.dev.common.R.string.payment_failed));
                    } else if (result.equalsIgnoreCase("cancel")) {
                        XToastUtils.show(getString(com.dev.common.R.string.cancel_payment));
                    }
                }
            }
        }
    }

    /**
     * The popup cannot be dismissed with back or an outside tap. Its callback posts
     * update_order_dot and blind_box_order_update on LiveEventBus, each carrying its own name as
     * payload.
     */
    private void paySuccess() {
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(new SuccessPopup(this, "购买成功", "您的购买的盲盒已放入钱包内，可在【钱包】tab中查看", 1, () -> {
                    LiveEventBus.get("update_order_dot").post("update_order_dot");
                    LiveEventBus.get("blind_box_order_update").post("blind_box_order_update");
                })).show();
    }
}
