/*
 * Binds one resale listing from the entity's resale bean: cover image, title, CNY price and two
 * action buttons. The listing's status is the single input for the first button's visibility and
 * for the second button's text, background and text colour, all of which come from
 * CollectionUtils. The row is chosen by the BLIND_BOX_RESALE view type.
 */
package com.dev.lib_box.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.CollectionUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_box.R;
import com.dev.lib_box.entity.BlindBoxMultipleEntity;

//线上转售
public class BlindBoxResaleItemProvider extends BaseItemProvider<BlindBoxMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_blind_box_resale;
    }

    @Override
    public void convert(BaseViewHolder helper, BlindBoxMultipleEntity multipleEntity) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        XImageLoaderUtils.loadImageView(iv_image, XUtils.getOssUrl(multipleEntity.getResaleListBean().getFrontPage()));
        helper.setText(R.id.tv_name, XStringUtils.getStrEmpty(multipleEntity.getResaleListBean().getTitle()));
        // The token id view is always set to empty text, which also clears any value a recycled
        // row showed before.
        helper.setText(R.id.tv_tokenId, "");
        helper.setText(R.id.tv_price, XNumberUtils.getCnyPrice(multipleEntity.getResaleListBean().getPrice()));

        // Both branches set visibility so that a reused row does not keep the first button from an
        // earlier listing.
        if (CollectionUtils.isModifyCancel(multipleEntity.getResaleListBean().getStatus())) {
            helper.getView(R.id.tv_btn).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_btn).setVisibility(View.GONE);
        }
        TextView tv_btn2 = helper.getView(R.id.tv_btn2);
        tv_btn2.setText(CollectionUtils.getConsignmentBtn2(multipleEntity.getResaleListBean().getStatus()));
        // getConsignmentBtn2Bg is used as a drawable resource id. getConsignmentBtn2Color is used
        // as a colour value, not a resource id.
        tv_btn2.setBackgroundResource(CollectionUtils.getConsignmentBtn2Bg(multipleEntity.getResaleListBean().getStatus()));
        tv_btn2.setTextColor(CollectionUtils.getConsignmentBtn2Color(multipleEntity.getResaleListBean().getStatus()));
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.BLIND_BOX_RESALE;
    }
}
