/*
 * Renders the wallet list's bottom tab strip as a TabLayout with one custom tab per
 * WalletBottomTabBean, and reports tab choices to the OnTabSelect callback given to the
 * constructor. convert rebuilds the tabs through dataTab only while isInit is true. dataTab clears
 * old tabs and listeners, installs a selection listener, then inflates and adds the tabs. Styling
 * is kept in step by hand: the selected tab gets the dark color and the XUtils font, and every
 * other tab gets the grey color and the default typeface.
 */
package com.dev.lib_mine.item;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.bean.WalletBottomTabBean;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.entity.WalletMergeMultiEntity;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class BottomItemProvider extends BaseItemProvider<WalletMergeMultiEntity> {
    /**
     * May be null; the selection listener checks for that before calling it.
     */
    private OnTabSelect onTabSelect;

    public BottomItemProvider(OnTabSelect onTabSelect) {
        this.onTabSelect = onTabSelect;
    }

    @Override
    public int getItemViewType() {
        return WalletMergeMultiEntity.TYPE_BOTTOM_TAB;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_bottom;
    }

    /**
     * Public flag read by convert; while it is false, binding leaves the existing tabs as they
     * are.
     */
    public boolean isInit = true;

    @Override
    public void convert(BaseViewHolder helper, WalletMergeMultiEntity item) {
        if (isInit) {
            TabLayout tabLayout = (TabLayout) helper.getView(R.id.tabLayout);
            dataTab(item.getWalletBottomTabBeans(), tabLayout);
        }
    }

    private void dataTab(List<WalletBottomTabBean> hotTabBeans, TabLayout tabLayout) {
        // Removing old tabs and listeners first keeps a rebind from stacking duplicate tabs or
        // firing several listeners for one selection.
        if (tabLayout.getTabCount() > 0) {
            tabLayout.removeAllTabs();
        }
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes hotTabBeans, so tab order must match list order; for
                // example, selecting the third tab passes hotTabBeans.get(2).
                if (onTabSelect != null)
                    onTabSelect.onSelect(hotTabBeans.get(tab.getPosition()));
                // Restyles every tab on each selection instead of relying on onTabUnselected,
                // which is empty.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    View view = tabLayout.getTabAt(i).getCustomView();
                    if (view != null) {
                        TextView textView = view.findViewById(R.id.tab_text);
                        if (i == tab.getPosition()) {
                            textView.setTextColor(ColorUtils.getColor(com.dev.common.R.color.color_0E0C36));
                            textView.setTypeface(XUtils.getTextViewFont());
                        } else {
                            textView.setTextColor(ColorUtils.getColor(com.dev.common.R.color.color_8B97A1));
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
        // The listener is installed before any tab is added, so when TabLayout selects the first
        // tab added to the emptied layout, the callback receives hotTabBeans.get(0).
        for (int x = 0; x < hotTabBeans.size(); x++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_tablayout3, null);
            TextView tabText = view.findViewById(R.id.tab_text);
            tabText.setText(hotTabBeans.get(x).getName());
            // Index 0 is pre-styled as selected to match the tab that TabLayout selects by
            // default.
            if (x == 0) {
                tabText.setTextColor(ColorUtils.getColor(com.dev.common.R.color.color_0E0C36));
                tabText.setTypeface(XUtils.getTextViewFont());
            } else {
                tabText.setTextColor(ColorUtils.getColor(com.dev.common.R.color.color_8B97A1));
                tabText.setTypeface(Typeface.DEFAULT);
            }
            tabLayout.addTab(tabLayout.newTab().setCustomView(view));
        }
    }

    /**
     * Receives the bean behind the tab the user chose.
     */
    public interface OnTabSelect {
        void onSelect(WalletBottomTabBean bean);
    }
}
