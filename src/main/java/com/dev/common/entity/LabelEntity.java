/*
 * Pairs an order type with a theme id; both are fixed at construction and read-only afterwards.
 */
package com.dev.common.entity;

public class LabelEntity {

    private String orderType;
    private String themeId;

    public LabelEntity(String orderType, String themeId) {
        this.orderType = orderType;
        this.themeId = themeId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getThemeId() {
        return themeId;
    }
}
