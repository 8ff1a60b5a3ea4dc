/*
 * Hosts the market screen. It loads tab definitions from MarketViewModel.listTabs, fills a
 * ViewPager2 with a page per tab and custom tab views, and then selects the second tab. Right-side
 * DrawRightPop filter drawers open from its own filter button, or when a child page posts
 * OPEN_DIALOG_FILTER with type 2 or 3; each of those two types keeps one reused drawer. Static
 * fields hold the filter selections: blind box, order type, their selected positions, theme ids
 * and chosen collections. They are shared by all instances and last until the static remove
 * methods clear them, and saving or removing a collection also calls
 * MultiTypeFilterPopup.updateCollectionSize.
 */
package com.dev.module_market.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ColorUtils;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseFragment;
import com.dev.common.bean.WalletBottomTabBean;
import com.dev.common.module_sdk.umeng.UmImpl;
import com.dev.module_market.BR;
import com.dev.module_market.R;
import com.dev.module_market.adapter.MarketPagerAdapter;
import com.dev.module_market.databinding.MarketFragmentBinding;
import com.dev.module_market.entity.CollectionChildBean;
import com.dev.module_market.popup.DrawRightPop;
import com.dev.module_market.popup.MultiTypeFilterPopup;
import com.dev.module_market.vm.MarketViewModel;
import com.google.android.material.tabs.TabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Registered with ARouter under this path, so other modules can build it by path.
 */
@Route(path = "/module_market/MarketFragment")
public class MarketFragment extends BaseFragment<MarketFragmentBinding, MarketViewModel> implements IDataBindingListener {
    /**
     * These are static, so the selection is shared by every instance and by any caller of the
     * accessors, and it outlives the fragment.
     */
    public static String blindBox = "";
    public static String orderType = "";
    /**
     * These are position sets for the filter choices. The setters replace the whole set reference
     * rather than copying into it.
     */
    public static Set<Integer> orderTypePosSet = new HashSet<>();
    public static Set<Integer> blindBoxPosSet = new HashSet<>();
    /**
     * saveCollection replaces this list with a new one instead of changing it, so a list returned
     * earlier by getCollection may no longer be the current one.
     */
    private static List<CollectionChildBean> childBeans = new ArrayList<>();
    /**
     * Duplicate ids are allowed here, because saveThemeId appends without checking.
     */
    private static List<String> themeIds = new ArrayList<>();

    /**
     * Each drawer is created on the first OPEN_DIALOG_FILTER for type 2 or type 3 respectively,
     * then reused on later opens.
     */
    private DrawRightPop drawRightPop1;
    private DrawRightPop drawRightPop2;



    /**
     * This is never reassigned, so the drawer opened from iv_filter is always built with type 1.
     */
    private int type = 1;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.market_fragment;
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
        UmImpl.getInstance().onEvent(getActivity(), "screen_market");
        // The layout's click bindings call this listener, which is how cl_search and iv_filter
        // reach onClick.
        binding.setListener(this);
    }

    @Override
    protected void initViewObservable() {
        // A null value and types other than 2 or 3 are ignored. Back presses and outside touches
        // do not dismiss these drawers.
        LiveEventBus.get("OPEN_DIALOG_FILTER", Integer.class).observe(this, integer -> {
            if (integer != null) {
                if (integer == 2) {
                    if (drawRightPop1 == null) {
                        drawRightPop1 = new DrawRightPop(getActivity(), viewModel, integer);
                    }
                    new XPopup.Builder(getActivity())
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .hasStatusBar(true)
                            .popupPosition(PopupPosition.Right)
                            .enableDrag(true)
                            .isLightStatusBar(false)
                            .statusBarBgColor(com.dev.common.R.color.black)
                            .asCustom(drawRightPop1)
                            .show();
                } else if (integer == 3) {
                    if (drawRightPop2 == null) {
                        drawRightPop2 = new DrawRightPop(getActivity(), viewModel, integer);
                    }
                    new XPopup.Builder(getActivity())
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .hasStatusBar(true)
                            .popupPosition(PopupPosition.Right)
                            .enableDrag(true)
                            .isLightStatusBar(false)
                            .statusBarBgColor(com.dev.common.R.color.black)
                            .asCustom(drawRightPop2)
                            .show();
                }

            }
        });
    }

    @Override
    protected void onLoad() {
        getTabData();
    }

    private void getTabData() {
        // A null or empty tab list leaves the pager without an adapter.
        viewModel.listTabs().observe(this, list -> {
            if (list != null && list.size() > 0) {
                tabAdd(list);
            }
        });
    }

    private void tabAdd(List<WalletBottomTabBean> list) {
        if (getActivity() != null) {
            MarketPagerAdapter fragmentPagerAdapter = new MarketPagerAdapter(getChildFragmentManager(), getLifecycle(), list);
            binding.viewPager2.setAdapter(fragmentPagerAdapter);
            // A limit equal to the tab count keeps every page alive once created, so each child's
            // list, page and filter survive tab switches.
            binding.viewPager2.setOffscreenPageLimit(list.size());
            // Swiping is disabled, so pages change only through tab selection.
            binding.viewPager2.setUserInputEnabled(false);
            // The listener is attached before the tabs exist. TabLayout selects the first added
            // tab automatically, and that fires onTabSelected for tab 0.
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    binding.viewPager2.setCurrentItem(tab.getPosition(), false);
                    // Every tab is recoloured: dark for the selected one and grey for the rest.
                    // Tabs without a custom view are skipped.
                    for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                        TabLayout.Tab itemTab = binding.tabLayout.getTabAt(i);
                        // 获取各个tab按钮的view
                        View view = itemTab.getCustomView();
                        if (view != null && getActivity() != null) {
                            TextView tv = (TextView) view.findViewById(R.id.tab_text);
                            if (i == tab.getPosition()) {
                                tv.setTextColor(ColorUtils.getColor(com.dev.common.R.color.color_191919));
                            } else {
                                tv.setTextColor(ColorUtils.getColor(com.dev.common.R.color.color_8B97A1));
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
            // The initial colours mark tab 0 as selected, to match TabLayout's automatic selection
            // of the first tab.
            for (int i = 0; i < list.size(); i++) {
                View customView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_tablayout7, null);
                TextView textView = customView.findViewById(R.id.tab_text);
                textView.setText(list.get(i).getName());
                if (i == 0) {
                    textView.setTextColor(ColorUtils.getColor(com.dev.common.R.color.color_191919));
                } else {
                    textView.setTextColor(ColorUtils.getColor(com.dev.common.R.color.color_8B97A1));
                }
                TabLayout.Tab tab = binding.tabLayout.newTab().setCustomView(customView);
                binding.tabLayout.addTab(tab);
            }
        }
        // This runs even when the activity was null. With fewer than two tabs getTabAt returns
        // null and nothing is selected; otherwise the pager moves to page 1.
        TabLayout.Tab secondTab = binding.tabLayout.getTabAt(1);
        if (secondTab != null) {
            secondTab.select();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cl_search) {
            ARouter.getInstance().build("/lib_home/CollectionSearchActivity").navigation(getActivity());
        } else if (id == R.id.iv_filter) {
            if (getActivity() != null) {
                new XPopup.Builder(getActivity())
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .hasStatusBar(true)
                        .popupPosition(PopupPosition.Right)
                        .enableDrag(true)
                        .isLightStatusBar(false)
                        .statusBarBgColor(com.dev.common.R.color.black)
                        .asCustom(new DrawRightPop(getActivity(), viewModel, type))
                        .show();
            }

        }
    }

    public static Set<Integer> getBlindBoxPosSet() {
        return blindBoxPosSet;
    }

    public static void setBlindBoxPosSet(Set<Integer> blindBoxPosSet) {
        MarketFragment.blindBoxPosSet = blindBoxPosSet;
    }

    /**
     * Clears whichever set is currently installed, including one passed to setBlindBoxPosSet.
     */
    public static void removeBoxPosSet() {
        if (blindBoxPosSet != null && blindBoxPosSet.size() > 0) {
            blindBoxPosSet.clear();
        }
    }

    public static String getBlindBox() {
        return blindBox;
    }

    public static void setBlindBox(String blindBox) {
        MarketFragment.blindBox = blindBox;
    }

    public static String getOrderType() {
        return orderType;
    }

    public static void setOrderType(String orderType) {
        MarketFragment.orderType = orderType;
    }

    public static Set<Integer> getOrderTypePosSet() {
        return orderTypePosSet;
    }

    public static void setOrderTypePosSet(Set<Integer> orderTypePosSet) {
        MarketFragment.orderTypePosSet = orderTypePosSet;
    }

    public static void saveThemeId(String themeId) {
        themeIds.add(themeId);
    }

    public static List<String> getThemeIds() {
        return themeIds;
    }

    /**
     * The iterator lets entries be removed during the loop. Every entry equal to themeId is
     * removed, and a null themeId matches nothing.
     */
    public static void removeThemeId(String themeId) {
        Iterator<String> it = themeIds.iterator();
        while (it.hasNext()) {
            String item = it.next();
            if (item.equals(themeId)) {
                it.remove();
            }
        }
    }

    public static void removeAllThemeId() {
        if (themeIds != null && themeIds.size() > 0) {
            themeIds.clear();
        }
    }

    /**
     * The bean is added first, then duplicates are dropped through a HashSet. This relies on
     * CollectionChildBean's equals and hashCode, and the order of the rebuilt list follows the set
     * rather than insertion order.
     */
    public static void saveCollection(CollectionChildBean collectionBean) {
        childBeans.add(collectionBean);
        boolean isNotEmpty = childBeans != null && childBeans.size() > 0;
        List<CollectionChildBean> newChildBeans = new ArrayList<>();
        if (isNotEmpty) {
            // 通过 Set 去重
            Set<CollectionChildBean> childBeanSet = new HashSet<>();
            childBeanSet.addAll(childBeans);
            newChildBeans.addAll(childBeanSet);
        }
        childBeans = newChildBeans;
        MultiTypeFilterPopup.updateCollectionSize();
    }

    public static List<CollectionChildBean> getCollection() {
        return childBeans;
    }

    /**
     * Matching is by artsId rather than equals, so every stored bean with the same artsId is
     * removed. A stored bean with a null artsId throws.
     */
    public static void removeCollection(CollectionChildBean collectionBean) {
        Iterator<CollectionChildBean> it = childBeans.iterator();
        while (it.hasNext()) {
            CollectionChildBean item = it.next();
            if (item.getArtsId().equals(collectionBean.getArtsId())) {
                it.remove();
            }
        }
        MultiTypeFilterPopup.updateCollectionSize();
    }

    /**
     * Unlike save and remove, this does not call updateCollectionSize.
     */
    public static void removeAllCollection() {
        if (childBeans != null && childBeans.size() > 0) {
            childBeans.clear();
        }
    }
}
