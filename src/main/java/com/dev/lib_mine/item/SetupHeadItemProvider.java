/*
 * Binds the head row of the settings list, view type 1, which shows the user's avatar.
 */
package com.dev.lib_mine.item;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.entity.SetupMultiEntity;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetupHeadItemProvider extends BaseItemProvider<SetupMultiEntity> {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_setup_head;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SetupMultiEntity item) {
        CircleImageView iv_avatar = helper.getView(R.id.iv_avatar);
        // XUtils.getOssUrl turns the head bean's stored path into a full URL. The image is then
        // loaded into the circular view, with the common ic_header drawable passed as the loader's
        // default image.
        XImageLoaderUtils.loadCircleImageView(iv_avatar, XUtils.getOssUrl(item.getHeadBean().getHeadUrl()), com.dev.common.R.drawable.ic_header);
    }
}
