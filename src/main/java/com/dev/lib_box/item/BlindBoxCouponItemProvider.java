/*
 * Binds a coupon row from the entity's coupon bean, passing its name, status description, detail
 * text and expiry date through XStringUtils.getStrEmpty before display.
 */
package com.dev.lib_box.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.lib_box.R;
import com.dev.lib_box.entity.BlindBoxMultipleEntity;

public class BlindBoxCouponItemProvider extends BaseItemProvider<BlindBoxMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_blind_box_coupon;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BlindBoxMultipleEntity item) {

        // 优惠券名称
        helper.setText(R.id.tv_title, XStringUtils.getStrEmpty(item.getCouponListBean().getName()));

        // 优惠券状态
        helper.setText(R.id.tv_start, XStringUtils.getStrEmpty(item.getCouponListBean().getStatusDesc()));

        // 优惠券描述
        helper.setText(R.id.tv_describe, XStringUtils.getStrEmpty(item.getCouponListBean().getDetail()));

        // 优惠券有效期
        helper.setText(R.id.tv_validityPeriod,
                "有效期至" + XStringUtils.getStrEmpty(item.getCouponListBean().getExpiryDate()));

        TextView tvApplication = helper.getView(R.id.tv_useImmediately);
        // The coupon bean must be set, since it is read without a null check; its status is
        // compared as text, not as a number.
        String status = XStringUtils.getStrEmpty(item.getCouponListBean().getStatus());

        // Only status "0" shows the button; both visibility and text are set on every bind, so a
        // reused row drops a button left by an earlier coupon.
        tvApplication.setVisibility(XStringUtils.isEquals(status, "0") ? View.VISIBLE : View.GONE);
        tvApplication.setText(XStringUtils.isEquals(status, "0") ? "立即使用" : "");
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.BLIND_BOX_COUPON;
    }
}
