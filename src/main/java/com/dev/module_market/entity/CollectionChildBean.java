/*
 * Serializable holder for one selectable filter entry: an id string, a title and a selection flag,
 * each read and written through plain accessors with no checks.
 */
package com.dev.module_market.entity;

import java.io.Serializable;

/**
 * A collection of a theme filter; select is client state.
 */
public class CollectionChildBean implements Serializable {

    private String artsId;
    private String title;
    /**
     * False for a newly built instance until setSelect is called.
     */
    private boolean select;

    public String getArtsId() {
        return artsId;
    }

    public void setArtsId(String artsId) {
        this.artsId = artsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
