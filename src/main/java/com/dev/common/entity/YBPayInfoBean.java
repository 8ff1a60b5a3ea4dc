/*
 * Holds the single Yeepay page url, read through getUrl only.
 */
package com.dev.common.entity;

/**
 * Yeepay page address.
 */
public class YBPayInfoBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
