/*
 * Binds the detail header row of a blind-box list: title, publisher name, publisher avatar, cover
 * image and an optional product-type label. Every value is read from the entity's details bean, so
 * that bean must be non-null whenever this row is bound. The adapter picks this provider through
 * the BLIND_BOX_HEAD view type and inflates the layout from the shared common module.
 */
package com.dev.lib_box.item;

import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.library.ScaleWidthImageView;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.CollectionUtils;
import com.dev.common.util.DataUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_box.entity.BlindBoxMultipleEntity;

import de.hdodenhof.circleimageview.CircleImageView;

public class BlindBoxHeadItemProvider2 extends BaseItemProvider<BlindBoxMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_collection_head2;
    }

    @Override
    public void convert(BaseViewHolder helper, BlindBoxMultipleEntity multipleEntity) {
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_author = helper.getView(R.id.tv_author);
        CircleImageView iv_head = helper.getView(R.id.iv_head);
        ScaleWidthImageView iv_image = helper.getView(R.id.iv_image);

        // A null name, summary or publisher name is normalised by the helpers before reaching the
        // views, so a missing field does not throw inside setText. The summary read into
        // authorIntr is not shown anywhere in this row.
        String title = XStringUtils.getStrEmpty(multipleEntity.getDetailsBean().getName());
        String authorName = CollectionUtils.getAtString(multipleEntity.getDetailsBean().getPublishName());
        String authorIntr = XStringUtils.getStrEmpty(multipleEntity.getDetailsBean().getSummary());
        // Avatar and cover paths go through getOssUrl to turn the stored value into a loadable
        // URL.
        String authorHeadImage = XUtils.getOssUrl(multipleEntity.getDetailsBean().getPublishLogo());
        String imageUrl = XUtils.getOssUrl(multipleEntity.getDetailsBean().getFrontPage());
        tv_title.setText(title);
        tv_author.setText(authorName);
        XImageLoaderUtils.loadImageView(iv_head, authorHeadImage);
        XImageLoaderUtils.loadImageView(iv_image, XUtils.getOssUrl(imageUrl));

        // The isEmpty check comes first so that equalsIgnoreCase is never called on a null source.
        // For example, "JISHOU" hides the label, while null or any other value shows it. Both
        // branches set visibility because row views are recycled and would otherwise keep the
        // previous item's state.
        if (!TextUtils.isEmpty(multipleEntity.getDetailsBean().getSource()) && multipleEntity.getDetailsBean().getSource().equalsIgnoreCase("jishou")) {
            helper.setVisible(R.id.tv_product_type,false);
        } else {
            helper.setVisible(R.id.tv_product_type, true);
            helper.setText(R.id.tv_product_type, DataUtils.getArtType(multipleEntity.getDetailsBean().getCollectionType()));
        }
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.BLIND_BOX_HEAD;
    }
}
