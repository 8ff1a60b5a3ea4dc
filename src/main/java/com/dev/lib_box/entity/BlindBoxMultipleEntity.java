/*
 * Wraps one row of a multi-type blind-box list: a fixed item type and span size plus whichever
 * payload that row needs, such as the details bean, a coupon, a resale record or header text. Each
 * constructor fills the two fixed values and one payload, leaving the rest null, false or 0. The
 * item providers in this document are selected by item type and read back the payload they expect,
 * so the constructor chosen must match the provider that will bind the row.
 */
package com.dev.lib_box.entity;

import com.dev.common.entity.CollectionBean;
import com.dev.common.entity.ConsignmentListBean;
import com.dev.common.entity.CouponListBean;

@SuppressWarnings("ALL")
public class BlindBoxMultipleEntity {
    /**
     * Also settable after construction; the second coupon row reads it for the box name and falls
     * back to an empty name when it is null.
     */
    private BlindBoxDetailsBean detailsBean;
    private CouponListBean couponListBean;
    /**
     * No constructor takes this; it is filled later, for example by the grid row on a tap, before
     * the single-collection row or a click handler reads it.
     */
    private CollectionBean collectionBean;
    private ConsignmentListBean resaleListBean;

    /**
     * Final, so a row cannot change type after creation; the value must equal a provider's
     * getItemViewType constant for the row to be bound.
     */
    private final int itemType;
    private final int spanSize;
    /**
     * Set separately and shown by the second coupon row after a "*"; it stays 0 if never set.
     */
    private int couponSize;

    private String content;//头部展示数量、优惠券提示
    private int viewColor;//头部分组颜色
    private boolean isMargin;//头部分组是否留边距

    /**
     * Lets a row built around another payload, such as a coupon, also carry the box details.
     */
    public void setDetailsBean(BlindBoxDetailsBean detailsBean) {
        this.detailsBean = detailsBean;
    }

    public BlindBoxMultipleEntity(int itemType, int spanSize, CouponListBean couponListBean) { // 优惠券
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.couponListBean = couponListBean;
    }

    public BlindBoxMultipleEntity(int itemType, int spanSize, ConsignmentListBean resaleListBean){
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.resaleListBean = resaleListBean;
    }

    public BlindBoxMultipleEntity(int itemType, int spanSize) { // item只有高度
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public BlindBoxMultipleEntity(int itemType, int spanSize, String content) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
    }

    public BlindBoxMultipleEntity(int itemType, int spanSize, BlindBoxDetailsBean detailsBean) { // 头部
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.detailsBean = detailsBean;
    }

    public BlindBoxMultipleEntity(int itemType, int spanSize, String content, int viewColor) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
        this.viewColor = viewColor;
    }

    public BlindBoxMultipleEntity(int itemType, int spanSize, String content, int viewColor, boolean isMargin) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
        this.viewColor = viewColor;
        this.isMargin = isMargin;
    }

    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public String getContent() {
        return content;
    }

    public int getViewColor() {
        return viewColor;
    }

    public boolean isMargin() {
        return isMargin;
    }

    public CollectionBean getCollectionBean() {
        return collectionBean;
    }

    public void setCollectionBean(CollectionBean collectionBean) {
        this.collectionBean = collectionBean;
    }

    public CouponListBean getCouponListBean() {
        return couponListBean;
    }

    public BlindBoxDetailsBean getDetailsBean() {
        return detailsBean;
    }

    public ConsignmentListBean getResaleListBean() {
        return resaleListBean;
    }

    public int getCouponSize() {
        return couponSize;
    }

    public void setCouponSize(int couponSize) {
        this.couponSize = couponSize;
    }
}
