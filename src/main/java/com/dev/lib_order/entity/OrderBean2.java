/*
 * Holds one order whose ids are long and whose type, collection type, status and payType are int,
 * so unset values read as 0 rather than null. This class provides getters only.
 */
package com.dev.lib_order.entity;

/**
 * An order of the new order list (numeric codes).
 */
public class OrderBean2 {

    /**
     * id and sellerId are numeric here, unlike the string ids of OrderBean.
     */
    private long id;
    private long sellerId;
    private int orderType;
    private int artsCollectionType;
    private int status;
    private String frontPage;
    private String artsTitle;
    /**
     * amount stays a String while the codes above are ints.
     */
    private String amount;
    private String tokenId;
    private String orderSn;
    private String payTime;
    /**
     * Default 0 when not set, the same as the other int codes.
     */
    private int payType;

    public long getId() {
        return id;
    }

    public long getSellerId() {
        return sellerId;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getArtsCollectionType() {
        return artsCollectionType;
    }

    public int getStatus() {
        return status;
    }

    public String getFrontPage() {
        return frontPage;
    }

    public String getArtsTitle() {
        return artsTitle;
    }

    public String getAmount() {
        return amount;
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

    public int getPayType() {
        return payType;
    }
}
