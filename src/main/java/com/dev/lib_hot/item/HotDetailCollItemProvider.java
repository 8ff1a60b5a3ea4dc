/*
 * Binds one collection entry of the hot-detail list to a card and opens that entry's detail screen
 * when the card is tapped. The provider reports view type 2, so the multi-type adapter sends every
 * entity of that type here. convert fills the title, issuer name, cover image and art type from
 * the entity's collection bean. onClick chooses between two routed screens based on the bean's
 * type field. The favorite icon and the version label are bound but then hidden.
 */
package com.dev.lib_hot.item;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.library.utils.XImageUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.CollectionUtils;
import com.dev.common.util.DataUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_hot.entity.HotDetailsMultiEntity;

public class HotDetailCollItemProvider extends BaseItemProvider<HotDetailsMultiEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_hot_detail_call;
    }

    @Override
    public void convert(BaseViewHolder helper, HotDetailsMultiEntity item) {
        ImageView ivCollect = helper.getView(R.id.iv_collect);
        //是否收藏
        if (XStringUtils.isEquals(XStringUtils.getStrEmpty(item.getCollectionBean().getIsfavorite()), "0")) {
            ivCollect.setImageResource(R.drawable.icon_collect);
        } else {
            ivCollect.setImageResource(R.drawable.icon_collect_fill);
        }
        ivCollect.setVisibility(View.GONE);


        ImageView ivImage = helper.getView(R.id.iv_image);
        helper.setText(R.id.tv_name, item.getCollectionBean().getTitle());
        helper.setText(R.id.tv_issuerName, CollectionUtils.getAtString(item.getCollectionBean().getNickname()));


        // The cover path is resolved through XUtils.getOssUrl before it is sized into ivImage.
        XImageUtils.setImageWidthHeight(ivImage, XUtils.getOssUrl(item.getCollectionBean().getFrontPage()), 66, 2);

        helper.setText(R.id.tv_version, DataUtils.getArtType(item.getCollectionBean().getArtsType()));


        helper.setVisible(R.id.tv_version, false);

    }

    @Override
    public int getItemViewType() {
        // HotDetailsActivity checks for this same value when it handles the favorite-icon click
        // for collection rows.
        return 2;
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, HotDetailsMultiEntity data, int position) {
        // Type "2" opens the blind-box detail screen with status "0". Any other type opens
        // collection details with collectionType 1. Both routes pass the id through getStrEmpty.
        if (XStringUtils.isEquals(data.getCollectionBean().getType(), "2")) {
            ARouter.getInstance().build("/lib_box/BlindBoxDetailsActivity")
                    .withString("blind_box_id", XStringUtils.getStrEmpty(data.getCollectionBean().getId()))
                    .withString("blind_box_status", "0")
                    .navigation(getContext());
        } else {
            ARouter.getInstance().build("/lib_home/CollectionDetailsActivity")
                    .withString("collectionId", XStringUtils.getStrEmpty(data.getCollectionBean().getId()))
                    .withInt("collectionType", 1)
                    .navigation(getContext());
        }
    }
}
