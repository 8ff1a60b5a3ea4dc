/*
 * Read-only holder of one owned item; with no setters, its fields carry only parsed values, and
 * unset numbers read as 0.
 */
package com.dev.common.bean;

/**
 * An owned collection or blind box (stauts as the server spells it).
 */
public class ResponseGetMyCollectBean {

    /**
     * The id is a long, while tokenId is text.
     */
    private long id;
    private int stauts;
    private String name;
    private String publishName;
    private String frontPage;
    /**
     * An int code; this class attaches no behaviour to any value of it.
     */
    private int artsCollectionType;
    private String tokenId;
    private int num;

    public long getId() {
        return id;
    }

    public int getStauts() {
        return stauts;
    }

    public String getName() {
        return name;
    }

    public String getPublishName() {
        return publishName;
    }

    public String getFrontPage() {
        return frontPage;
    }

    public int getArtsCollectionType() {
        return artsCollectionType;
    }

    public String getTokenId() {
        return tokenId;
    }

    public int getNum() {
        return num;
    }
}
