/*
 * Binds each HotListRankingBean into an item_hot_ranking row with a 1-based rank, a circular
 * avatar, the user's phone and the gas used.
 */
package com.dev.lib_hot.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.bean.HotListRankingBean;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_hot.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankingAdapter extends BaseQuickAdapter<HotListRankingBean, BaseViewHolder> {
    public RankingAdapter() {
        super(R.layout.item_hot_ranking);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HotListRankingBean item) {
        // Position 0 is displayed as rank "1".
        int adapterPosition = helper.getAdapterPosition() + 1;
        helper.setText(R.id.tv_index, adapterPosition + "");
        //加载头像
        XImageLoaderUtils.loadCircleImageView((CircleImageView) helper.getView(R.id.iv_logo), XUtils.getOssUrl(item.getHeadPortrait()), com.dev.common.R.drawable.icon_head_placeholder);
        helper.setText(R.id.tv_phone, item.getUserPhone());
        // Concatenating with "" makes a String, so setText does not receive a raw numeric value.
        helper.setText(R.id.tv_num, item.getUseGasNum() + "");
    }
}
