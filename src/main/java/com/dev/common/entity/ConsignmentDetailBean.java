/*
 * Read-only holder of one listing's detail, including a nested SeriesBean theme; with no setters,
 * it carries only parsed values.
 */
package com.dev.common.entity;

/**
 * A resale listing shown on the consignment detail page.
 */
public class ConsignmentDetailBean {

    private String title;
    private String author;
    private String headPortrait;
    /**
     * imagesStr and detailsStr are each kept as a single string, and this class does not split
     * them.
     */
    private String imagesStr;
    private String remark;
    private String tokenId;
    /**
     * stocks and price are text, so any arithmetic on them needs parsing first.
     */
    private String stocks;
    private String hashLink;
    private SeriesBean theme;
    private String detailsStr;
    private String status;
    private String sellerId;
    private String price;
    /**
     * resalePurchaseGeetest and resalePurchaseNotice are kept as raw strings with no
     * interpretation here.
     */
    private String resalePurchaseGeetest;
    private String resalePurchaseNotice;

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getImagesStr() {
        return imagesStr;
    }

    public String getRemark() {
        return remark;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getStocks() {
        return stocks;
    }

    public String getHashLink() {
        return hashLink;
    }

    public SeriesBean getTheme() {
        return theme;
    }

    public String getDetailsStr() {
        return detailsStr;
    }

    public String getStatus() {
        return status;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getPrice() {
        return price;
    }

    public String getResalePurchaseGeetest() {
        return resalePurchaseGeetest;
    }

    public String getResalePurchaseNotice() {
        return resalePurchaseNotice;
    }
}
