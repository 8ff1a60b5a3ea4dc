/*
 * Holds the details of one blind box as a plain bean: its sale-calendar state, the lists of
 * collections, coupons and resale records, a theme, and mostly string-valued display and sale
 * fields. Every field has a getter and setter that store or return it without checks or
 * conversion, so parsing values such as price or counts falls to whoever reads them. In this
 * document the list-row entity carries one instance, and the head, public-info, collection-grid
 * and coupon rows all read from it.
 */
package com.dev.lib_box.entity;

import com.dev.common.bean.DetailSellCalendar;
import com.dev.common.entity.CollectionBean;
import com.dev.common.entity.ConsignmentListBean;
import com.dev.common.entity.CouponListBean;
import com.dev.common.entity.SeriesBean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so every field starts null, or 0 for
 * collectionType, until its setter runs.
 */
public class BlindBoxDetailsBean {
    /**
     * Read by the public-info row: when null, that row hides both its step view and its status
     * text; otherwise the calendar's list, index and status drive them.
     */
    private DetailSellCalendar sellCalendar;
    /**
     * The setter keeps the caller's list reference and the getter hands that same reference back,
     * so changes made through either side are seen by both.
     */
    private List<ConsignmentListBean> resaleRecord;
    /**
     * Feeds the two-column grid row, which later indexes this same list by the tapped position, so
     * its contents must not shrink between binding and a tap.
     */
    private List<CollectionBean> artsList;
    private List<CouponListBean> couponList;
    private SeriesBean theme;
    private String id;                  //string
    /**
     * Shown as the head row's title and, after a fixed prefix, as the restriction line of the
     * second coupon row.
     */
    private String name;                    //string
    /**
     * The public-info row shows this after a fixed label only when it is neither null nor empty.
     */
    private String openTime;                //string
    /**
     * Used by the head row as the cover image after XUtils.getOssUrl expands it.
     */
    private String frontPage;               //string
    private String frontPageOpen;           //string
    private String tokenId;                 //string
    private String status;                  //string
    private String type;                    //string
    /**
     * Kept as text, so no rounding or number formatting happens in this bean.
     */
    private String price;                   //string
    private String counts;                  //string
    private String countsLefts;                 //string
    private String num;                     //string
    private String preSaleTimestamp;     //string //预售倒计时时间戳
    private String preSaleTime;     //string //预售倒计时时间
    /**
     * The states listed in the comment are held as text, not as an int.
     */
    private String preSaleStatus;     //string //预售状态 ：0为太早，1预售进行中，2预售结束
    private String openLock;                //string
    /**
     * The head row shows this as the author line after passing it through
     * CollectionUtils.getAtString.
     */
    private String publishName;                 //string
    /**
     * The head row expands this with XUtils.getOssUrl and loads it as the publisher image.
     */
    private String publishLogo;                 //string
    private String remark;                 //string
    /**
     * The head row hides its description line when this is empty.
     */
    private String summary;                 //string
    private String isPriorSale;                 //string 是否优先发售租品
    private String salerName;                 //string 卖家名称
    private String isResale;                 //string 是否转卖
    private String pageNext;                 //string 分页，有没有下一页
    private String ownNum;                 //string 优先购买租品中已拥有数量
    private String resalePurchaseGeetest;
    private String sellerId;
    private String limitCount;
    private String resalePurchaseNotice;    // <-- 限制文案
    private String purchaseCount;    // <-- 用户已购买个数
    /**
     * The 0/1 switch described beside it is stored as the text "0" or "1", not as a number.
     */
    private String sellBtn;    // <-- 购买按钮开关：0不可用1可用
    private String sellBtnMsg;    // <-- 购买按钮不可用时的文案
    /**
     * As a primitive it reads 0 until set, which is the same value its comment gives to the first
     * kind.
     */
    private int collectionType;         // 0元夏,1中签
    private String source;              //< 1.创建管理员;2.图库管理员;3.内容员工

    public String getSalerName() {
        return salerName;
    }

    public void setSalerName(String salerName) {
        this.salerName = salerName;
    }

    public String getIsResale() {
        return isResale;
    }

    public String getPurchaseCount() {
        return purchaseCount;
    }

    public void setPurchaseCount(String purchaseCount) {
        this.purchaseCount = purchaseCount;
    }


    public void setIsResale(String isResale) {
        this.isResale = isResale;
    }

    /**
     * Returns the stored calendar or null; the public-info row checks for null before reading the
     * calendar's list, index or status.
     */
    public DetailSellCalendar getSellCalendar() {
        return sellCalendar;
    }

    public void setSellCalendar(DetailSellCalendar sellCalendar) {
        this.sellCalendar = sellCalendar;
    }

    public List<ConsignmentListBean> getResaleRecord() {
        return resaleRecord;
    }

    public void setResaleRecord(List<ConsignmentListBean> resaleRecord) {
        this.resaleRecord = resaleRecord;
    }

    public String getPageNext() {
        return pageNext;
    }

    public void setPageNext(String pageNext) {
        this.pageNext = pageNext;
    }

    public String getOwnNum() {
        return ownNum;
    }

    public void setOwnNum(String ownNum) {
        this.ownNum = ownNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFrontPage() {
        return frontPage;
    }

    public void setFrontPage(String frontPage) {
        this.frontPage = frontPage;
    }

    public String getFrontPageOpen() {
        return frontPageOpen;
    }

    public void setFrontPageOpen(String frontPageOpen) {
        this.frontPageOpen = frontPageOpen;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCounts() {
        return counts;
    }

    public void setCounts(String counts) {
        this.counts = counts;
    }

    public String getCountsLefts() {
        return countsLefts;
    }

    public void setCountsLefts(String countsLefts) {
        this.countsLefts = countsLefts;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public List<CollectionBean> getArtsList() {
        return artsList;
    }

    public void setArtsList(List<CollectionBean> artsList) {
        this.artsList = artsList;
    }

    public String getPreSaleTimestamp() {
        return preSaleTimestamp;
    }

    public void setPreSaleTimestamp(String preSaleTimestamp) {
        this.preSaleTimestamp = preSaleTimestamp;
    }

    public String getPreSaleTime() {
        return preSaleTime;
    }

    public void setPreSaleTime(String preSaleTime) {
        this.preSaleTime = preSaleTime;
    }

    public String getPreSaleStatus() {
        return preSaleStatus;
    }

    public void setPreSaleStatus(String preSaleStatus) {
        this.preSaleStatus = preSaleStatus;
    }

    public SeriesBean getTheme() {
        return theme;
    }

    public void setTheme(SeriesBean theme) {
        this.theme = theme;
    }

    public String getOpenLock() {
        return openLock;
    }

    public void setOpenLock(String openLock) {
        this.openLock = openLock;
    }

    public String getPublishName() {
        return publishName;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }

    public String getPublishLogo() {
        return publishLogo;
    }

    public void setPublishLogo(String publishLogo) {
        this.publishLogo = publishLogo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    public String getIsPriorSale() {
        return isPriorSale;
    }

    public void setIsPriorSale(String isPriorSale) {
        this.isPriorSale = isPriorSale;
    }

    public String getResalePurchaseGeetest() {
        return resalePurchaseGeetest;
    }

    public void setResalePurchaseGeetest(String resalePurchaseGeetest) {
        this.resalePurchaseGeetest = resalePurchaseGeetest;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellBtn() {
        return sellBtn;
    }

    public void setSellBtn(String sellBtn) {
        this.sellBtn = sellBtn;
    }

    public String getSellBtnMsg() {
        return sellBtnMsg;
    }

    public void setSellBtnMsg(String sellBtnMsg) {
        this.sellBtnMsg = sellBtnMsg;
    }

    public String getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(String limitCount) {
        this.limitCount = limitCount;
    }

    public String getResalePurchaseNotice() {
        return resalePurchaseNotice;
    }

    public void setResalePurchaseNotice(String resalePurchaseNotice) {
        this.resalePurchaseNotice = resalePurchaseNotice;
    }

    /**
     * Unlike the other scalar fields this returns an int, so readers get 0 rather than null when
     * the value was never set.
     */
    public int getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(int collectionType) {
        this.collectionType = collectionType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
