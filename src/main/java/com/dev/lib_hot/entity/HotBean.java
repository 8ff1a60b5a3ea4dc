/*
 * Four string fields with getters and no setters. Nothing here assigns them, so each stays null
 * unless a deserializer fills it.
 */
package com.dev.lib_hot.entity;

/**
 * A hot theme.
 */
public class HotBean {

    private String id;
    private String title;
    private String hotValue;
    private String frontPages;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHotValue() {
        return hotValue;
    }

    public String getFrontPages() {
        return frontPages;
    }
}
