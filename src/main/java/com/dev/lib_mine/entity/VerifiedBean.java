/*
 * Holds one string value, toAuth, with a plain getter and setter.
 */
package com.dev.lib_mine.entity;

public class VerifiedBean {

    private String  toAuth;

    public String getToAuth() {
        return toAuth;
    }

    public void setToAuth(String toAuth) {
        this.toAuth = toAuth;
    }
}
