/*
 * Holds one activity's gas information for the user: button text, an operation tip, whether taking
 * part is allowed, the user's gas amount and the gas name, all through plain getters and setters.
 */
package com.dev.common.bean;

/**
 * 活动气信息
 */
public class HotActivityProjectBean {
    // 按钮文案
    private String btnTxt;
    // 操作提示语
    private String doTip;
    // 是否可以参与
    private boolean valid;
    // 个人气数值
    private int userGasNum;
    // 气名称
    private String gasName;

    public String getBtnTxt() {
        return btnTxt;
    }

    public void setBtnTxt(String btnTxt) {
        this.btnTxt = btnTxt;
    }

    public String getDoTip() {
        return doTip;
    }

    public void setDoTip(String doTip) {
        this.doTip = doTip;
    }

    /**
     * A primitive boolean, so an object whose flag was never set reads as not allowed to take
     * part.
     */
    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public int getUserGasNum() {
        return userGasNum;
    }

    public void setUserGasNum(int userGasNum) {
        this.userGasNum = userGasNum;
    }

    public String getGasName() {
        return gasName;
    }

    public void setGasName(String gasName) {
        this.gasName = gasName;
    }
}
