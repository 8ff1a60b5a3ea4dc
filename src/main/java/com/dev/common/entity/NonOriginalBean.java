/*
 * Holds one work entry as plain String fields with getters and setters, reusing many field names
 * of NftCollectionDetailsBean. Nothing in either class copies values between the two, so a field
 * change has to be made in each class by hand. It implements Serializable, so instances can pass
 * through Java object serialization.
 */
package com.dev.common.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that id, and instances serialized earlier then fail to deserialize with
 * an InvalidClassException.
 */
public class NonOriginalBean implements Serializable {
    /**
     * 作品id
     */
    private String artsId;
    /**
     * 作品哈希编号
     */
    private String hashLink;
    /**
     * 入库价格
     */
    private String curPrice;
    /**
     * 作品标题名称
     */
    private String title;
    /**
     * 链接日期
     */
    private String createDate;

    /**
     * imagesStr is a single string; this class neither splits nor checks it.
     */
    private String imagesStr;
    /**
     * 作品哈希号
     */
    private String tokenId;

    /**
     * 用户头像
     */
    private String headPortrait;
    /**
     * 当前拥有者头像
     */
    private String ownerHeadPortrait;
    /**
     * 发售方式: 定价发售：fixed_price 拍卖发售：auction_sale
     */
    private String saleType;
    /**
     * 正面元素
     */
    private String frontPage;
    /**
     * 名字
     */
    private String nickname;
    /**
     * usrId, nickname and headPortrait are separate from ownerNickname and ownerHeadPortrait, and
     * nothing here keeps them consistent.
     */
    private String usrId;

    /**
     * 服务商名称
     */
    private String serviceCoName;
    /**
     * 预售价格
     */
    private String prePrice;
    /**
     * linkTime and createDate are text with no format parsed here, so sorting them as strings only
     * orders them correctly if the source uses one fixed-width format.
     */
    private String linkTime;
    private String ownerNickname;


    /**
     * 机构名字
     */
    private String institutionName;


    /**
     * 作品剩余数量
     */
    private String lefts;

    /**
     * 实体商品/服务
     */
    private String physicalGoods;

    public String getImagesStr() {
        return imagesStr;
    }

    public void setImagesStr(String imagesStr) {
        this.imagesStr = imagesStr;
    }

    public String getArtsType() {
        return artsType;
    }

    public void setArtsType(String artsType) {
        this.artsType = artsType;
    }

    /**
     * Declared after its accessors, which Java allows; member order in a class body does not
     * affect access.
     */
    private String artsType;

    public String getPhysicalGoods() {
        return physicalGoods;
    }

    public void setPhysicalGoods(String physicalGoods) {
        this.physicalGoods = physicalGoods;
    }

    public String getFrontPage() {
        return frontPage;
    }

    public void setFrontPage(String frontPage) {
        this.frontPage = frontPage;
    }

    public String getPrePrice() {
        return prePrice;
    }

    public void setPrePrice(String prePrice) {
        this.prePrice = prePrice;
    }

    /**
     * Compared as exact text: "fixed_price" matches one mode, while "FIXED_PRICE" or a null value
     * matches neither.
     */
    public String getSaleType() {
        return saleType;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }


    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getServiceCoName() {
        return serviceCoName;
    }

    public void setServiceCoName(String serviceCoName) {
        this.serviceCoName = serviceCoName;
    }

    public String getArtsId() {
        return artsId;
    }

    public void setArtsId(String artsId) {
        this.artsId = artsId;
    }

    public String getHashLink() {
        return hashLink;
    }

    public void setHashLink(String hashLink) {
        this.hashLink = hashLink;
    }

    /**
     * The price is text, so parse it before arithmetic; a null or non-numeric value fails at that
     * parse.
     */
    public String getCurPrice() {
        return curPrice;
    }

    public void setCurPrice(String curPrice) {
        this.curPrice = curPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getOwnerHeadPortrait() {
        return ownerHeadPortrait;
    }

    public void setOwnerHeadPortrait(String ownerHeadPortrait) {
        this.ownerHeadPortrait = ownerHeadPortrait;
    }

    public String getUsrId() {
        return usrId;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    public String getLinkTime() {
        return linkTime;
    }

    public void setLinkTime(String linkTime) {
        this.linkTime = linkTime;
    }

    public String getOwnerNickname() {
        return ownerNickname;
    }

    public void setOwnerNickname(String ownerNickname) {
        this.ownerNickname = ownerNickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    /**
     * The remaining count is text and null when unset; parse it before comparing or subtracting.
     */
    public String getLefts() {
        return lefts;
    }

    public void setLefts(String lefts) {
        this.lefts = lefts;
    }
}
