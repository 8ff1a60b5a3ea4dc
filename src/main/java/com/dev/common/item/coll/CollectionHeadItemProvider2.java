/*
 * Binds the header of a collection detail list under the same COLLECTION_HEAD view type as
 * CollectionHeadItemProvider, using a second layout. Here the main image is a ScaleWidthImageView
 * loaded directly, without sizing through XImageUtils. The collection type picks the purchase, NFT
 * or resale detail bean. The first two branches also show a product type label that
 * DataUtils.getArtType derives from the bean's own collection type. Each branch reads its bean
 * without a null check, so the entity must carry the bean that matches its type.
 */
package com.dev.common.item.coll;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.library.ScaleWidthImageView;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.CollectionUtils;
import com.dev.common.util.DataUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.common.util.XUtils;

public class CollectionHeadItemProvider2 extends BaseItemProvider<CollectionMultipleEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_collection_head2;
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.COLLECTION_HEAD;
    }
    @Override
    public void convert(BaseViewHolder baseViewHolder, CollectionMultipleEntity item) {
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        TextView tvAuthor = baseViewHolder.getView(R.id.tv_author);
        ImageView ivHead = baseViewHolder.getView(R.id.iv_head);
        ScaleWidthImageView ivImage = baseViewHolder.getView(R.id.iv_image);
        TextView tvDescription = baseViewHolder.getView(R.id.tv_description);
        // A type matching none of the three branches leaves every view, including the product type
        // label, as it was last bound.
        if (item.getCollectionType() == MultipleTypesUtils.COLLECTION_TYPE_BUY){
            tvTitle.setText(XStringUtils.getStrEmpty(item.getCollectionDetailsBean().getTitle()));
            tvAuthor.setText(CollectionUtils.getAtString(item.getCollectionDetailsBean().getAuthor()));
            XImageLoaderUtils.loadImageView(ivHead,XUtils.getOssUrl(item.getCollectionDetailsBean().getHeadPortrait()));
            // The main image is passed straight to loadImageView; no size is set here.
            XImageLoaderUtils.loadImageView(ivImage,XUtils.getOssUrl(item.getCollectionDetailsBean().getImagesStr()));
            tvDescription.setText(XStringUtils.getStrEmpty(item.getCollectionDetailsBean().getRemark()));
            // An empty remark hides the description so it takes no space.
            tvDescription.setVisibility(XStringUtils.isEmpty(item.getCollectionDetailsBean().getRemark())? View.GONE : View.VISIBLE);
            // The label is made visible explicitly because the resale branch hides it, and a
            // recycled view may come from that branch.
            baseViewHolder.setVisible(R.id.tv_product_type, true);
            // The label text comes from the detail bean's own collection type, not from the
            // entity's, which only chose this branch.
            baseViewHolder.setText(R.id.tv_product_type, DataUtils.getArtType(item.getCollectionDetailsBean().getCollectionType()));
        } else if (item.getCollectionType() == MultipleTypesUtils.COLLECTION_TYPE_HOLD){
            tvTitle.setText(XStringUtils.getStrEmpty(item.getNftCollectionDetailsBean().getTitle()));
            tvAuthor.setText(CollectionUtils.getAtString(item.getNftCollectionDetailsBean().getAuthor()));
            XImageLoaderUtils.loadImageView(ivHead, XUtils.getOssUrl(item.getNftCollectionDetailsBean().getHeadPortrait()));
            XImageLoaderUtils.loadImageView(ivImage,XUtils.getOssUrl(item.getNftCollectionDetailsBean().getImagesStr()));
            tvDescription.setText(XStringUtils.getStrEmpty(item.getNftCollectionDetailsBean().getRemark()));
            tvDescription.setVisibility(XStringUtils.isEmpty(item.getNftCollectionDetailsBean().getRemark())? View.GONE : View.VISIBLE);
            baseViewHolder.setVisible(R.id.tv_product_type, true);
            baseViewHolder.setText(R.id.tv_product_type, DataUtils.getArtType(item.getNftCollectionDetailsBean().getCollectionType()));
        } else if (item.getCollectionType() == MultipleTypesUtils.COLLECTION_TYPE_RESALE){
            tvTitle.setText(XStringUtils.getStrEmpty(item.getResaleDetailBean().getTitle()));
            tvAuthor.setText(CollectionUtils.getAtString(item.getResaleDetailBean().getAuthor()));
            XImageLoaderUtils.loadImageView(ivHead,XUtils.getOssUrl(item.getResaleDetailBean().getHeadPortrait()));
            XImageLoaderUtils.loadImageView(ivImage,XUtils.getOssUrl(item.getResaleDetailBean().getImagesStr()));
            tvDescription.setText(XStringUtils.getStrEmpty(item.getResaleDetailBean().getRemark()));
            tvDescription.setVisibility(XStringUtils.isEmpty(item.getResaleDetailBean().getRemark())? View.GONE : View.VISIBLE);
            // Resale headers have no product type label, so it is hidden here; the other two
            // branches turn it back on.
            baseViewHolder.setVisible(R.id.tv_product_type,false);
        }

    }
}
