/*
 * Carries two String values, sdMsgNo and extend, with plain getters and setters; nothing is
 * validated, and unset fields stay null.
 */
package com.dev.common.entity;

public class BindBankCardCoderBean {
    private String sdMsgNo;
    private String extend;

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public String getSdMsgNo() {
        return sdMsgNo;
    }

    public void setSdMsgNo(String sdMsgNo) {
        this.sdMsgNo = sdMsgNo;
    }
}
