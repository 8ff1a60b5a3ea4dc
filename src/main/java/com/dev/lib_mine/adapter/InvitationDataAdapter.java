/*
 * Binds one invitation grid cell. The avatar is sized through XMeasureUtils on every bind. Whether
 * the bean has a user id then decides between a filled slot, with head image and nickname, and an
 * empty slot, with a no-data placeholder and no nickname.
 */
package com.dev.lib_mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XMeasureUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.entity.InvitationDataBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class InvitationDataAdapter extends BaseQuickAdapter<InvitationDataBean, BaseViewHolder> {

    public InvitationDataAdapter() {
        super(R.layout.item_invition_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationDataBean invitationBean) {

        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
        TextView tv_nickname = helper.getView(R.id.tv_nickname);

        // Sizing runs before the image load on every bind, so recycled holders end up with the
        // same dimensions.
        XMeasureUtils.layoutWHParams(iv_avatar, 172, 5);

        // A non-empty user id marks a real invitee; without one the cell is drawn as an empty
        // slot.
        if (!XStringUtils.isEmpty(invitationBean.getUsrId())){
            XImageLoaderUtils.loadCircleImageView(iv_avatar, XUtils.getOssUrl(invitationBean.getHeadPortrait()), com.dev.common.R.drawable.icon_head_placeholder);
            tv_nickname.setVisibility(View.VISIBLE);
            // A missing nickname falls back to a fixed default name instead of showing blank.
            helper.setText(R.id.tv_nickname, XStringUtils.isEmpty(invitationBean.getNickname()) ? "arc萌新" : invitationBean.getNickname());
        } else {
            XImageLoaderUtils.loadCircleImageView(iv_avatar, XUtils.getOssUrl(invitationBean.getHeadPortrait()), com.dev.common.R.drawable.icon_head_no_data);
            // Hiding the nickname here also resets a recycled holder that showed one for an
            // earlier invitee.
            tv_nickname.setVisibility(View.GONE);
        }
    }
}
