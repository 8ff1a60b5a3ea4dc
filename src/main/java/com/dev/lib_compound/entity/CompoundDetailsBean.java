/*
 * Mutable holder for a compound's detail data: mostly String fields, each with a plain getter and
 * setter, plus a list of ComponentBean and one SeriesBean. No getter or setter validates, converts
 * or defaults anything, so every field not yet set reads as null. Counts, stock, price and times
 * are all kept as raw text, and callers must parse them before comparing or computing. Setters
 * store the given references directly, so a list passed to setComponent is the same list that
 * getComponent returns.
 */
package com.dev.lib_compound.entity;

import com.dev.common.entity.SeriesBean;

import java.util.List;

public class CompoundDetailsBean {

    private String id;

    /**
     * The getter appears before its field's declaration, which is legal because member order
     * doesn't affect visibility.
     */
    public String getAssembleCount() {
        return assembleCount;
    }

    public void setAssembleCount(String assembleCount) {
        this.assembleCount = assembleCount;
    }

    private String mysteryBoxId;
    private String destType;
    private String destImageUrl;
    private String assembleCount;
    private String imageUrl;
    private String institutionName;
    /**
     * Kept as a String; nothing here interprets its content.
     */
    private String diff;

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    private String cnt;

    public String getDiff() {
        return diff;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }

    public String getDestImageUrl() {
        return destImageUrl;
    }

    public void setDestImageUrl(String destImageUrl) {
        this.destImageUrl = destImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;


    /**
     * lefts and stocks are separate text fields with no link between them enforced here, so one is
     * never derived from the other.
     */
    private String lefts;

    public String getLefts() {
        return lefts;
    }

    public void setLefts(String lefts) {
        this.lefts = lefts;
    }

    private String stocks;

    public String getStocks() {
        return stocks;
    }

    public void setStocks(String stocks) {
        this.stocks = stocks;
    }

    public String getDestTitle() {
        return destTitle;
    }

    public void setDestTitle(String destTitle) {
        this.destTitle = destTitle;
    }

    private String destTitle;
    /**
     * Text rather than a number, so formatting and rounding are left to whoever displays it.
     */
    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getServiceCoName() {
        return serviceCoName;
    }

    public void setServiceCoName(String serviceCoName) {
        this.serviceCoName = serviceCoName;
    }

    public String getHashLink() {
        return hashLink;
    }

    public void setHashLink(String hashLink) {
        this.hashLink = hashLink;
    }

    private String serviceCoName;
    private String hashLink;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDestType() {
        return destType;
    }

    public void setDestType(String destType) {
        this.destType = destType;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * The three time values are free-form strings with no format or order check, so an endTime
     * earlier than startTime is accepted.
     */
    private String openTime;
    private String startTime;
    private String endTime;

    public String getStartTimeKey() {
        return startTimeKey;
    }

    public void setStartTimeKey(String startTimeKey) {
        this.startTimeKey = startTimeKey;
    }

    public String getEndTimeKey() {
        return endTimeKey;
    }

    public void setEndTimeKey(String endTimeKey) {
        this.endTimeKey = endTimeKey;
    }

    /**
     * The key fields are stored independently of startTime and endTime and are never filled in
     * from them.
     */
    private String startTimeKey;
    private String endTimeKey;
    public String getMysteryBoxId() {
        return mysteryBoxId;
    }

    public void setMysteryBoxId(String mysteryBoxId) {
        this.mysteryBoxId = mysteryBoxId;
    }

    private String author;
    private String artsId;
    private String headPortrait;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getArtsId() {
        return artsId;
    }

    public void setArtsId(String artsId) {
        this.artsId = artsId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    private String authorId;
    /**
     * Stored by reference, so changes the caller makes to the list after setComponent show through
     * getComponent.
     */
    private List<ComponentBean> component;
    /**
     * The same SeriesBean type that CompoundDetailsMultiEntity carries for series rows.
     */
    private SeriesBean theme;

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public List<ComponentBean> getComponent() {
        return component;
    }

    public void setComponent(List<ComponentBean> component) {
        this.component = component;
    }

    public SeriesBean getTheme() {
        return theme;
    }

    public void setTheme(SeriesBean theme) {
        this.theme = theme;
    }
}
