/*
 * One row of a multi-type detail list: itemType picks the row provider, spanSize its width, and
 * one payload field holds the data for that type. itemType, spanSize, content and viewColor are
 * fixed at construction, while each bean payload is set afterwards.
 */
package com.dev.lib_compound.entity;

import com.dev.common.entity.CompoundMaterialBean;
import com.dev.common.entity.ItemHeadBean;
import com.dev.common.entity.ItemIssueBean;
import com.dev.common.entity.SeriesBean;

public class CompoundDetailsMultiEntity {

    /**
     * These values equal the getItemViewType results of the head, series, title-right, title-left,
     * issue and material providers, so changing one breaks dispatch to its provider.
     */
    public static final int DETAIL_HEAD = 1;
    public static final int DETAIL_SERIES = 2;
    public static final int DETAIL_TITLE_RIGHT = 3;
    public static final int DETAIL_TITLE_LEFT = 4;
    public static final int DETAIL_ISSUE = 5;
    public static final int DETAIL_MATERIAL = 6;

    private int itemType;
    /**
     * Passed through unchanged for the list's layout to read.
     */
    private int spanSize;
    private ItemHeadBean headBean;
    private SeriesBean seriesBean;
    private ItemIssueBean itemIssueBean;
    private CompoundMaterialBean materialBean;
    private String content;
    /**
     * Stays 0 when the two- or three-argument constructor is used, and title providers pass it
     * straight to setBackgroundColor.
     */
    private int viewColor;
    /**
     * Bean payloads start null; providers dereference them without checks, so the matching setter
     * must run before the row is bound.
     */
    public CompoundDetailsMultiEntity(int itemType,int spanSize){
        this.itemType = itemType;
        this.spanSize = spanSize;
    }
    public CompoundDetailsMultiEntity(int itemType,int spanSize,String content){
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
    }

    public CompoundDetailsMultiEntity(int itemType, int spanSize, String content, int viewColor) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
        this.viewColor = viewColor;
    }

    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public String getContent() {
        return content;
    }

    public int getViewColor() {
        return viewColor;
    }

    public ItemHeadBean getHeadBean() {
        return headBean;
    }

    public void setHeadBean(ItemHeadBean headBean) {
        this.headBean = headBean;
    }

    public SeriesBean getSeriesBean() {
        return seriesBean;
    }

    public void setSeriesBean(SeriesBean seriesBean) {
        this.seriesBean = seriesBean;
    }

    public ItemIssueBean getItemIssueBean() {
        return itemIssueBean;
    }

    public void setItemIssueBean(ItemIssueBean itemIssueBean) {
        this.itemIssueBean = itemIssueBean;
    }

    public CompoundMaterialBean getMaterialBean() {
        return materialBean;
    }

    public void setMaterialBean(CompoundMaterialBean materialBean) {
        this.materialBean = materialBean;
    }
}
