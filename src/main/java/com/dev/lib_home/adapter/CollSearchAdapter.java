/*
 * Binds each CollectionBean to a search-result card: the title, the cover loaded from its OSS URL,
 * the price formatted by XNumberUtils.getCnyPrice, a round avatar with ic_header passed as its
 * drawable, and a favourite icon chosen from isfavorite.
 */
package com.dev.lib_home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.entity.CollectionBean;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class CollSearchAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {


    public CollSearchAdapter() {
        super(R.layout.item_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean item) {
        ImageView iv_collect = helper.getView(R.id.iv_collect);
        helper.setText(R.id.tv_name, XStringUtils.getStrEmpty(item.getTitle()));
        ImageView iv_image = helper.getView(R.id.iv_image);

        XImageLoaderUtils.loadImageUrl(iv_image, XUtils.getOssUrl(item.getFrontPage()), 94, 2);
        helper.setText(R.id.tv_price, XNumberUtils.getCnyPrice(item.getCurPrice()));

        CircleImageView iv_head = helper.getView(R.id.iv_head);
        // Only an exact "0" shows the empty collect icon. Any other isfavorite value shows the
        // filled one.
        String isfavorite = XStringUtils.getStrEmpty(item.getIsfavorite());
        if (XStringUtils.isEquals(isfavorite, "0")) {
            iv_collect.setImageResource(R.drawable.icon_collect);
        } else {
            iv_collect.setImageResource(R.drawable.icon_collect_fill);
        }
        XImageLoaderUtils.loadCircleImageView(iv_head,
                XUtils.getOssUrl(item.getHeadPortrait()),
                R.drawable.ic_header);
    }
}
