/*
 * Read-only method fields from the server plus a selection flag; payType and type are separate
 * strings.
 */
package com.dev.common.entity;

/**
 * A payment, recharge or withdraw method; selected is client state.
 */
public class PaymentBean {

    private String title;
    private String payType;
    private String type;
    /**
     * Starts false, and only setSelected changes it here.
     */
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public String getPayType() {
        return payType;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
