/*
 * Holds one theme filter: its id and name, and the list of its collections, none of which has a
 * setter. It adds two flags, select and expand, which only this client changes through their
 * setters. Because it is Serializable, both flags travel with the bean when it is serialized.
 */
package com.dev.module_market.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A theme filter with its collections; select and expand are client state.
 */
public class ThemeBean implements Serializable {

    private String id;
    private String name;
    /**
     * May be null. The getter hands out this very list, so a caller that changes it changes the
     * bean.
     */
    private List<CollectionChildBean> artsArray;
    /**
     * Starts false and changes only through setSelect.
     */
    private boolean select;
    private boolean expand;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CollectionChildBean> getArtsArray() {
        return artsArray;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
