/*
 * Binds one invite ranking row, view type 5, from the entity's rank bean: the avatar, the phone,
 * the invitee count and the rank.
 */
package com.dev.lib_mine.item;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.entity.InviteFriendsMultiEntity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * <p>数据项 - 数据</p>
 */
public class InviteFriendsDataItemProvider extends BaseItemProvider<InviteFriendsMultiEntity> {
    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_invite_friends_data;
    }

    @Override
    public void convert(BaseViewHolder helper, InviteFriendsMultiEntity item) {
        CircleImageView headView = helper.getView(R.id.iv_head);
        // The stored avatar path is turned into a full URL by XUtils.getOssUrl, and
        // icon_head_placeholder is passed along to the loader.
        XImageLoaderUtils.loadCircleImageView(headView, XUtils.getOssUrl(item.getRankBean().getHeadPortrait()), com.dev.common.R.drawable.icon_head_placeholder);
        helper.setText(R.id.tv_phone, XStringUtils.getStrEmpty(item.getRankBean().getUsrPhone()));
        // The count goes through getDefaultZeroNumber, while the other text fields use
        // getStrEmpty.
        helper.setText(R.id.tv_inviteesNumber, XStringUtils.getDefaultZeroNumber(item.getRankBean().getCnt()));
        helper.setText(R.id.tv_ranking, XStringUtils.getStrEmpty(item.getRankBean().getRank()));
    }
}
