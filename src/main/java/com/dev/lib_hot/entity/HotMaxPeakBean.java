/*
 * Five string fields exposed by getters only. Nothing here assigns them, so each stays null unless
 * a deserializer fills it.
 */
package com.dev.lib_hot.entity;

/**
 * A project of the max-peak list.
 */
public class HotMaxPeakBean {

    private String id;
    private String activityId;
    private String projectName;
    private String hotValue;
    private String frontImage;

    public String getId() {
        return id;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getHotValue() {
        return hotValue;
    }

    public String getFrontImage() {
        return frontImage;
    }
}
