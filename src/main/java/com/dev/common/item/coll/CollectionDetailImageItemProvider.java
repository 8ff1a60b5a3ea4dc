/*
 * Shows one detail image of a collection under the COLLECTION_DETAILS_IMAGE view type. The
 * entity's content path goes through getOssUrl and is loaded into an image sized by XImageUtils.
 * The entity's padding flag decides whether the two spacer views around the image are shown.
 */
package com.dev.common.item.coll;

import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.library.utils.XImageUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.common.util.XUtils;

public class CollectionDetailImageItemProvider extends BaseItemProvider<CollectionMultipleEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_collection_detail_image;
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.COLLECTION_DETAILS_IMAGE;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CollectionMultipleEntity item) {

        ImageView ivDetailsImage = baseViewHolder.getView(R.id.iv_detailsImage);
        XImageUtils.setImageWidthHeight(ivDetailsImage,XUtils.getOssUrl(item.getContent()),48);
        // Both spacers are hidden when isPadding is false and shown when it is true.
        baseViewHolder.setGone(R.id.padd,!item.isPadding());
        baseViewHolder.setGone(R.id.v_p,!item.isPadding());

    }
}
