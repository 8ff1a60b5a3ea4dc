/*
 * Builds the market tab pages from the WalletBottomTabBean list. Type 1 gives StarterFragment, and
 * every other type gives a ConsignmentFragment that receives its type under the "type" argument.
 * The page count follows the list size and is zero for a null list.
 */
package com.dev.module_market.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dev.common.bean.WalletBottomTabBean;
import com.dev.module_market.ui.ConsignmentFragment;
import com.dev.module_market.ui.StarterFragment;

import java.util.List;

public class MarketPagerAdapter extends FragmentStateAdapter {

    private final List<WalletBottomTabBean> list;

    public MarketPagerAdapter(FragmentManager fragmentActivity, Lifecycle lifecycle, List<WalletBottomTabBean> list) {
        super(fragmentActivity, lifecycle);
        this.list = list;
    }

    @Override
    public Fragment createFragment(int position) {
        int type = list.get(position).getType();
        if (type == 1) {
            return StarterFragment.newInstance();
        }
        // Passing the type through arguments lets the fragment read it back after the system
        // recreates it, which a plain field would not survive.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ConsignmentFragment fragment = new ConsignmentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
