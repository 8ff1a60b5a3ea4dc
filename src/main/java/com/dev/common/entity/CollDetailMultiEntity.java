/*
 * Describes one row of a multi-type list: itemType picks which COLL_DETAIL_* layout the row uses,
 * and the payload matching that type is the one expected to be filled. itemType, content and
 * viewColor are set once through one of three constructors and have no setters. The bean payloads
 * and image details are attached afterwards through setters. Fields that a constructor skips keep
 * Java defaults, null or 0.
 */
package com.dev.common.entity;

public class CollDetailMultiEntity  {

    /**
     * Without content or color, getContent returns null and getViewColor returns 0.
     */
    public CollDetailMultiEntity(int itemType) {
        this.itemType = itemType;
    }

    public CollDetailMultiEntity(int itemType, String content) {
        this.itemType = itemType;
        this.content = content;
    }

    public CollDetailMultiEntity(int itemType, String content, int viewColor) {
        this.itemType = itemType;
        this.content = content;
        this.viewColor = viewColor;
    }

    /**
     * view
     */
    private ItemHeadBean headBean;
    private SeriesBean seriesBean;//藏品系列集合
    private ItemIssueBean itemIssueBean;
    private ConsignmentListBean consignmentListBean;
    private CouponListBean couponListBean;
    /**
     * This is only set through setImageDetails, so it stays null for rows built by the
     * constructors alone.
     */
    private String ImageDetails;//藏品详情
    /**
     * This is fixed at construction; compare it against the COLL_DETAIL_* constants below.
     */
    private int itemType;
    private String content;
    private int viewColor;

    public String getContent() {
        return content;
    }

    public int getViewColor() {
        return viewColor;
    }

    public int getItemType() {
        return itemType;
    }

    public ItemHeadBean getHeadBean() {
        return headBean;
    }

    public void setHeadBean(ItemHeadBean headBean) {
        this.headBean = headBean;
    }

    public SeriesBean getSeriesBean() {
        return seriesBean;
    }

    public void setSeriesBean(SeriesBean seriesBean) {
        this.seriesBean = seriesBean;
    }

    public ItemIssueBean getItemIssueBean() {
        return itemIssueBean;
    }

    public void setItemIssueBean(ItemIssueBean itemIssueBean) {
        this.itemIssueBean = itemIssueBean;
    }

    public String getImageDetails() {
        return ImageDetails;
    }

    public void setImageDetails(String imageDetails) {
        ImageDetails = imageDetails;
    }

    public ConsignmentListBean getConsignmentListBean() {
        return consignmentListBean;
    }

    public void setConsignmentListBean(ConsignmentListBean consignmentListBean) {
        this.consignmentListBean = consignmentListBean;
    }

    public CouponListBean getCouponListBean() {
        return couponListBean;
    }

    public void setCouponListBean(CouponListBean couponListBean) {
        this.couponListBean = couponListBean;
    }

    /**
     * These constants are hexadecimal, so the values run from 1 to 9 and then jump:
     * COLL_DETAIL_CONSIGNMENT is 16, COLL_DETAIL_MORE is 17 and COLL_DETAIL_BOTTOM is 18, not 10
     * to 12. Each value is still distinct, so a switch on itemType stays unambiguous.
     */
    public final static int COLL_DETAIL_HEAD = 0x0001;
    public final static int COLL_DETAIL_SERIES = 0x0002;//同系列
    public final static int COLL_DETAIL_TITLE_RIGHT = 0x0003;
    public final static int COLL_DETAIL_TITLE_LEFT = 0x0004;
    public final static int COLL_DETAIL_ISSUE = 0x0005;
    public final static int COLL_DETAIL_ISSUE2 = 0x0006;
    public final static int COLL_DETAIL_IMAGE = 0x0007;
    public final static int COLL_DETAIL_NOTICE = 0x0008;
    public final static int COLL_DETAIL_BUY_FIRST = 0x0009;
    public final static int COLL_DETAIL_CONSIGNMENT = 0x0010;
    public final static int COLL_DETAIL_MORE = 0x0011;
    public final static int COLL_DETAIL_BOTTOM = 0x0012;
}
