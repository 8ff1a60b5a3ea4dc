/*
 * Feeds a ViewPager2 with one NoticeSystemFragment page per NoticeTypeListBean. Each bean is
 * handed to its fragment as a Serializable under "data", and the page count is the list size.
 */
package com.dev.lib_home.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dev.common.entity.NoticeTypeListBean;
import com.dev.lib_home.ui.fragment.NoticeSystemFragment;

import java.util.List;

public class HomeNoticePagerAdapter extends FragmentStateAdapter {
    /**
     * The list is kept by reference and must not be null, since getItemCount reads its size.
     * Changes made to it from outside need the adapter to be notified.
     */
    private List<NoticeTypeListBean> data;

    public HomeNoticePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<NoticeTypeListBean> data) {
        super(fragmentManager, lifecycle);
        this.data = data;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        NoticeTypeListBean bean = data.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        return NoticeSystemFragment.newInstance(bundle);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
