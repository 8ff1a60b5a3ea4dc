/*
 * Binds one invite-leaderboard row from an InviteRankBean: a circular head image with a
 * placeholder, the phone text, the number of invited friends and the rank.
 */
package com.dev.lib_mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.entity.InviteRankBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class LeaderboardAdapter extends BaseQuickAdapter<InviteRankBean, BaseViewHolder> {

    public LeaderboardAdapter() {
        super(R.layout.item_leaderboard);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteRankBean rankBean) {

        // 用户头像
        CircleImageView civHead = helper.getView(R.id.iv_head);
        // The stored head path becomes a full URL through getOssUrl; the placeholder drawable is
        // the same one the invitation adapters use for real users.
        XImageLoaderUtils.loadCircleImageView(civHead, XUtils.getOssUrl(rankBean.getHeadPortrait()), com.dev.common.R.drawable.icon_head_placeholder);

        // 手机号
        helper.setText(R.id.tv_phone, XStringUtils.getStrEmpty(rankBean.getUsrPhone()));

        // 邀请好友人数
        helper.setText(R.id.tv_inviteesNumber, XStringUtils.getDefaultZeroNumber(rankBean.getCnt()));

        // 排名
        helper.setText(R.id.tv_ranking, XStringUtils.getStrEmpty(rankBean.getRank()));
    }
}
