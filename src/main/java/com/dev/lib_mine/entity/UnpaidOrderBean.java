/*
 * Carries one unpaid order's six values, including the ids, curPrice and countDown, as plain
 * strings behind getters. Nothing here parses them, so any arithmetic on the price or countdown
 * falls to callers.
 */
package com.dev.lib_mine.entity;

/**
 * The unpaid order of the mine tab.
 */
public class UnpaidOrderBean {

    private String id;
    private String orderType;
    private String curPrice;
    private String sellerId;
    private String frontPage;
    private String countDown;

    public String getId() {
        return id;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getFrontPage() {
        return frontPage;
    }

    public String getCountDown() {
        return countDown;
    }
}
