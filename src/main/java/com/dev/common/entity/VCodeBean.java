/*
 * Holds the single phoneCodeId string, with a plain getter and setter; null until set.
 */
package com.dev.common.entity;

public class VCodeBean {
    private String phoneCodeId;

    public String getPhoneCodeId() {
        return phoneCodeId;
    }

    public void setPhoneCodeId(String phoneCodeId) {
        this.phoneCodeId = phoneCodeId;
    }
}
