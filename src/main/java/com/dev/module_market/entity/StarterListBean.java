/*
 * Holds one starter sale theme as six read-only strings, with the pre-sale timestamp kept as text
 * rather than a number. No constructor or setter assigns the fields, so they stay null until
 * something fills them from outside. Unlike the filter beans beside it, it is not Serializable.
 */
package com.dev.module_market.entity;

/**
 * A starter (first sale) theme.
 */
public class StarterListBean {

    private String id;
    private String title;
    private String imageUrl;
    private String themeArtStatus;
    private String headPortrait;
    private String preSaleTimestamp;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getThemeArtStatus() {
        return themeArtStatus;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getPreSaleTimestamp() {
        return preSaleTimestamp;
    }
}
