/*
 * Binds one collected-item row of the wallet merge list and routes taps on it to a detail screen.
 * convert takes the collect bean held by the entity and fills the name, publisher, cover image,
 * art-type label and a count or token label. onClick picks the route from the bean's art
 * collection type. Both methods call getCollectBean without a check, so each TYPE_BOTTOM_DATA
 * entity must carry a collect bean.
 */
package com.dev.lib_mine.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.bean.ResponseGetMyCollectBean;
import com.dev.common.library.ScaleWidthImageView;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.CollectionUtils;
import com.dev.common.util.DataUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.entity.WalletMergeMultiEntity;

public class BottomListItemYS extends BaseItemProvider<WalletMergeMultiEntity> {

    @Override
    public int getItemViewType() {
        return WalletMergeMultiEntity.TYPE_BOTTOM_DATA;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_data_collection_new2;
    }

    @Override
    public void convert(BaseViewHolder helper, WalletMergeMultiEntity walletMultiEntity) {
        ResponseGetMyCollectBean responseGetMyCollectBean = walletMultiEntity.getCollectBean();
        ScaleWidthImageView ivImage = (ScaleWidthImageView) helper.getView(R.id.iv_image);
        helper.setText(R.id.tv_name, responseGetMyCollectBean.getName());
        helper.setText(R.id.tv_issuerName, CollectionUtils.getAtString(responseGetMyCollectBean.getPublishName()));
        // The stored cover path is turned into a full URL through XUtils.getOssUrl before it is
        // loaded.
        XImageLoaderUtils.loadImageView(ivImage, XUtils.getOssUrl(responseGetMyCollectBean.getFrontPage()));
        helper.setText(R.id.tv_version, DataUtils.getArtType(responseGetMyCollectBean.getArtsCollectionType()));
        // Example: token id "12" with num 1 gives "#12"; the same token with num 3 gives the
        // holding count "持有数(3)"; with no token id the count form is used for any num, 0 included.
        String tokenId = "";
        if (!TextUtils.isEmpty(responseGetMyCollectBean.getTokenId())) {
            if (responseGetMyCollectBean.getNum() > 1) {
                tokenId = "持有数(" + responseGetMyCollectBean.getNum() + ")";
            } else {
                tokenId = "#" + responseGetMyCollectBean.getTokenId();
            }
        } else {
            tokenId = "持有数(" + responseGetMyCollectBean.getNum() + ")";
        }
        // Every branch above assigns a non-empty label, so with the current branches tv_num stays
        // visible; the gone check only takes effect if a branch can leave the label empty.
        helper.setGone(R.id.tv_num, TextUtils.isEmpty(tokenId));
        helper.setText(R.id.tv_num, tokenId);

    }

    @Override
    public void onClick(BaseViewHolder helper, View view, WalletMergeMultiEntity data, int position) {
        // The route is chosen on each tap from the bean bound to this position.
        ResponseGetMyCollectBean collectionBean = data.getCollectBean();
        // Art type 0 opens the blind-box hold detail with both id and status; the id and status
        // are turned into text by appending an empty string, since withString takes strings.
        if (collectionBean.getArtsCollectionType() == 0) {
            // 盲盒详情
            ARouter.getInstance()
                    .build("/lib_box/BlindBoxHoldDetailsActivity")
                    .withString("blind_box_id", XStringUtils.getStrEmpty(collectionBean.getId() + ""))
                    .withString("blind_box_status", XStringUtils.getStrEmpty(collectionBean.getStauts() + ""))
                    .navigation(getContext());
        } else {
            // Every non-zero art type lands here, and only the id is passed to the collection
            // detail screen.
            ARouter.getInstance()
                    .build("/lib_nft/NftCollectionDetailsActivity")
                    .withString("collectionId", XStringUtils.getStrEmpty(collectionBean.getId() + ""))
                    .navigation(getContext());
        }
    }
}
