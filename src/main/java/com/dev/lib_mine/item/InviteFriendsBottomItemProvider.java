/*
 * Footer row of the invite-friends list, view type 6. Its only work is to show or hide the
 * tv_allData text based on the entity's content.
 */
package com.dev.lib_mine.item;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XStringUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.entity.InviteFriendsMultiEntity;

/**
 * <p>数据项 - “buttom”底部标题</p>
 */
public class InviteFriendsBottomItemProvider extends BaseItemProvider<InviteFriendsMultiEntity> {
    @Override
    public int getItemViewType() {
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_invite_friends_bottom;
    }

    @Override
    public void convert(BaseViewHolder helper, InviteFriendsMultiEntity item) {
        TextView tv_allData = helper.getView(R.id.tv_allData);
        // Content equal to "0" hides tv_allData; any other content shows it.
        tv_allData.setVisibility(XStringUtils.isEquals(item.getContent(), "0") ? View.GONE : View.VISIBLE);
    }
}
