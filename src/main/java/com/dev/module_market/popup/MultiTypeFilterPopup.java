/*
 * Shows a bottom sheet for filtering the market list: a single-choice sort-order group above two
 * pages, 藏品 and 盲盒, served by FilterPagerAdapter from one FilterMultiBean. Tabs and pages stay in
 * step, and switching either one refreshes the count shown on the confirm button. The selections
 * live in static state on MarketFragment, which this popup reads and writes. The confirm button is
 * held in a static field so that the static update methods can reach it. On confirm, the popup
 * clears the other tab's selection, posts a LabelEntity carrying the sort type and the chosen ids
 * on "update_market_resale", and closes.
 */
package com.dev.module_market.popup;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.dev.common.entity.LabelEntity;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.LiveEventUtils;
import com.dev.common.util.XUtils;
import com.dev.module_market.R;
import com.dev.module_market.adapter.FilterPagerAdapter;
import com.dev.module_market.entity.CollectionChildBean;
import com.dev.module_market.entity.FilterMultiBean;
import com.dev.module_market.entity.OrderTypeBean;
import com.dev.module_market.ui.MarketFragment;
import com.dev.module_market.vm.MarketViewModel;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 筛选对话框
 */
public class MultiTypeFilterPopup extends BottomPopupView implements View.OnClickListener {

    private TabLayout tabLayout;

    private MarketViewModel viewModel;

    // 底部确定按钮
    private static TextView tv_confirm;

    public MultiTypeFilterPopup(Context context) {
        super(context);
    }

    public MultiTypeFilterPopup(Context context, MarketViewModel viewModel) {
        super(context);
        this.viewModel = viewModel;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_multi_type_filter;
    }

    @Override
    protected int getMaxHeight() {
        // The height is capped at 85% of the screen. A 2400 px screen gives 2040 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.85f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //关闭按钮
        ImageView iv_close = findViewById(R.id.iv_close);
        // The field is static, so it is shared by all instances, and the last popup to bind it
        // owns the label.
        tv_confirm = findViewById(R.id.tv_confirm);

        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        // The tabs, pages and sort tags are only built once the view model delivers data. Until
        // then, tabLayout stays null and confirm does nothing.
        getLabelData();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The button is bound again on each show, because onDismiss may have cleared the shared
        // reference or another instance may have taken it over.
        tv_confirm = findViewById(R.id.tv_confirm);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // The reference is cleared only while it still points at this popup's own button, so
        // another instance's binding is left alone.
        if (tv_confirm == findViewById(R.id.tv_confirm)) {
            tv_confirm = null;
        }
    }

    private void getLabelData() {
        viewModel.getLabelDataV2().observe(this, it -> {
            // 排序类型
            orderTypeData(it.getOrderType());
            tabData(it);
        });
    }

    private void tabData(FilterMultiBean filterMultiBean) {
        String[] title = new String[]{"藏品", "盲盒"};

        //获取tablayout对象
        tabLayout = findViewById(R.id.tabLayout);
        ViewPager2 viewPager2 = findViewById(R.id.viewPager2);
        // Page positions 0 and 1 line up with the two titles and with the loop below, which adds
        // exactly two tabs.
        viewPager2.setAdapter(new FilterPagerAdapter((FragmentActivity) getContext(), new int[]{0, 1}, filterMultiBean));
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate a page and drop
        // its state.
        viewPager2.setOffscreenPageLimit(2);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab moves the pager, and the pager callback selects the same tab
                // again. That second call lands in the empty onTabReselected, so the two listeners
                // do not loop.
                viewPager2.setCurrentItem(tab.getPosition(), true);
                if (tab.getPosition() == 0) {
                    updateCollectionSize();
                } else if (tab.getPosition() == 1) {
                    updateBlindBoxSize();
                }

                // Restyles every custom tab: the selected one is dark with the app font, and the
                // others are grey and bold.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    View customView = tabLayout.getTabAt(i).getCustomView();
                    if (customView != null) {
                        TextView text = customView.findViewById(R.id.tab_text);
                        if (i == tab.getPosition()) {
                            text.setTextColor(getContext().getColor(com.dev.common.R.color.color_0E0C36));
                            text.setTypeface(XUtils.getTextViewFont());
                        } else {
                            text.setTextColor(getContext().getColor(com.dev.common.R.color.color_8B97A1));
                            text.setTypeface(Typeface.DEFAULT_BOLD);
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

        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
                if (position == 0) {
                    updateCollectionSize();
                } else if (position == 1) {
                    updateBlindBoxSize();
                }
            }
        });

        // The listeners are registered before the tabs are added. In TabLayout, adding the first
        // tab selects it, so tab 0 goes through onTabSelected.
        for (int i = 0; i < 2; i++) {
            View customView = LayoutInflater.from(getContext()).inflate(R.layout.custom_tablayout6, null);
            TextView textView = customView.findViewById(R.id.tab_text);
            textView.setText(title[i]);

            if (i == 0) {
                // The count is shown on the button as soon as the first tab is built, because the
                // collection page is the one shown first.
                updateCollectionSize();
                textView.setTextColor(getContext().getColor(com.dev.common.R.color.color_0E0C36));
                textView.setTypeface(XUtils.getTextViewFont());
            } else {
                textView.setTextColor(getContext().getColor(com.dev.common.R.color.color_8B97A1));
                textView.setTypeface(Typeface.DEFAULT_BOLD);
            }

            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(customView);
            tabLayout.addTab(tab);
        }
    }

    private void orderTypeData(List<OrderTypeBean> list) {
        TagFlowLayout flowLayout = findViewById(R.id.flowLayout);
        // Only one sort tag can be selected at a time, so the set reported by the listener holds
        // at most one position.
        flowLayout.setMaxSelectCount(1);

        TagAdapter tagAdapter = new TagAdapter<OrderTypeBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, OrderTypeBean orderTypeBean) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_flow, flowLayout, false);
                tv.setText(orderTypeBean.getName());
                return tv;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // 设置已选
        tagAdapter.setSelectedList(MarketFragment.getOrderTypePosSet());
        // The selected positions and the chosen type are written back to MarketFragment. With one
        // tag chosen, its type becomes the order type, and clearing the choice sets it to "".
        flowLayout.setOnSelectListener(selectPosSet -> {
            tagAdapter.setSelectedList(selectPosSet);
            MarketFragment.setOrderTypePosSet(selectPosSet);

            if (selectPosSet.size() > 0) {
                for (Integer integer : selectPosSet) {
                    MarketFragment.setOrderType(((OrderTypeBean) tagAdapter.getItem(integer)).getType());
                }
            } else {
                MarketFragment.setOrderType("");
            }

        });
    }

    /**
     * Sets the confirm text to the number of chosen collections, for example "确定 (3)" for three,
     * or plain "确定" for none. It returns early while no button is bound. It is static, so it can
     * be called without a popup instance.
     */
    public static void updateCollectionSize() {
        if (tv_confirm == null) {
            return;
        }
        List<CollectionChildBean> collection = MarketFragment.getCollection();
        if (collection.size() > 0) {
            tv_confirm.setText("确定 (" + collection.size() + ")");
        } else {
            tv_confirm.setText("确定");
        }
    }

    /**
     * Works the same way as updateCollectionSize, but counts the selected blind-box positions.
     */
    public static void updateBlindBoxSize() {
        if (tv_confirm == null) {
            return;
        }
        int size = MarketFragment.getBlindBoxPosSet().size();
        if (size > 0) {
            tv_confirm.setText("确定 (" + size + ")");
        } else {
            tv_confirm.setText("确定");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // Confirm is ignored until the tabs have been built from loaded data, and the popup
            // stays open in that case.
            if (tabLayout == null) {
                return;
            }
            int selectedTabPosition = tabLayout.getSelectedTabPosition();
            if (selectedTabPosition == 0) {
                List<CollectionChildBean> collection = MarketFragment.getCollection();
                StringBuilder sb = new StringBuilder();
                if(collection != null && collection.size()>0){
                    // Joins the non-empty arts ids with commas. Ids "12", "" and "34" give
                    // "12,34", and no usable id gives "".
                    for (int i = 0; i < collection.size(); i++) {
                        if(!XStringUtils.isEmpty(collection.get(i).getArtsId())){
                            sb.append(XStringUtils.getStrEmpty(collection.get(i).getArtsId()));
                            sb.append(",");
                        }
                    }
                }

                String s = "";
                if (sb.length() > 0) {
                    // Removes the trailing comma added after the last id.
                    s = sb.deleteCharAt(sb.length() - 1).toString();
                } else {
                    s = sb.toString();
                }

                // 清空盲盒
                MarketFragment.removeBoxPosSet();
                LiveEventUtils.post("update_market_resale", new LabelEntity(MarketFragment.getOrderType(), s));
            } else if (selectedTabPosition == 1) {
                // 清空藏品
                MarketFragment.removeAllThemeId();
                MarketFragment.removeAllCollection();

                LiveEventUtils.post("update_market_resale", new LabelEntity(MarketFragment.getOrderType(), MarketFragment.getBlindBox()));
            }

            dismiss();
        }
    }
}
