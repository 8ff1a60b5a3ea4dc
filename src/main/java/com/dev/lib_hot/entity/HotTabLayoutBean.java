/*
 * Describes one tab with a string id, name and link plus two int codes. The ints read as 0 when
 * never set, while the strings stay null.
 */
package com.dev.lib_hot.entity;

/**
 * A hot tab: type 1 is H5, compatibleType 1 the all-hot list.
 */
public class HotTabLayoutBean {

    private String id;
    private String activityName;
    private int type;
    private String activityLink;
    private int compatibleType;

    public String getId() {
        return id;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getType() {
        return type;
    }

    public String getActivityLink() {
        return activityLink;
    }

    public int getCompatibleType() {
        return compatibleType;
    }
}
