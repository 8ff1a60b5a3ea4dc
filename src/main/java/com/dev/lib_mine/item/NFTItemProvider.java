/*
 * Binds one NFT tile: convert loads the cover image of the entity's non-original bean, and a tap
 * routes to the NFT collection detail screen with that bean's artsId.
 */
package com.dev.lib_mine.item;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.entity.WalletMergeMultiEntity;

public class NFTItemProvider extends BaseItemProvider<WalletMergeMultiEntity> {
    @Override
    public int getItemViewType() {
        return WalletMergeMultiEntity.TYPE_NFT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_nft;
    }

    @Override
    public void convert(BaseViewHolder helper, WalletMergeMultiEntity item) {
        // Shows the common placeholder drawable while the cover loads; the non-original bean is
        // read without a null check.
        XImageLoaderUtils.loadImageView((ImageView) helper.getView(R.id.iv_image), XUtils.getOssUrl(item.getNonOriginalBean().getFrontPage()), com.dev.common.R.drawable.ic_placeholder);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, WalletMergeMultiEntity data, int position) {
        // artsId goes through XStringUtils.getStrEmpty before it is passed as collectionId.
        ARouter.getInstance().build("/lib_nft/NftCollectionDetailsActivity")
                .withString("collectionId", XStringUtils.getStrEmpty(data.getNonOriginalBean().getArtsId()))
                .navigation(getContext());
    }
}
