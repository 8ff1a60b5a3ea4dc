/*
 * Shows the invite rule image, view type 3. The entity's content is treated as an image path,
 * turned into a full URL by XUtils.getOssUrl and loaded into iv_rule with loadPosterImageUrl.
 */
package com.dev.lib_mine.item;

import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.entity.InviteFriendsMultiEntity;

/**
 * <p>数据项 - 邀请好友规则</p>
 */
public class InviteFriendsRuleItemProvider extends BaseItemProvider<InviteFriendsMultiEntity> {
    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_invite_friends_rule;
    }

    @Override
    public void convert(BaseViewHolder helper, InviteFriendsMultiEntity item) {
        ImageView ivRule = helper.getView(R.id.iv_rule);
        XImageLoaderUtils.loadPosterImageUrl(ivRule, XUtils.getOssUrl(item.getContent()));
    }
}
