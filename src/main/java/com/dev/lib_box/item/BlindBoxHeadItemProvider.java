/*
 * Binds the head row of a blind box from its details bean: title, publisher name, summary,
 * publisher logo and cover image. Text values pass through string helpers before display, and
 * image paths pass through XUtils.getOssUrl before loading. The details bean must be non-null, as
 * every value is read from it without a check.
 */
package com.dev.lib_box.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XImageUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.CollectionUtils;
import com.dev.common.util.ImageLoaderUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_box.R;
import com.dev.lib_box.entity.BlindBoxMultipleEntity;

public class BlindBoxHeadItemProvider extends BaseItemProvider<BlindBoxMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_blind_box_head;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BlindBoxMultipleEntity item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvAuthor = helper.getView(R.id.tv_author);
        TextView tvDescription = helper.getView(R.id.tv_description);
        ImageView ivHead = helper.getView(R.id.iv_head);
        ImageView ivImage = helper.getView(R.id.iv_image);

        String name = XStringUtils.getStrEmpty(item.getDetailsBean().getName());
        String author = CollectionUtils.getAtString(item.getDetailsBean().getPublishName());
        String description = XStringUtils.getStrEmpty(item.getDetailsBean().getSummary());
        String headUrl = XUtils.getOssUrl(item.getDetailsBean().getPublishLogo());
        String imageUrl = XUtils.getOssUrl(item.getDetailsBean().getFrontPage());


        tvTitle.setText(name);
        tvAuthor.setText(author);
        tvDescription.setText(description);
        // Visibility is set only for the description; the title and author lines keep whatever the
        // layout gives them.
        tvDescription.setVisibility(!XStringUtils.isEmpty(description) ? View.VISIBLE : View.GONE);
        // The logo goes through XImageLoaderUtils, unlike the cover, which XImageUtils loads at a
        // fixed size.
        XImageLoaderUtils.loadImageView(ivHead, headUrl);


        XImageUtils.setImageWidthHeight(ivImage, XUtils.getOssUrl(imageUrl), 80);
        // Applied to the same ImageView only after its size and source have been set.
        ImageLoaderUtils.grayImage(ivImage);
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.BLIND_BOX_HEAD;
    }
}
