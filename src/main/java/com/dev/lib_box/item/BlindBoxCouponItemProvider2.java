/*
 * Binds a coupon row that also names the blind box it applies to. It shows the coupon name, the
 * status description with a count suffix, a restriction line built from the details bean's name,
 * and the expiry date.
 */
package com.dev.lib_box.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.entity.CouponListBean;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.lib_box.entity.BlindBoxMultipleEntity;

public class BlindBoxCouponItemProvider2 extends BaseItemProvider<BlindBoxMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_collection_youxiangou;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BlindBoxMultipleEntity item) {
        // The details bean is optional here: when it is null the restriction line shows only its
        // fixed prefix.
        String blindBoxName = item.getDetailsBean() != null ? item.getDetailsBean().getName() : "";

        // Unlike the details bean, the coupon bean is read without a null check; with status
        // description X and couponSize 3 the status line reads X*3, or X*0 when the size was never
        // set.
        CouponListBean couponListBean = item.getCouponListBean();
        // 优惠券名称
        helper.setText(R.id.tv_name, XStringUtils.getStrEmpty(couponListBean.getName()));

        // 优惠券状态
        helper.setText(R.id.tv_status, XStringUtils.getStrEmpty(couponListBean.getStatusDesc()) + "*" + item.getCouponSize());

        // 优惠券适用范围
        helper.setText(R.id.tv_rule, "仅限" + XStringUtils.getStrEmpty(blindBoxName));

        // 优惠券有效期
        helper.setText(R.id.tv_date,"有效期至" + XStringUtils.getStrEmpty(couponListBean.getExpiryDate()));

        // Status "0" shows the button with its label; any other value hides it and clears the text
        // so a reused row keeps no old label.
        TextView tvApplication = helper.getView(R.id.tv_btn);
        String status = XStringUtils.getStrEmpty(couponListBean.getStatus());

        tvApplication.setVisibility(XStringUtils.isEquals(status, "0") ? View.VISIBLE : View.GONE);
        tvApplication.setText(XStringUtils.isEquals(status, "0") ? "去使用" : "");
    }

    @Override
    public int getItemViewType() {
        // Returns the same view type constant as BlindBoxCouponItemProvider.
        return MultipleTypesUtils.BLIND_BOX_COUPON;
    }
}
