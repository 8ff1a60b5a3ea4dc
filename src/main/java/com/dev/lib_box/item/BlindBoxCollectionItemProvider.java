/*
 * Binds a single-collection row: the collection's title goes to the name text, and its front-page
 * path, expanded by XUtils.getOssUrl, is loaded into the image at a fixed size.
 */
package com.dev.lib_box.item;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XImageUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_box.R;
import com.dev.lib_box.entity.BlindBoxMultipleEntity;

public class BlindBoxCollectionItemProvider extends BaseItemProvider<BlindBoxMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_blind_box_collection;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BlindBoxMultipleEntity item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        // getCollectionBean() must be set before binding, since no constructor of the row entity
        // fills it.
        helper.setText(R.id.tv_name, item.getCollectionBean().getTitle());
        String image = item.getCollectionBean().getFrontPage();
        XImageUtils.setImageWidthHeight(ivImage, XUtils.getOssUrl(image), 94, 2);
    }

    @Override
    public int getItemViewType() {
        // Returns the same view type constant as BlindBoxCollectionItemProvider2.
        return MultipleTypesUtils.BLIND_BOX_COLLECTION;
    }
}
