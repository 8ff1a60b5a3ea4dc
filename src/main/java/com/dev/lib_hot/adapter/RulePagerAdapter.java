/*
 * Supplies ViewPager2 with one fragment per RuleDTOBean tab. The tab name, compared
 * case-insensitively, picks a fragment: "活动规则" opens RuleFragment and "打榜排行" opens
 * RankingFragment, each given the tab id. Any other name gets a blank Fragment.
 */
package com.dev.lib_hot.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dev.common.bean.RuleDTOBean;
import com.dev.lib_hot.ui.fragment.RankingFragment;
import com.dev.lib_hot.ui.fragment.RuleFragment;

import java.util.List;

public class RulePagerAdapter extends FragmentStateAdapter {
    private final List<RuleDTOBean> tabBeans;

    public RulePagerAdapter(@NonNull FragmentActivity fragmentActivity, List<RuleDTOBean> tabBeans) {
        super(fragmentActivity);
        this.tabBeans = tabBeans;

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The bean's name must be non-null, because equalsIgnoreCase is called on it directly.
        final RuleDTOBean bean = tabBeans.get(position);
        //按标签名创建对应的Fragment实例
        if (bean.getName().equalsIgnoreCase("活动规则")) {
            return RuleFragment.newInstance(bean.getId());
        } else if (bean.getName().equalsIgnoreCase("打榜排行")) {
            return RankingFragment.newInstance(bean.getId());
        }
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages, so createFragment is never called on it.
        return tabBeans == null ? 0 : tabBeans.size();
    }

}
