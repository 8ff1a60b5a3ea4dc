/*
 * ViewPager2 adapter whose page count follows the tab title list and whose pages are each a new
 * BottomListFragment; the titles themselves are not passed to the pages.
 */
package com.dev.lib_mine.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dev.lib_mine.ui.fragment.BottomListFragment;

import java.util.List;

public class WalletFragmentPagerAdapter extends FragmentStateAdapter {
    private final List<String> tabBeans;

    public WalletFragmentPagerAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle, List<String> tabListBeans) {
        super(fm, lifecycle);
        // Only the list reference is kept, so a later change to the list changes getItemCount,
        // which ViewPager2 picks up only after a notify call.
        tabBeans = tabListBeans;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return BottomListFragment.newInstance();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages instead of failing.
        return null == tabBeans ? 0 : tabBeans.size();
    }
}
