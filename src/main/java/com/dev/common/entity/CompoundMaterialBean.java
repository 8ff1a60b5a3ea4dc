/*
 * Mutable holder of one material: which collection it belongs to, its name and image, and how many
 * are needed against how many are held.
 */
package com.dev.common.entity;

/**
 * One material row of a compound detail.
 */
public class CompoundMaterialBean {

    private String collectionId;
    private String name;
    private String thumbnail;
    /**
     * Both counts are strings, so comparing them takes parsing first; compared as text, "10" sorts
     * before "9".
     */
    private String needNumber;
    private String holdNumber;

    public String getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getNeedNumber() {
        return needNumber;
    }

    public void setNeedNumber(String needNumber) {
        this.needNumber = needNumber;
    }

    public String getHoldNumber() {
        return holdNumber;
    }

    public void setHoldNumber(String holdNumber) {
        this.holdNumber = holdNumber;
    }
}
