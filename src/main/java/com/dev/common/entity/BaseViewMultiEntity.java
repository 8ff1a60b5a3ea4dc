package com.dev.common.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the home lists: itemType picks the layout, data holds a bean or a list.
 */
public class BaseViewMultiEntity implements MultiItemEntity {

    private int itemType;
    private Object data;
    private Object data2;

    public BaseViewMultiEntity(int itemType) {
        this.itemType = itemType;
    }

    public BaseViewMultiEntity(int itemType, Object data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Object getData2() {
        return data2;
    }

    public void setData2(Object data2) {
        this.data2 = data2;
    }
}
