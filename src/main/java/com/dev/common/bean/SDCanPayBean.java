/*
 * Carries an account-opening status string, an allow flag and a message, each stored and returned
 * unchanged.
 */
package com.dev.common.bean;

public class SDCanPayBean {


    private String openAccountStatus;
    private boolean isAllow;
    private String msg;

    public String getOpenAccountStatus() {
        return openAccountStatus;
    }

    public void setOpenAccountStatus(String openAccountStatus) {
        this.openAccountStatus = openAccountStatus;
    }

    public boolean isAllow() {
        return isAllow;
    }

    /**
     * The JavaBean property is exposed as isAllow and setAllow over the field isAllow, and
     * defaults to false.
     */
    public void setAllow(boolean allow) {
        isAllow = allow;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
