/*
 * Supplies ViewPager2 with one fragment per HotTabLayoutBean tab. Type 1 opens an H5 page for the
 * tab's activity link. Otherwise compatibleType 1 opens the all-hot list, and 0 opens the peak
 * list keyed by the tab id. Any other case gets a blank Fragment.
 */
package com.dev.lib_hot.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dev.lib_hot.entity.HotTabLayoutBean;
import com.dev.lib_hot.ui.fragment.AllHotListFragment;
import com.dev.lib_hot.ui.fragment.H5HotFragment;
import com.dev.lib_hot.ui.fragment.MaxPeakListFragment;

import java.util.List;

public class HotPagerAdapter extends FragmentStateAdapter {
    /**
     * Held by reference, so later changes to this list only reach the pager once the adapter is
     * notified.
     */
    private final List<HotTabLayoutBean> tabBeans;

    public HotPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<HotTabLayoutBean> tabBeans) {
        super(fragmentManager, lifecycle);
        this.tabBeans = tabBeans;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        final int compatibleType = tabBeans.get(position).getCompatibleType();
        // A type-1 tab with an empty activity link does not fall back to compatibleType; it
        // reaches the blank Fragment below.
        if (tabBeans.get(position).getType() == 1) {
            //加载H5
            if (!TextUtils.isEmpty(tabBeans.get(position).getActivityLink()))
                return H5HotFragment.newInstance(tabBeans.get(position).getActivityLink());
        } else if (compatibleType == 1) {
            //全体热度榜
            return AllHotListFragment.newInstance();
        } else if (compatibleType == 0) {
            //巅峰榜单
            return MaxPeakListFragment.newInstance(tabBeans.get(position).getId());
        }
        return new Fragment();

    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages, so createFragment is never called on it.
        return tabBeans == null ? 0 : tabBeans.size();
    }

}
