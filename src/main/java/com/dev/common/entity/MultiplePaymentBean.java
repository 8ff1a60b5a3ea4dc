/*
 * Read-only holder that gathers the parameters of several pay channels in one object, all as
 * strings.
 */
package com.dev.common.entity;

import com.google.gson.annotations.Expose;

/**
 * Pay parameters of every channel; @Expose fields go to the SandPay SDK.
 */
public class MultiplePaymentBean {

    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String result;
    private String isRegisterYeepay;
    private String url;
    @Expose
    private String out_trade_no;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getResult() {
        return result;
    }

    public String getIsRegisterYeepay() {
        return isRegisterYeepay;
    }

    public String getUrl() {
        return url;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
