/*
 * Fills each item_fast_button cell with a FastButtonsBean's title and an icon loaded from the OSS
 * URL of getIconPath, passing ic_placeholder to the loader. HomeAdapter creates this adapter for
 * its four-column quick-button grid and sets its click listener.
 */
package com.dev.lib_home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.entity.FastButtonsBean;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_home.R;

public class FastButtonAdapter extends BaseQuickAdapter<FastButtonsBean, BaseViewHolder> {
    public FastButtonAdapter() {
        super(R.layout.item_fast_button);
    }

    @Override
    protected void convert(BaseViewHolder helper, FastButtonsBean item) {
        helper.setText(R.id.tv_fast_name, item.getTitle());
        XImageLoaderUtils.loadImageView((ImageView) helper.getView(R.id.tv_fast_image), XUtils.getOssUrl(item.getIconPath()), com.dev.common.R.drawable.ic_placeholder);
    }
}
