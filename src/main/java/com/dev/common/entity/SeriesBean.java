/*
 * Holds a collection's theme id and title with its list of SeriesListBean entries, read through
 * getters only. getThemeList returns null when no list was set.
 */
package com.dev.common.entity;

import java.util.List;

/**
 * The series (theme) of a collection.
 */
public class SeriesBean {

    private String themeId;
    private String title;
    private List<SeriesListBean> themeList;

    public String getThemeId() {
        return themeId;
    }

    public String getTitle() {
        return title;
    }

    public List<SeriesListBean> getThemeList() {
        return themeList;
    }
}
