/*
 * Read-only id, title, image URL, and start and end times, all as strings. The times are not
 * parsed here, and nothing in the class assigns any field, so an unfilled one returns null.
 */
package com.dev.lib_compound.entity;

/**
 * A compound activity.
 */
public class CompoundListBean {

    private String id;
    private String title;
    private String imageUrl;
    private String startTime;
    private String endTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
