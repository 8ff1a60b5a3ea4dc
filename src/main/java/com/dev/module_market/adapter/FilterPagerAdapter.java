/*
 * Supplies the filter screen's pages, one per entry in types. A type of 0 builds a collection
 * filter page from the FilterMultiBean's array, and 1 builds a blind box filter page from its
 * mystery box classes. The bean is read when createFragment runs, so each page gets whatever the
 * bean holds at that moment.
 */
package com.dev.module_market.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dev.module_market.entity.FilterMultiBean;
import com.dev.module_market.ui.BlindBoxFilterFragment;
import com.dev.module_market.ui.CollectionFilterFragment;

/**
 * ViewPager2的适配器
 */

public class FilterPagerAdapter extends FragmentStateAdapter {
    private int[] types;
    private FilterMultiBean filterMultiBean;

    public FilterPagerAdapter(FragmentActivity activity, int[] types, FilterMultiBean filterMultiBean) {
        super(activity);
        this.types = types;
        this.filterMultiBean = filterMultiBean;
    }

    @Override
    public Fragment createFragment(int position) {
        if (types[position] == 0) {
            return CollectionFilterFragment.newInstance(filterMultiBean.getArray());
        } else if (types[position] == 1) {
            return BlindBoxFilterFragment.newInstance(filterMultiBean.getMysteryBoxClass());
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null types array gives zero pages.
        return types == null ? 0 : types.length;
    }


}
