package com.dev.common.entity;

/**
 * Alipay auth info string for a withdrawal.
 */
public class ALiPayAuthBean {

    private String auth;

    public String getAuth() {
        return auth;
    }
}
