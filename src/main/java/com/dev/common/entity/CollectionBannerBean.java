/*
 * Mutable holder for one banner's eight String fields, each with a getter and setter that pass
 * values through unchanged. No defaults or checks are applied, so any field not filled stays null.
 */
package com.dev.common.entity;

public class CollectionBannerBean {
    private String baId;
    private String baTitle;
    private String baSubTitle;
    private String baImage;
    /**
     * Any String is accepted here; the class does not restrict which type codes appear.
     */
    private String baType;
    private String baLinkid;
    /**
     * This is kept as a String rather than a boolean, so callers compare its text; no allowed
     * values are enforced here.
     */
    private String isShare;
    private String location;

    public String getBaSubTitle() {
        return baSubTitle;
    }

    public void setBaSubTitle(String baSubTitle) {
        this.baSubTitle = baSubTitle;
    }

    public String getBaId() {
        return baId;
    }

    public void setBaId(String baId) {
        this.baId = baId;
    }

    public String getBaTitle() {
        return baTitle;
    }

    public void setBaTitle(String baTitle) {
        this.baTitle = baTitle;
    }

    public String getBaImage() {
        return baImage;
    }

    public void setBaImage(String baImage) {
        this.baImage = baImage;
    }

    public String getBaType() {
        return baType;
    }

    public void setBaType(String baType) {
        this.baType = baType;
    }

    public String getBaLinkid() {
        return baLinkid;
    }

    public void setBaLinkid(String baLinkid) {
        this.baLinkid = baLinkid;
    }

    public String getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
