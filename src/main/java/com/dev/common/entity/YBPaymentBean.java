/*
 * Plain data holder for two String properties, isRegisterYeepay and url, with no validation; the
 * flag is kept as a String, not a boolean.
 */
package com.dev.common.entity;

public class YBPaymentBean {
    private String isRegisterYeepay;
    private String url;

    public String getIsRegisterYeepay() {
        return isRegisterYeepay;
    }

    public void setIsRegisterYeepay(String isRegisterYeepay) {
        this.isRegisterYeepay = isRegisterYeepay;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
