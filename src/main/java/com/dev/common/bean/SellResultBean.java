/*
 * Result record for one sale entry: ids, title, price, cover, draw-application end time, draw
 * status, status, and pay and draw times, all kept exactly as set with no parsing.
 */
package com.dev.common.bean;

import java.io.Serializable;

/**
 * Implements Serializable with only strings and ints as fields. With no serialVersionUID declared,
 * the runtime derives one from the class structure, so adding, removing or retyping a field makes
 * instances serialized earlier unreadable.
 */
public class SellResultBean implements Serializable {


    private String sellCalId;
    /**
     * Ids, type and status codes here are primitive ints, unlike the boxed values in the calendar
     * item, so missing values read as 0, not null.
     */
    private int artsId;
    private int artsType;
    private String title;
    private String curPrice;
    private String frontPage;
    private String drawApplyEndTime;
    private int drawStatus;
    private int status;
    private String payTime;
    private String drawTime;

    public int getArtsId() {
        return artsId;
    }

    public void setArtsId(int artsId) {
        this.artsId = artsId;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSellCalId() {

        return sellCalId;
    }

    public void setSellCalId(String sellCalId) {
        this.sellCalId = sellCalId;
    }

    public int getArtsType() {
        return artsType;
    }

    public void setArtsType(int artsType) {
        this.artsType = artsType;
    }

    public int getDrawStatus() {
        return drawStatus;
    }

    public void setDrawStatus(int drawStatus) {
        this.drawStatus = drawStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public void setCurPrice(String curPrice) {
        this.curPrice = curPrice;
    }

    public String getFrontPage() {
        return frontPage;
    }

    public void setFrontPage(String frontPage) {
        this.frontPage = frontPage;
    }

    public String getDrawApplyEndTime() {
        return drawApplyEndTime;
    }

    public void setDrawApplyEndTime(String drawApplyEndTime) {
        this.drawApplyEndTime = drawApplyEndTime;
    }

    public String getDrawTime() {
        return drawTime;
    }

    public void setDrawTime(String drawTime) {
        this.drawTime = drawTime;
    }
}
