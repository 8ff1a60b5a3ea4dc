/*
 * Supplies a ViewPager2 with one BlindBoxOrderFragment per entry of the given status array,
 * passing that entry to newInstance. The page count is the array length, or zero when the array is
 * null.
 */
package com.dev.lib_order.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dev.lib_order.ui.fragment.BlindBoxOrderFragment;

public class BlindBoxOrderPagerAdapter extends FragmentStateAdapter {

    private final String[] orderStatus;

    public BlindBoxOrderPagerAdapter(@NonNull FragmentActivity fragmentActivity, String[] orderStatus) {
        super(fragmentActivity);
        this.orderStatus = orderStatus;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The position indexes the array directly. ViewPager2 requests only positions below
        // getItemCount, so this stays in range.
        return BlindBoxOrderFragment.newInstance(orderStatus[position]);
    }

    @Override
    public int getItemCount() {
        return orderStatus == null ? 0 : orderStatus.length;
    }

}
