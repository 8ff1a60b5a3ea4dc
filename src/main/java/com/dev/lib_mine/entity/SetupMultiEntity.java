/*
 * Describes one row of a mixed-type settings list: an item type that is set at construction and
 * has no setter, optional title text, and a head or data payload attached through setters.
 */
package com.dev.lib_mine.entity;

public class SetupMultiEntity {
    /**
     * Five distinct values from 1 to 5; neither constructor checks that itemType is one of them.
     */
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_DATA = 3;
    public static final int TYPE_SIGN_OUT = 4;
    public static final int TYPE_BOTTOM = 5;

    private int itemType;
    private String content;  //title
    private SetupHeadBean headBean;
    private SetupDataBean dataBean;


    /**
     * This constructor leaves content null, and both payloads stay null until their setters run.
     */
    public SetupMultiEntity(int itemType) {
        this.itemType = itemType;
    }

    public SetupMultiEntity(int itemType, String content) {
        this.itemType = itemType;
        this.content = content;
    }

    public int getItemType() {
        return itemType;
    }

    public String getContent() {
        return content;
    }

    public SetupHeadBean getHeadBean() {
        return headBean;
    }

    public void setHeadBean(SetupHeadBean headBean) {
        this.headBean = headBean;
    }

    public void setDataBean(SetupDataBean dataBean) {
        this.dataBean = dataBean;
    }

    public SetupDataBean getDataBean() {
        return dataBean;
    }
}
