/*
 * Holds the detail record of one work as plain mutable state: private fields, each with a getter
 * that returns it and a setter that stores the argument unchanged. No method validates, converts
 * or derives anything, so nulls and any text pass straight through. An unset field reads as null,
 * or as 0 for the single int field. Two fields nest other entity types: a SeriesBean in theme and
 * a list of ConsignmentListBean in resaleRecord, both held by reference.
 */
package com.dev.common.entity;

import java.util.List;

/**
 * Apart from collectionType, resaleRecord and theme, every field is a String. Numbers, codes and
 * flags therefore arrive as text, and any arithmetic or comparison must parse them first.
 */
public class NftCollectionDetailsBean {

    /**
     * transferLock and isResale are flags kept as text, so a test has to compare strings rather
     * than numbers, and a null value matches nothing.
     */
    private String transferLock;
    private String isResale;
    /**
     * Null until setResaleRecord is called. The setter keeps the caller's list itself, not a copy,
     * so later changes to that list show up here.
     */
    private List<ConsignmentListBean> resaleRecord;
    /**
     * A single string; nothing in this class splits it or checks its format.
     */
    private String imagesStr;
    private String artsType;
    /**
     * prePrice, linkFee and curPrice are all text, so adding or comparing them needs parsing, and
     * a null or non-numeric value fails at that parse, not here.
     */
    private String prePrice;
    private String orderId;
    private String tokenId;

    /**
     * 实体商品/服务
     */
    private String physicalGoods;
    private String linkFee;
    private String title;
    /**
     * 0待审核 1审核通过 2审核失败 3发行中 4审核通过 5已发布 6已收藏
     */
    private String status;
    /**
     * 链接时间
     */
    private String linkTime;
    /**
     * 用户id
     */
    private String usrId;
    /**
     * 机构名称
     */
    private String institutionName;
    /**
     * 机构编号
     */
    private String institutionSerial;
    /**
     * 作者姓名
     */
    private String author;
    /**
     * 作者编号
     */
    private String authorId;
    /**
     * 系列id
     */
    private SeriesBean theme;
    /**
     * 拍卖期号
     */
    private String num;
    /**
     * 正面元素
     */
    private String frontPage;
    /**
     * 简介元素
     */
    private String profile;
    private String createDate;
    /**
     * 详情元素
     */
    private String detailsStr;
    private String remark;
    /**
     * pageNext is text as well; nothing in this class parses or advances it.
     */
    private String pageNext;
    /**
     * 人至少可以拥有的数量 -2表示无限制
     */
    private String ownNum;
    /**
     * 收藏品1（空投品） 10（下架）11（下架-无库存）
     */
    private int collectionType;
    /**
     * 版权：作者模式/普通模式
     */
    private String saleType;
    /**
     * 是否转增：0不可 1可
     */
    private String isTransfer;
    /**
     * 是否为机构邮寄:1是0否
     */
    private String isExpress;
    /**
     * 作品库存总量
     */
    private String stocks;
    /**
     * 作品当前拍卖轮次还剩多少
     */
    private String lefts;
    private String artsId;
    /**
     * 二级市场交易双方
     */
    private String ownerId;
    /**
     * ownerId, ownerNickname and ownerHeadPortrait are set apart from usrId, nickname and
     * headPortrait, and nothing here keeps the two sets in step.
     */
    private String ownerNickname;
    /**
     * hashLink and tokenId are separate strings, and no link between them is enforced.
     */
    private String hashLink;
    private String id;
    private String curPrice;
    private String serviceCoSerial;//服务商编号
    private String serviceCoName;//服务商名称
    private String headPortrait;
    private String nickname;
    private String ownerHeadPortrait;

    /**
     * 拒绝转增的理由
     */
    private String reason;

    public String getArtsType() {
        return artsType;
    }

    public void setArtsType(String artsType) {
        this.artsType = artsType;
    }

    public String getImagesStr() {
        return imagesStr;
    }

    public void setImagesStr(String imagesStr) {
        this.imagesStr = imagesStr;
    }

    public String getPhysicalGoods() {
        return physicalGoods;
    }

    public void setPhysicalGoods(String physicalGoods) {
        this.physicalGoods = physicalGoods;
    }

    public String getLinkFee() {
        return linkFee;
    }

    public void setLinkFee(String linkFee) {
        this.linkFee = linkFee;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPrePrice() {
        return prePrice;
    }

    public void setPrePrice(String prePrice) {
        this.prePrice = prePrice;
    }

    public String getOwnerHeadPortrait() {
        return ownerHeadPortrait;
    }

    public void setOwnerHeadPortrait(String ownerHeadPortrait) {
        this.ownerHeadPortrait = ownerHeadPortrait;
    }

    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getFrontPage() {
        return frontPage;
    }

    public void setFrontPage(String frontPage) {
        this.frontPage = frontPage;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOwnerNickname() {
        return ownerNickname;
    }

    public void setOwnerNickname(String ownerNickname) {
        this.ownerNickname = ownerNickname;
    }

    public String getIsExpress() {
        return isExpress;
    }

    public void setIsExpress(String isExpress) {
        this.isExpress = isExpress;
    }

    public String getInstitutionSerial() {
        return institutionSerial;
    }

    public void setInstitutionSerial(String institutionSerial) {
        this.institutionSerial = institutionSerial;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getServiceCoName() {
        return serviceCoName;
    }

    public void setServiceCoName(String serviceCoName) {
        this.serviceCoName = serviceCoName;
    }

    public String getHashLink() {
        return hashLink;
    }

    public void setHashLink(String hashLink) {
        this.hashLink = hashLink;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCurPrice() {
        return curPrice;
    }

    public void setCurPrice(String curPrice) {
        this.curPrice = curPrice;
    }

    public String getServiceCoSerial() {
        return serviceCoSerial;
    }

    public void setServiceCoSerial(String serviceCoSerial) {
        this.serviceCoSerial = serviceCoSerial;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * The status codes listed on the field are stored as text, so compare with equals("3"), not
     * the number 3, and allow for null when the field is unset.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * lefts and stocks are both text, so compare them only after parsing. As strings, "9" sorts
     * after "10", which would make 9 left look larger than 10 in stock.
     */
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

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getLinkTime() {
        return linkTime;
    }

    public void setLinkTime(String linkTime) {
        this.linkTime = linkTime;
    }

    /**
     * Reads authorNickname, which is declared further down; Java lets a field be used before its
     * declaration inside a class body.
     */
    public String getAuthorNickname() {
        return authorNickname;
    }

    public void setAuthorNickname(String authorNickname) {
        this.authorNickname = authorNickname;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    private String authorNickname;

    public String getArtsId() {
        return artsId;
    }

    public void setArtsId(String artsId) {
        this.artsId = artsId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDetailsStr() {
        return detailsStr;
    }

    public void setDetailsStr(String detailsStr) {
        this.detailsStr = detailsStr;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getIsTransfer() {
        return isTransfer;
    }

    public void setIsTransfer(String isTransfer) {
        this.isTransfer = isTransfer;
    }

    /**
     * Returns the stored SeriesBean itself, so edits made through it change what this bean holds;
     * null if never set.
     */
    public SeriesBean getTheme() {
        return theme;
    }

    public void setTheme(SeriesBean theme) {
        this.theme = theme;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTransferLock() {
        return transferLock;
    }

    public void setTransferLock(String transferLock) {
        this.transferLock = transferLock;
    }

    public String getIsResale() {
        return isResale;
    }

    public void setIsResale(String isResale) {
        this.isResale = isResale;
    }

    /**
     * May be null when the record list was never set, so callers check before iterating.
     */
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

    /**
     * The -2 marker arrives as the string "-2" and must be recognised before the value is parsed
     * as a count, since -2 taken as a count is smaller than any real holding.
     */
    public String getOwnNum() {
        return ownNum;
    }

    public void setOwnNum(String ownNum) {
        this.ownNum = ownNum;
    }

    /**
     * The only int field, so an unset value reads as 0, which is none of the codes listed on the
     * field, rather than null.
     */
    public int getCollectionType() {
        return collectionType;
    }

    /**
     * Accepts any int; nothing limits it to the codes in the field comment.
     */
    public void setCollectionType(int collectionType) {
        this.collectionType = collectionType;
    }
}
