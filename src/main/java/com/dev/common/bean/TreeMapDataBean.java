/*
 * Mutable tree node linked to its parent only through parentId; id, names and children have
 * setters, while level is read-only.
 */
package com.dev.common.bean;

import java.util.List;

/**
 * A node of the market filter tree; children are built on the client.
 */
public class TreeMapDataBean {

    private String id;
    private String parentId;
    private String name;
    private String childName;
    /**
     * A boxed Integer, so it stays null rather than 0 when unset, and unboxing a null level
     * throws.
     */
    private Integer level;
    /**
     * Holds the very list given to setChildren, with no copy; null until set.
     */
    private List<TreeMapDataBean> children;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public Integer getLevel() {
        return level;
    }

    public List<TreeMapDataBean> getChildren() {
        return children;
    }

    public void setChildren(List<TreeMapDataBean> children) {
        this.children = children;
    }
}
