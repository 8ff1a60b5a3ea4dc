/*
 * Builds the ordered row list for a blind box detail screen from one details bean, choosing
 * sections by boxDetailsType. The order is: head, prior-sale coupon, sell calendar, theme, item
 * info, resale records, same-series collection, remark, then rights and purchase notices. The two
 * notice sections are always added, so the list has at least five rows. For example, a resale
 * listing with a theme and nothing else optional gives head, series, info title, issue and four
 * notice rows, eight in all.
 */
package com.dev.lib_box.util;

import com.dev.common.R;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.AppGlobal;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.lib_box.entity.BlindBoxDetailsBean;
import com.dev.lib_box.entity.BlindBoxMultipleEntity;

import java.util.ArrayList;
import java.util.List;

public class BlindBoxDataUtils {

    /**
     * 获取盲盒详情数据
     *
     * @param boxDetailsType 1000:盲盒在售详情；1001：盲盒交易记录详情；1002：盲盒寄卖挂单详情（商城寄卖详情）
     */
    public static List<BlindBoxMultipleEntity> getBlindBoxDetails(BlindBoxDetailsBean data, int boxDetailsType, String couponId) {
        List<BlindBoxMultipleEntity> entityList = new ArrayList<>();
        //盲盒系列信息
        entityList.add(new BlindBoxMultipleEntity(MultipleTypesUtils.BLIND_BOX_HEAD, 2, data));

        // A coupon row is added only for the buy type, when prior sale is "1" and the coupon list
        // is non-empty.
        if (boxDetailsType == MultipleTypesUtils.BLIND_BOX_TYPE_BUY && XStringUtils.isEquals(data.getIsPriorSale(), "1")
                && data.getCouponList() != null && data.getCouponList().size() > 0) {
            //优先购资格
            if (!XStringUtils.isEmpty(couponId)) {
                // With a couponId, only the first matching coupon is added, with couponSize set to
                // the full list size. If no coupon matches, no row is added.
                for (int i = 0; i < data.getCouponList().size(); i++) {
                    if (XStringUtils.isEquals(data.getCouponList().get(i).getId(), couponId)) {
                        BlindBoxMultipleEntity entity = new BlindBoxMultipleEntity(MultipleTypesUtils.BLIND_BOX_COUPON, 2, data.getCouponList().get(i));
                        entity.setCouponSize(data.getCouponList().size());
                        entity.setDetailsBean(data);
                        entityList.add(entity);
                        break;
                    }
                }
            } else {
                // With no couponId, the first coupon is shown and couponSize is set to 1.
                BlindBoxMultipleEntity entity = new BlindBoxMultipleEntity(MultipleTypesUtils.BLIND_BOX_COUPON, 2, data.getCouponList().get(0));
                entity.setCouponSize(1);
                entity.setDetailsBean(data);
                entityList.add(entity);
            }
        }

        //发售日历
        if (data.getSellCalendar() != null) {
            entityList.add(new BlindBoxMultipleEntity(MultipleTypesUtils.BLIND_BOX_COLLECTION_PUBLIC, 1015, data));
        }

        //官方专题
        if (data.getTheme() != null) {
            entityList.add(new BlindBoxMultipleEntity(MultipleTypesUtils.BLIND_BOX_SERIES, 2, data));
        }

        //藏品or交易记录or寄卖详情
        if (boxDetailsType == MultipleTypesUtils.BLIND_BOX_TYPE_BUY) {
            //藏品
            entityList.add(new BlindBoxMultipleEntity(MultipleTypesUtils.BLIND_BOX_TITLE_RIGHT, 2, "藏品信息", AppGlobal.getApplication().getColor(R.color.color_91FDFF)));
            // Buy and resale both add the ISSUE row; hold adds ISSUE2 instead. Any other type adds
            // no info section.
            entityList.add(new BlindBoxMultipleEntity(MultipleTypesUtils.BLIND_BOX_ISSUE, 2, data));
        } else if (boxDetailsType == MultipleTypesUtils.BLIND_BOX_TYPE_HOLD) {
            //交易记录
            entityList.add(new BlindBoxMultipleEntity(MultipleTypesUtils.BLIND_BOX_TITLE_RIGHT, 2, "藏品信息", AppGlobal.getApplication().getColor(R.color.color_91FDFF)));
            entityList.add(new BlindBoxMultipleEntity(MultipleTypesUtils.BLIND_BOX_ISSUE2, 2, data));
        } else if (boxDetailsType == MultipleTypesUtils.BLIND_BOX_TYPE_RESALE) {
            //寄卖详情
            entityList.add(new BlindBoxMultipleEntity(MultipleTypesUtils.BLIND_BOX_TITLE_RIGHT, 2, "藏品信息", AppGlobal.getApplication().getColor(R.color.color_91FDFF)));
            entityList.add(new BlindBoxMultipleEntity(MultipleTypesUtils.BLIND_BOX_ISSUE, 2, data));
        }

        // Resale records appear only for the hold type: one title, one row per record, and a
        // "more" row when pageNext is "1".
        if (boxDetailsType == MultipleTypesUtils.BLIND_BOX_TYPE_HOLD && data.getResaleRecord() != null && data.getResaleRecord().size() > 0) {
            //盲盒交易记录详情才显示寄卖挂单数据
            entityList.add(new BlindBoxMultipleEntity(MultipleTypesUtils.BLIND_BOX_TITLE_RIGHT, 2, "寄售挂单", AppGlobal.getApplication().getColor(R.color.color_91FDFF)));
            //寄售记录
            for (int i = 0; i < data.getResaleRecord().size(); i++) {
                entityList.add(new BlindBoxMultipleEntity(MultipleTypesUtils.BLIND_BOX_RESALE, 2, data.getResaleRecord().get(i)));
            }
            if (XStringUtils.isEquals(data.getPageNext(), "1")) {
                //查看更多寄卖挂单
                entityList.add(new BlindBoxMultipleEntity(MultipleTypesUtils.BLIND_BOX_RESALE_MORE, 2));
            }
        }

        //同款盲盒
        if (data.getArtsList() != null && data.getArtsList().size() > 0) {
            // One row carries the whole bean for the same-series collection rather than one row
            // per item. The activity's click handler treats this view type as a collection item.
            BlindBoxMultipleEntity entity = new BlindBoxMultipleEntity(MultipleTypesUtils.BLIND_BOX_COLLECTION, 1);
            entity.setDetailsBean(data);
            entityList.add(entity);
        }

        // The remark section is skipped when the remark is empty.
        if (!XStringUtils.isEmpty(data.getRemark())) {
            //备注
            entityList.add(new BlindBoxMultipleEntity(MultipleTypesUtils.BLIND_BOX_TITLE_LEFT, 2, "盲盒须知", AppGlobal.getApplication().getColor(R.color.color_CDFD54), true));
            entityList.add(new BlindBoxMultipleEntity(MultipleTypesUtils.BLIND_BOX_NOTICE, 2, XStringUtils.getStrEmpty(data.getRemark())));
        }

        //权益须知
        entityList.add(new BlindBoxMultipleEntity(MultipleTypesUtils.BLIND_BOX_TITLE_RIGHT, 2, "权益须知", AppGlobal.getApplication().getColor(R.color.color_73FF7AD8), true));
        // Notice texts come from string resources, not from the bean.
        entityList.add(new BlindBoxMultipleEntity(MultipleTypesUtils.BLIND_BOX_NOTICE, 2, AppGlobal.getApplication().getString(R.string.rights_notice_instructions)));

        //购买须知
        entityList.add(new BlindBoxMultipleEntity(MultipleTypesUtils.BLIND_BOX_TITLE_LEFT, 2, "购买须知", AppGlobal.getApplication().getColor(R.color.color_CDFD54), true));
        entityList.add(new BlindBoxMultipleEntity(MultipleTypesUtils.BLIND_BOX_NOTICE, 2, AppGlobal.getApplication().getString(R.string.purchase_notes_instructions)));

        return entityList;
    }
}
