/*
 * Holds four text values for a resale notice (price, resaleFee, resaleNotice and maxResaleLimit),
 * each with a plain getter and setter and each null until set.
 */
package com.dev.common.entity;

public class ResaleNoticeBean {
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getResaleFee() {
        return resaleFee;
    }

    public void setResaleFee(String resaleFee) {
        this.resaleFee = resaleFee;
    }

    public String getResaleNotice() {
        return resaleNotice;
    }

    public void setResaleNotice(String resaleNotice) {
        this.resaleNotice = resaleNotice;
    }

    /**
     * The fee and the limit are strings; parse them before computing with the price.
     */
    private String resaleFee;

    public String getMaxResaleLimit() {
        return maxResaleLimit;
    }

    public void setMaxResaleLimit(String maxResaleLimit) {
        this.maxResaleLimit = maxResaleLimit;
    }

    private String resaleNotice;
    private String maxResaleLimit;

}
