/*
 * Holds the details of one collection item as mostly text fields, plus a sell calendar, a theme, a
 * coupon list and an integer type. Every member is a plain getter or setter over its own field.
 * The class computes, validates and converts nothing, and it keeps no link between related fields.
 * Code that fills it sets values one at a time. Code that reads it must parse numbers, flags and
 * times itself and cope with any field left null.
 */
package com.dev.common.entity;

import com.dev.common.bean.DetailSellCalendar;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field changes that value, and previously serialized forms then fail to read back.
 */
public class CollectionDetailsBean implements Serializable {

    /**
     * Java serialization of this bean succeeds only if DetailSellCalendar, SeriesBean and each
     * CouponListBean element are also serializable, or their fields are null. Otherwise writing
     * the object throws NotSerializableException.
     */
    private DetailSellCalendar sellCalendar;
    private String id;
    /**
     * Dates and times are kept as text in whatever format the caller supplies; nothing here parses
     * them.
     */
    private String createDate;
    private String title;
    private String remark;
    private String author;
    private String authorPhone;
    /**
     * prePrice, curPrice, price and fee are separate strings, and the bean never derives one from
     * another. A caller needing a sum of, for example, "10.00" and "0.50" must parse both and add
     * them itself.
     */
    private String prePrice;
    private String institutionSerial;
    private String serviceCoSerial;
    private String serviceCoName;
    private String institutionName;
    /**
     * saleType, status, artsType, selectType and preSaleStatus are codes stored as text. The bean
     * defines no constants for them, so the allowed values exist only in the code that sets and
     * compares them.
     */
    private String saleType;
    private String physicalGoods;
    private String status;
    private String artsType;
    private String frontPage;
    /**
     * imagesStr and detailsStr are each held as a single string; this class does not split or
     * decode them.
     */
    private String imagesStr;
    private String detailsStr;
    /**
     * usrId, ownerId and authorId are independent identifiers; nothing checks whether any of them
     * match.
     */
    private String usrId;
    private String ownerId;
    private String tokenId;
    private String recommanders;
    private String curPrice;
    private String price;
    private String fee;
    private String hashLink;
    private String headPortrait;
    /**
     * haveFavorite, haveRecommend, isSell and sellOutFlag are strings rather than booleans. An
     * unset one reads back as null, not false, and the accepted values are fixed only by the
     * comparing code.
     */
    private String haveFavorite;
    private String haveRecommend;
    /**
     * lefts and stocks are stored separately and never reconciled. A reader comparing them must
     * parse each and handle null or non-numeric text.
     */
    private String lefts;
    private String stocks;
    private String isSell;
    private String sellOutFlag;
    /**
     * limitCount, limitSum, purchaseSum and purchaseCount have no bounds check here. Their setters
     * accept any text, including empty or negative values.
     */
    private String limitCount;
    private String authorId;
    private String limitSum;
    private String purchaseSum;
    /**
     * preSaleTimestamp and preSaleTime are written independently, so setting one leaves the other
     * unchanged. Code that moves the presale time must set both.
     */
    private String preSaleTimestamp;
    private String preSaleTime;
    private String preSaleStatus;
    private String selectType;
    private String selectNumber;
    private String whiteListExist;
    /**
     * theme is null until setTheme is called, so readers must null-check it before reading into
     * it.
     */
    private SeriesBean theme;
    private String freeGet;
    /**
     * sellOutMsg and batchSellOutMsg are set apart from sellOutFlag and batchSelloutFlag. Changing
     * a flag neither clears nor fills its message.
     */
    private String sellOutMsg;
    private String batchSelloutFlag;
    private String batchSellOutMsg;
    /**
     * The list is stored and returned as the same reference, so changes a caller makes to it show
     * up in this bean. It stays null, not empty, until set.
     */
    private List<CouponListBean> couponList;
    /**
     * This is the only primitive field: it reads 0 until set and, unlike the string fields, can
     * never be null.
     */
    private int collectionType;
    private String isPriorSale;
    private String purchaseCount;

    public String getIsPriorSale() {
        return isPriorSale;
    }

    public void setIsPriorSale(String isPriorSale) {
        this.isPriorSale = isPriorSale;
    }

    public String getPurchaseCount() {
        return purchaseCount;
    }

    public void setPurchaseCount(String purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    /**
     * Compare with "1".equals(getSellBtn()) so that a null value falls to the hidden case instead
     * of throwing.
     */
    private String sellBtn; // 是否显示购买按钮 1 显示 其他隐藏
    private String sellBtnMsg; // 购买状态信息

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

    public int getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(int collectionType) {
        this.collectionType = collectionType;
    }


    public DetailSellCalendar getSellCalendar() {
        return sellCalendar;
    }

    public void setSellCalendar(DetailSellCalendar sellCalendar) {
        this.sellCalendar = sellCalendar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorPhone() {
        return authorPhone;
    }

    public void setAuthorPhone(String authorPhone) {
        this.authorPhone = authorPhone;
    }

    public String getPrePrice() {
        return prePrice;
    }

    public void setPrePrice(String prePrice) {
        this.prePrice = prePrice;
    }

    public String getInstitutionSerial() {
        return institutionSerial;
    }

    public void setInstitutionSerial(String institutionSerial) {
        this.institutionSerial = institutionSerial;
    }

    public String getServiceCoSerial() {
        return serviceCoSerial;
    }

    public void setServiceCoSerial(String serviceCoSerial) {
        this.serviceCoSerial = serviceCoSerial;
    }

    public String getServiceCoName() {
        return serviceCoName;
    }

    public void setServiceCoName(String serviceCoName) {
        this.serviceCoName = serviceCoName;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getPhysicalGoods() {
        return physicalGoods;
    }

    public void setPhysicalGoods(String physicalGoods) {
        this.physicalGoods = physicalGoods;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getArtsType() {
        return artsType;
    }

    public void setArtsType(String artsType) {
        this.artsType = artsType;
    }

    public String getFrontPage() {
        return frontPage;
    }

    public void setFrontPage(String frontPage) {
        this.frontPage = frontPage;
    }

    public String getImagesStr() {
        return imagesStr;
    }

    public void setImagesStr(String imagesStr) {
        this.imagesStr = imagesStr;
    }

    public String getDetailsStr() {
        return detailsStr;
    }

    public void setDetailsStr(String detailsStr) {
        this.detailsStr = detailsStr;
    }

    public String getUsrId() {
        return usrId;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getRecommanders() {
        return recommanders;
    }

    public void setRecommanders(String recommanders) {
        this.recommanders = recommanders;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public void setCurPrice(String curPrice) {
        this.curPrice = curPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getHashLink() {
        return hashLink;
    }

    public void setHashLink(String hashLink) {
        this.hashLink = hashLink;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getHaveFavorite() {
        return haveFavorite;
    }

    public void setHaveFavorite(String haveFavorite) {
        this.haveFavorite = haveFavorite;
    }

    public String getHaveRecommend() {
        return haveRecommend;
    }

    public void setHaveRecommend(String haveRecommend) {
        this.haveRecommend = haveRecommend;
    }

    public String getLefts() {
        return lefts;
    }

    public void setLefts(String lefts) {
        this.lefts = lefts;
    }

    public String getStocks() {
        return stocks;
    }

    public void setStocks(String stocks) {
        this.stocks = stocks;
    }

    public String getIsSell() {
        return isSell;
    }

    public void setIsSell(String isSell) {
        this.isSell = isSell;
    }

    public String getSellOutFlag() {
        return sellOutFlag;
    }

    public void setSellOutFlag(String sellOutFlag) {
        this.sellOutFlag = sellOutFlag;
    }

    public String getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(String limitCount) {
        this.limitCount = limitCount;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getLimitSum() {
        return limitSum;
    }

    public void setLimitSum(String limitSum) {
        this.limitSum = limitSum;
    }

    public String getPurchaseSum() {
        return purchaseSum;
    }

    public void setPurchaseSum(String purchaseSum) {
        this.purchaseSum = purchaseSum;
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

    public String getSelectType() {
        return selectType;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public String getSelectNumber() {
        return selectNumber;
    }

    public void setSelectNumber(String selectNumber) {
        this.selectNumber = selectNumber;
    }

    public String getWhiteListExist() {
        return whiteListExist;
    }

    public void setWhiteListExist(String whiteListExist) {
        this.whiteListExist = whiteListExist;
    }

    public SeriesBean getTheme() {
        return theme;
    }

    public void setTheme(SeriesBean theme) {
        this.theme = theme;
    }

    public String getFreeGet() {
        return freeGet;
    }

    public void setFreeGet(String freeGet) {
        this.freeGet = freeGet;
    }

    public String getSellOutMsg() {
        return sellOutMsg;
    }

    public void setSellOutMsg(String sellOutMsg) {
        this.sellOutMsg = sellOutMsg;
    }

    public String getBatchSelloutFlag() {
        return batchSelloutFlag;
    }

    public void setBatchSelloutFlag(String batchSelloutFlag) {
        this.batchSelloutFlag = batchSelloutFlag;
    }

    public String getBatchSellOutMsg() {
        return batchSellOutMsg;
    }

    public void setBatchSellOutMsg(String batchSellOutMsg) {
        this.batchSellOutMsg = batchSellOutMsg;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

}
