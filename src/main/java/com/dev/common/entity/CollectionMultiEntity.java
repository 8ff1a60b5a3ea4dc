/*
 * Wraps one list entry tagged with one of nine item-type constants, with an optional span size,
 * text, banner list or collection bean. The tag, span and text are fixed by the constructor. The
 * banner list and collection bean are attached afterwards through setters.
 */
package com.dev.common.entity;

import java.util.List;

public class CollectionMultiEntity {
    /**
     * The constants run from 1 to 9 with no gaps. The constructors accept any int, so a value
     * outside this range is stored without complaint.
     */
    public static final int COLLECTION_SEARCH = 1;  //搜索框
    public static final int COLLECTION_BANNER = 2; //banner页
    public static final int COLLECTION_DATA = 3; //藏品数据
    public static final int COLLECTION_PLACEHOLDER = 4; //占位view
    public static final int COLLECTION_DATA_TITLE = 5; //数据标题
    public static final int COLLECTION_PUBLISH = 6; //发布资质认证按钮
    public static final int COLLECTION_CALENDAR_TITLE = 7; //发售日历标题
    public static final int COLLECTION_CALENDAR_DATA = 8; //发售日历数据
    public static final int COLLECTION_FASTBUTTON_DATA = 9; //快捷入口
    private int itemType;
    private int spanSize;
    private String content;
    private List<CollectionBannerBean> bannerBeans;
    private CollectionBean collectionBean;
    public CollectionMultiEntity(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Only this constructor and the three-argument one set spanSize; the other two leave it at 0.
     */
    public CollectionMultiEntity(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public CollectionMultiEntity(int itemType, String content) {
        this.itemType = itemType;
        this.content = content;
    }

    public CollectionMultiEntity(int itemType, int spanSize, String content) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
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

    /**
     * Returns null until setBannerBeans is called.
     */
    public List<CollectionBannerBean> getBannerBeans() {
        return bannerBeans;
    }

    public void setBannerBeans(List<CollectionBannerBean> bannerBeans) {
        this.bannerBeans = bannerBeans;
    }

    public CollectionBean getCollectionBean() {
        return collectionBean;
    }

    public void setCollectionBean(CollectionBean collectionBean) {
        this.collectionBean = collectionBean;
    }

}
