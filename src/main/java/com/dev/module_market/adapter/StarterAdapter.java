/*
 * Binds a release item to a card whose look depends on themeArtStatus. Status "1" shows
 * coming-soon and countdown views, "2" shows the head portrait when one is set, and "3" uses a
 * solid background with the sold-out image. Any other status gets the stroked background with
 * those extras hidden, while the title and cover image are bound for every status.
 */
package com.dev.module_market.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XImageUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XDateUtils;
import com.dev.common.util.XUtils;
import com.dev.module_market.entity.StarterListBean;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 发售
 *
 */
public class StarterAdapter extends BaseQuickAdapter<StarterListBean, BaseViewHolder> {

    public StarterAdapter() {
        super(R.layout.item_starter);
    }

    @Override
    protected void convert(BaseViewHolder holder, StarterListBean item) {
        holder.setText(R.id.tv_title, XStringUtils.getStrEmpty(item.getTitle()));
        TextView tv_comingSoon = holder.getView(R.id.tv_comingSoon);
        TextView tv_timeLeft = holder.getView(R.id.tv_timeLeft);
        CircleImageView iv_head = holder.getView(R.id.iv_head);
        ImageView iv_soldOut = holder.getView(R.id.iv_soldOut);


        ImageView holderView = holder.getView(R.id.iv_image);
        // The cover's size is set by XImageUtils from the URL and the numeric argument.
        XImageUtils.setImageWidthHeight(holderView, XUtils.getOssUrl(item.getImageUrl()), 80);
        // The status is normalised once with getStrEmpty, so the visibility checks below all
        // compare the same value.
        String themeArtStatus = XStringUtils.getStrEmpty(item.getThemeArtStatus());
        ConstraintLayout cl_bg = holder.getView(R.id.cl_bg);
        cl_bg.setBackgroundResource(XStringUtils.isEquals(themeArtStatus, "3") ? R.drawable.rectangle_solid5 : R.drawable.rectangle_stroke);
        tv_comingSoon.setVisibility(XStringUtils.isEquals(themeArtStatus, "1") ? View.VISIBLE : View.GONE);
        tv_timeLeft.setVisibility(XStringUtils.isEquals(themeArtStatus, "1") ? View.VISIBLE : View.GONE);
        // The avatar needs both status "2" and a non-empty head portrait, and stays GONE
        // otherwise.
        iv_head.setVisibility((XStringUtils.isEquals(themeArtStatus, "2") && !XStringUtils.isEmpty(item.getHeadPortrait())) ? View.VISIBLE : View.GONE);
        iv_soldOut.setVisibility(XStringUtils.isEquals(themeArtStatus, "3") ? View.VISIBLE : View.GONE);


        if (XStringUtils.isEquals(themeArtStatus, "1")) {
            // The timestamp is parsed as a long and formatted by secondToTime. It must be numeric,
            // because Long.parseLong throws NumberFormatException otherwise.
            if (!XStringUtils.isEmpty(item.getPreSaleTimestamp())) {
                tv_timeLeft.setText(XDateUtils.secondToTime(Long.parseLong(item.getPreSaleTimestamp())));
            }
        } else if (XStringUtils.isEquals(item.getThemeArtStatus(), "2")) {
            XImageLoaderUtils.loadCircleImageView(iv_head, XUtils.getOssUrl(item.getHeadPortrait()));
        } else if (XStringUtils.isEquals(item.getThemeArtStatus(), "3")) {

        }
    }
}
