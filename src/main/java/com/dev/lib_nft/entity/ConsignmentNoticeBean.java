/*
 * Plain data holder with four String properties, each read and written only through its own getter
 * and setter, with no validation or conversion. Values that look numeric, such as the price, fee
 * and limit, therefore stay as text.
 */
package com.dev.lib_nft.entity;

public class ConsignmentNoticeBean {

    /**
     * All four fields start as null until a setter runs, so callers must check for that before
     * parsing or showing any of them.
     */
    private String price;
    private String resaleFee;
    private String resaleNotice;
    private String maxResaleLimit;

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

    public String getMaxResaleLimit() {
        return maxResaleLimit;
    }

    public void setMaxResaleLimit(String maxResaleLimit) {
        this.maxResaleLimit = maxResaleLimit;
    }
}
