/*
 * Read-only title, front page and time strings, the same shape as BlindBoxOpenBean; an unassigned
 * field returns null.
 */
package com.dev.lib_compound.entity;

/**
 * What a compound gave.
 */
public class CompoundSuccessBean {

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
