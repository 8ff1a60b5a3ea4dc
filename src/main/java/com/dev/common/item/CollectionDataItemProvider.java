/*
 * Renders view type 3 of the multi-type list as a single collection card built from the entity's
 * CollectionBean. Clicking the card opens a detail screen. The bean's artsType decides which of
 * the two ARouter routes is used.
 */
package com.dev.common.item;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.entity.CollectionMultiEntity;
import com.dev.common.library.utils.XImageUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.CollectionUtils;
import com.dev.common.util.XUtils;

public class CollectionDataItemProvider extends BaseItemProvider<CollectionMultiEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.item_data_collection;
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CollectionMultiEntity item) {
        ImageView ivImage = baseViewHolder.getView(R.id.iv_image);
        baseViewHolder.setText(R.id.tv_name,item.getCollectionBean().getTitle());
        baseViewHolder.setText(R.id.tv_issuerName,CollectionUtils.getAtString(item.getCollectionBean().getNickname()));
        // The front page path is turned into a full URL by getOssUrl before XImageUtils sizes and
        // loads it into the card image.
        XImageUtils.setImageWidthHeight(ivImage,XUtils.getOssUrl(item.getCollectionBean().getFrontPage()),66,2);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, CollectionMultiEntity data, int position) {
        // An artsType equal to "5" opens the blind box details route with status "0". Any other
        // value opens collection details with collectionType 1. In both branches the id passes
        // through getStrEmpty.
        if (XStringUtils.isEquals(data.getCollectionBean().getArtsType(),"5")){
            ARouter.getInstance().build("/lib_box/BlindBoxDetailsActivity").withString("blind_box_id", XStringUtils.getStrEmpty(data.getCollectionBean().getId())).withString("blind_box_status","0").navigation(getContext());
        } else {
            ARouter.getInstance().build("/lib_home/CollectionDetailsActivity").withString("collectionId", XStringUtils.getStrEmpty(data.getCollectionBean().getId())).withInt("collectionType",1).navigation(getContext());
        }
    }
}
