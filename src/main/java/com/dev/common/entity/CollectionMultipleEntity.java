/*
 * Wraps one list entry tagged by an item type and a collection type. The constructor attaches one
 * payload: a details bean, an NFT details bean, a resale detail or list bean, a coupon bean, or
 * text with an optional colour and margin. Every field also has a setter, so an entry can be
 * retyped or given more payloads after creation. Nothing ties the payload to the item type. A
 * reader must call the getter that matches the type and gets null from the others.
 */
package com.dev.common.entity;

public class CollectionMultipleEntity {

    private int itemType;
    private int collectionType;
    private int couponSize;
    private String content;
    private int viewColor;
    private boolean isMargin;
    private CollectionDetailsBean collectionDetailsBean;
    private NftCollectionDetailsBean nftCollectionDetailsBean;
    private ConsignmentDetailBean resaleDetailBean;
    private ConsignmentListBean resaleListBean;
    private CouponListBean couponListBean;
    /**
     * Explicitly initialized to false, which is also the Java default; showDesc and isMargin get
     * the same false default implicitly.
     */
    private boolean isPadding = false;
    /** 底部是否显示優惠情况描述文字 **/
    private boolean showDesc;

    /**
     * couponSize is set by no constructor, so it stays 0 until setCouponSize is called.
     */
    public int getCouponSize() {
        return couponSize;
    }

    public void setCouponSize(int couponSize) {
        this.couponSize = couponSize;
    }

    /**
     * Unlike CollectionMultiEntity, itemType and collectionType can be changed after construction.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setCollectionType(int collectionType) {
        this.collectionType = collectionType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setViewColor(int viewColor) {
        this.viewColor = viewColor;
    }

    /**
     * The accessors are named setMargin and isMargin rather than after the field. JavaBeans-style
     * property lookup therefore sees a property called margin, not isMargin.
     */
    public void setMargin(boolean margin) {
        isMargin = margin;
    }

    public void setCollectionDetailsBean(CollectionDetailsBean collectionDetailsBean) {
        this.collectionDetailsBean = collectionDetailsBean;
    }

    public void setNftCollectionDetailsBean(NftCollectionDetailsBean nftCollectionDetailsBean) {
        this.nftCollectionDetailsBean = nftCollectionDetailsBean;
    }

    public void setResaleDetailBean(ConsignmentDetailBean resaleDetailBean) {
        this.resaleDetailBean = resaleDetailBean;
    }

    public void setResaleListBean(ConsignmentListBean resaleListBean) {
        this.resaleListBean = resaleListBean;
    }

    public void setCouponListBean(CouponListBean couponListBean) {
        this.couponListBean = couponListBean;
    }

    public CollectionMultipleEntity(int itemType, int collectionType) {
        this.itemType = itemType;
        this.collectionType = collectionType;
    }

    /**
     * The single-bean constructors differ only in the type of their third parameter. A bare null
     * there is ambiguous and fails to compile, so cast it, for example (CouponListBean) null.
     */
    public CollectionMultipleEntity(int itemType, int collectionType, CollectionDetailsBean collectionDetailsBean) {
        this.itemType = itemType;
        this.collectionType = collectionType;
        this.collectionDetailsBean = collectionDetailsBean;
    }

    public CollectionMultipleEntity(int itemType, int collectionType, ConsignmentDetailBean resaleDetailBean) {
        this.itemType = itemType;
        this.collectionType = collectionType;
        this.resaleDetailBean = resaleDetailBean;
    }

    public CollectionMultipleEntity(int itemType, int collectionType, ConsignmentListBean resaleListBean) {
        this.itemType = itemType;
        this.collectionType = collectionType;
        this.resaleListBean = resaleListBean;
    }

    public CollectionMultipleEntity(int itemType, int collectionType, CouponListBean couponListBean) {
        this.itemType = itemType;
        this.collectionType = collectionType;
        this.couponListBean = couponListBean;
    }

    public CollectionMultipleEntity(int itemType, int collectionType, NftCollectionDetailsBean nftCollectionDetailsBean) {
        this.itemType = itemType;
        this.collectionType = collectionType;
        this.nftCollectionDetailsBean = nftCollectionDetailsBean;
    }

    /**
     * The String constructors leave every bean payload null. viewColor stays 0 and isMargin false
     * unless the longer overloads are used.
     */
    public CollectionMultipleEntity(int itemType, int collectionType, String content) {
        this.itemType = itemType;
        this.collectionType = collectionType;
        this.content = content;
    }

    public CollectionMultipleEntity(int itemType, int collectionType, String content, int viewColor) {
        this.itemType = itemType;
        this.collectionType = collectionType;
        this.content = content;
        this.viewColor = viewColor;
    }

    public CollectionMultipleEntity(int itemType, int collectionType, String content, int viewColor, boolean isMargin) {
        this.itemType = itemType;
        this.collectionType = collectionType;
        this.content = content;
        this.viewColor = viewColor;
        this.isMargin = isMargin;
    }

    public int getItemType() {
        return itemType;
    }

    public int getCollectionType() {
        return collectionType;
    }

    public String getContent() {
        return content;
    }

    public int getViewColor() {
        return viewColor;
    }

    public boolean isMargin() {
        return isMargin;
    }

    public CollectionDetailsBean getCollectionDetailsBean() {
        return collectionDetailsBean;
    }

    public NftCollectionDetailsBean getNftCollectionDetailsBean() {
        return nftCollectionDetailsBean;
    }

    public ConsignmentDetailBean getResaleDetailBean() {
        return resaleDetailBean;
    }

    public ConsignmentListBean getResaleListBean() {
        return resaleListBean;
    }

    public CouponListBean getCouponListBean() {
        return couponListBean;
    }

    public void setPadding(boolean padding) {
        isPadding = padding;
    }

    public boolean isShowDesc() {
        return showDesc;
    }

    public void setShowDesc(boolean showDesc) {
        this.showDesc = showDesc;
    }

    public boolean isPadding() {
        return isPadding;
    }
}
