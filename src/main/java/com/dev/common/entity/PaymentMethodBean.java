/*
 * Holds one payment option's title, icon and selected flag. It has getters only, so nothing in the
 * class itself sets them.
 */
package com.dev.common.entity;

/**
 * A payment method row.
 */
public class PaymentMethodBean {

    private String title;
    private String icon;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }
}
