/*
 * Mutable holder of the head row fields: every field is a string set one at a time through its
 * setter, and nothing is derived or checked.
 */
package com.dev.common.entity;

/**
 * Head row of a compound or NFT detail.
 */
public class ItemHeadBean {

    private String authorAvatar;
    private String authorNickname;
    private String collectionName;
    private String thumbnail;
    private String description;

    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public void setAuthorAvatar(String authorAvatar) {
        this.authorAvatar = authorAvatar;
    }

    public String getAuthorNickname() {
        return authorNickname;
    }

    public void setAuthorNickname(String authorNickname) {
        this.authorNickname = authorNickname;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
