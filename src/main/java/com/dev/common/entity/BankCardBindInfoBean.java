/*
 * Read-only holder of the bound card's id, number, holder name, certificate number and phone, all
 * as strings, with no setters.
 */
package com.dev.common.entity;

/**
 * The bound bank card.
 */
public class BankCardBindInfoBean {

    private String id;
    private String cardNo;
    private String certificateNo;
    private String username;
    private String phone;

    public String getId() {
        return id;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }
}
