/*
 * Top row, view type 4. It inflates its layout and binds nothing from the entity, so only the
 * layout's fixed content is shown.
 */
package com.dev.lib_mine.item;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.lib_mine.R;
import com.dev.lib_mine.entity.InviteFriendsMultiEntity;

/**
 * <p>数据项 - “top”顶部</p>
 */
public class InviteFriendsTopItemProvider extends BaseItemProvider<InviteFriendsMultiEntity> {
    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_invite_friends_top;
    }

    @Override
    public void convert(BaseViewHolder helper, InviteFriendsMultiEntity item) {

    }
}
