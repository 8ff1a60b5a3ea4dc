/*
 * Read-only listing fields from the server plus one mutable flag; every server field is a string.
 */
package com.dev.common.entity;

/**
 * One resale listing; oPen is client state.
 */
public class ConsignmentListBean {

    private String id;
    private String status;
    /**
     * price and curPrice are separate strings, and this class neither compares nor parses them.
     */
    private String price;
    private String curPrice;
    private String title;
    private String tokenId;
    private String frontPage;
    private String orderSn;
    private String payTime;
    private String payType;
    /**
     * Starts false, and only setOPen changes it; its accessors are named isOPen and setOPen.
     */
    private boolean oPen;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public String getTitle() {
        return title;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getFrontPage() {
        return frontPage;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayType() {
        return payType;
    }

    public boolean isOPen() {
        return oPen;
    }

    public void setOPen(boolean oPen) {
        this.oPen = oPen;
    }
}
