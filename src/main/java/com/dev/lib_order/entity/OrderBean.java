/*
 * Holds one collection order with the same string fields as BlindBoxOrderBean. Only the open flag
 * has a setter, so it can be flipped on the client while the rest is read-only through this class.
 */
package com.dev.lib_order.entity;

/**
 * A collection order; open is client state.
 */
public class OrderBean {

    /**
     * Every string field defaults to null; this class gives none of them a setter.
     */
    private String id;
    private String orderType;
    private String title;
    private String frontPage;
    private String status;
    private String curPrice;
    private String tokenId;
    private String orderSn;
    private String payTime;
    private String payType;
    private String sellerId;
    /**
     * Starts false for each new instance.
     */
    private boolean open;

    public String getId() {
        return id;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getTitle() {
        return title;
    }

    public String getFrontPage() {
        return frontPage;
    }

    public String getStatus() {
        return status;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public String getTokenId() {
        return tokenId;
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

    public String getSellerId() {
        return sellerId;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * Changes only the client-side flag and leaves the order values as they were.
     */
    public void setOpen(boolean open) {
        this.open = open;
    }
}
