/*
 * Holds one row for a mixed list. The item type and span size are fixed at construction. The
 * payload, either a theme head or a collection, is attached afterwards through its setter.
 */
package com.dev.lib_hot.entity;

import com.dev.common.entity.CollectionBean;

/**
 * One row of the hot detail list: 1 theme head, 2 collection.
 */
public class HotDetailsMultiEntity {

    private int itemType;
    private int spanSize;
    private HotDetailsBean.ThemeBean hotDataBean;
    private CollectionBean collectionBean;

    /**
     * Both payloads start null. A row only carries data once the setter matching its item type has
     * been called.
     */
    public HotDetailsMultiEntity(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public HotDetailsBean.ThemeBean getHotDataBean() {
        return hotDataBean;
    }

    public void setHotDataBean(HotDetailsBean.ThemeBean hotDataBean) {
        this.hotDataBean = hotDataBean;
    }

    public CollectionBean getCollectionBean() {
        return collectionBean;
    }

    public void setCollectionBean(CollectionBean collectionBean) {
        this.collectionBean = collectionBean;
    }
}
