/*
 * Supplies the pages of a ViewPager2 by turning each entry of a type array into a fragment
 * obtained from FragmentUtils, so the array's order is the page order and its length is the page
 * count.
 */
package com.dev.lib_main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dev.common.util.FragmentUtils;

public class MainPagerAdapter extends FragmentStateAdapter {
    private final Integer[] types;

    public MainPagerAdapter(@NonNull FragmentActivity fragmentActivity, Integer[] types) {
        super(fragmentActivity);
        this.types = types;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The position indexes the array directly, so it must be below the array's length; codes 0
        // to 3 select the home, hot, market and mine fragments in that order.
        Integer type = types[position];
        if (type.intValue() == 0) {
            return FragmentUtils.getHomeFragment();
        } else if (type.intValue() == 1) {
            return FragmentUtils.getHotFragment();
        } else if (type.intValue() == 2) {
            return FragmentUtils.getMarketFragment();
        } else if (type.intValue() == 3) {
            return FragmentUtils.getMineFragment();
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        // A null array yields zero pages.
        return types == null ? 0 : types.length;
    }
}
