/*
 * Read-only coupon holder; status and statusDesc are separate strings, and expiryDate is kept
 * unparsed.
 */
package com.dev.common.entity;

/**
 * A coupon.
 */
public class CouponListBean {

    private String id;
    private String name;
    private String status;
    private String statusDesc;
    private String detail;
    private String expiryDate;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getDetail() {
        return detail;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
