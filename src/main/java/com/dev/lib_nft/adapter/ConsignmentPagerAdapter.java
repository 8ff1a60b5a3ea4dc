/*
 * Builds the consignment tab pages for a ViewPager2, with one page per entry in the status array.
 * Each page's fragment is chosen by that entry's status key and receives the key together with the
 * resale type and related id given to the constructor.
 */
package com.dev.lib_nft.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dev.common.library.utils.XStringUtils;
import com.dev.lib_nft.ui.fragment.ConsignmentCompletedFragment;
import com.dev.lib_nft.ui.fragment.ConsignmentProgressFragment;

/**
 * 描述：寄售 分页适配器
 */
public class ConsignmentPagerAdapter extends FragmentStateAdapter {
    /**
     * Both the page count and each page's key come from this array, in order; for example,
     * {"1","4","6"} yields three tabs.
     */
    private final String[] status;
    private String relateId;
    private int resaleType;

    public ConsignmentPagerAdapter(FragmentActivity activity,
                                   String[] status, int resaleType,
                                   String relateId) {
        super(activity);
        this.status = status;
        this.relateId = relateId;
        this.resaleType = resaleType;
    }

    @Override
    public Fragment createFragment(int position) {
        // The position indexes straight into status, so positions run from 0 to length minus 1.
        String key = status[position];
        // 寄售中
        if (XStringUtils.isEquals(key, "1")) {
            // Key "1" opens the in-progress fragment; "4" and "6" share the completed fragment.
            return ConsignmentProgressFragment.newInstance(key, resaleType, relateId);
        }
        // 已成交 //已取消
        if (XStringUtils.isEquals(key, "4") || XStringUtils.isEquals(key, "6")) {
            return ConsignmentCompletedFragment.newInstance(key, resaleType, relateId);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A null array gives zero pages instead of throwing.
        return status == null ? 0 : status.length;
    }
}
