/*
 * Read-only title, front page and time strings; nothing in the class assigns them, so unfilled
 * fields return null.
 */
package com.dev.lib_box.entity;

/**
 * What an opened blind box gave.
 */
public class BlindBoxOpenBean {

    private String title;
    private String frontPage;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getFrontPage() {
        return frontPage;
    }

    public String getTime() {
        return time;
    }
}
