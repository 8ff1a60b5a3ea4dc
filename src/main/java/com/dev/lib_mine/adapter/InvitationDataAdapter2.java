/*
 * Binds one invitee cell in the second invitation layout: nickname text, an avatar sized through
 * XMeasureUtils and a circular head image. Unlike InvitationDataAdapter it has no empty-slot
 * branch, so every bean is drawn as a real user with the normal head placeholder.
 */
package com.dev.lib_mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XMeasureUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.entity.InvitationDataBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class InvitationDataAdapter2 extends BaseQuickAdapter<InvitationDataBean, BaseViewHolder> {

    public InvitationDataAdapter2() {
        super(R.layout.item_invition_data2);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationDataBean invitationBean) {

        helper.setText(R.id.tv_nickname, XStringUtils.getStrEmpty(invitationBean.getNickname()));

        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
        // The size is reapplied on each bind because holders are recycled between rows.
        XMeasureUtils.layoutWHParams(iv_avatar, 172, 5);
        XImageLoaderUtils.loadCircleImageView(iv_avatar, XUtils.getOssUrl(invitationBean.getHeadPortrait()), com.dev.common.R.drawable.icon_head_placeholder);
    }
}
