package com.dev.lib_mine.entity;

/**
 * Head row of the settings page.
 */
public class SetupHeadBean {

    private String headUrl;

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }
}
