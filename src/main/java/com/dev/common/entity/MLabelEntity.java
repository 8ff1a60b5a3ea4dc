/*
 * Carries category ids, newly added ids and label names as three lists, plus an integer type, all
 * through plain accessors.
 */
package com.dev.common.entity;

import java.util.List;

public class MLabelEntity {
    /**
     *   "artsTypes": [],         // 平台分类查询返回的分类ID
     *         "artsIds": [],           // 新添加的分类ID
     *         "artsLabels": []         // 标签（名称)
     *         "type" : 1              // 1 搜索输入 2 平台提供 3 标签输入 5 主题
     */
    private List<String> artsTypes;
    /**
     * The three lists are independent, and each stays null until set. Nothing keeps them the same
     * length or aligned by index.
     */
    private List<String> artsIds;
    private List<String> artsLabels;
    /**
     * type reads 0 until set, and 0 is not one of the codes listed above.
     */
    private int type;

    public List<String> getArtsTypes() {
        return artsTypes;
    }

    public void setArtsTypes(List<String> artsTypes) {
        this.artsTypes = artsTypes;
    }

    public List<String> getArtsIds() {
        return artsIds;
    }

    public void setArtsIds(List<String> artsIds) {
        this.artsIds = artsIds;
    }

    public List<String> getArtsLabels() {
        return artsLabels;
    }

    public void setArtsLabels(List<String> artsLabels) {
        this.artsLabels = artsLabels;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
