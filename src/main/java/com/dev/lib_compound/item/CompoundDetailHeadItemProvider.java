/*
 * Renders the head row for DETAIL_HEAD entities: collection name, author line, avatar and
 * thumbnail, all read from the entity's ItemHeadBean.
 */
package com.dev.lib_compound.item;

import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.CollectionUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_compound.R;
import com.dev.lib_compound.entity.CompoundDetailsMultiEntity;

public class CompoundDetailHeadItemProvider extends BaseItemProvider<CompoundDetailsMultiEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_compound_detail_head;
    }

    @Override
    public void convert(BaseViewHolder helper, CompoundDetailsMultiEntity data) {
        // getHeadBean() is called without a null check, so the head bean must already be set.
        helper.setText(R.id.tv_title, XStringUtils.getStrEmpty(data.getHeadBean().getCollectionName()));
        helper.setText(R.id.tv_author, CollectionUtils.getAtString(data.getHeadBean().getAuthorNickname()));
        XImageLoaderUtils.loadImageView((ImageView) helper.getView(R.id.iv_head), data.getHeadBean().getAuthorAvatar());
        // getStrEmpty wraps the thumbnail before getOssUrl builds the URL, and the result is
        // loaded with the extra argument 80.
        XImageLoaderUtils.loadImageUrl((ImageView) helper.getView(R.id.iv_image), XUtils.getOssUrl(XStringUtils.getStrEmpty(data.getHeadBean().getThumbnail())), 80);

    }

    @Override
    public int getItemViewType() {
        return CompoundDetailsMultiEntity.DETAIL_HEAD;
    }

}
