package com.dev.common.entity;

/**
 * Alipay order string for a recharge.
 */
public class AliPayBean {

    private String result;

    public String getResult() {
        return result;
    }
}
