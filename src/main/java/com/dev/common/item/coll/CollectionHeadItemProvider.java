/*
 * Binds the header of a collection detail list under the COLLECTION_HEAD view type: title, author,
 * avatar, main image and description. The entity's collection type picks the detail bean that
 * supplies these values: the purchase bean for COLLECTION_TYPE_BUY, the NFT bean for
 * COLLECTION_TYPE_HOLD and the resale bean for COLLECTION_TYPE_RESALE. All three branches fill the
 * same views in the same way. The chosen bean is read without a null check, so the caller must set
 * the bean that matches the type.
 */
package com.dev.common.item.coll;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XImageUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.CollectionUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.common.util.XUtils;

public class CollectionHeadItemProvider extends BaseItemProvider<CollectionMultipleEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_collection_head;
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
        ImageView ivImage = baseViewHolder.getView(R.id.iv_image);
        TextView tvDescription = baseViewHolder.getView(R.id.tv_description);
        // A collection type that matches none of the three branches leaves every view as it was
        // last bound.
        if (item.getCollectionType() == MultipleTypesUtils.COLLECTION_TYPE_BUY){
            tvTitle.setText(XStringUtils.getStrEmpty(item.getCollectionDetailsBean().getTitle()));
            tvAuthor.setText(CollectionUtils.getAtString(item.getCollectionDetailsBean().getAuthor()));
            XImageLoaderUtils.loadImageView(ivHead,XUtils.getOssUrl(item.getCollectionDetailsBean().getHeadPortrait()));
            // The main image goes through setImageWidthHeight with 80 passed in, while the avatar
            // above is loaded as it is by XImageLoaderUtils.
            XImageUtils.setImageWidthHeight(ivImage,XUtils.getOssUrl(item.getCollectionDetailsBean().getImagesStr()),80);
            tvDescription.setText(XStringUtils.getStrEmpty(item.getCollectionDetailsBean().getRemark()));
            // An empty remark sets the description to View.GONE, so a header without text takes no
            // layout space.
            tvDescription.setVisibility(XStringUtils.isEmpty(item.getCollectionDetailsBean().getRemark())? View.GONE : View.VISIBLE);
        } else if (item.getCollectionType() == MultipleTypesUtils.COLLECTION_TYPE_HOLD){
            tvTitle.setText(XStringUtils.getStrEmpty(item.getNftCollectionDetailsBean().getTitle()));
            tvAuthor.setText(CollectionUtils.getAtString(item.getNftCollectionDetailsBean().getAuthor()));
            XImageLoaderUtils.loadImageView(ivHead, XUtils.getOssUrl(item.getNftCollectionDetailsBean().getHeadPortrait()));
            XImageUtils.setImageWidthHeight(ivImage,XUtils.getOssUrl(item.getNftCollectionDetailsBean().getImagesStr()),80);
            tvDescription.setText(XStringUtils.getStrEmpty(item.getNftCollectionDetailsBean().getRemark()));
            // Applies the same rule as the purchase branch: an empty remark hides the description.
            tvDescription.setVisibility(XStringUtils.isEmpty(item.getNftCollectionDetailsBean().getRemark())? View.GONE : View.VISIBLE);
        } else if (item.getCollectionType() == MultipleTypesUtils.COLLECTION_TYPE_RESALE){
            tvTitle.setText(XStringUtils.getStrEmpty(item.getResaleDetailBean().getTitle()));
            tvAuthor.setText(CollectionUtils.getAtString(item.getResaleDetailBean().getAuthor()));
            XImageLoaderUtils.loadImageView(ivHead,XUtils.getOssUrl(item.getResaleDetailBean().getHeadPortrait()));
            XImageUtils.setImageWidthHeight(ivImage,XUtils.getOssUrl(item.getResaleDetailBean().getImagesStr()),80);
            tvDescription.setText(XStringUtils.getStrEmpty(item.getResaleDetailBean().getRemark()));
            tvDescription.setVisibility(XStringUtils.isEmpty(item.getResaleDetailBean().getRemark())? View.GONE : View.VISIBLE);
        }

    }
}
