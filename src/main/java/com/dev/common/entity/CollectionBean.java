/*
 * Mutable data holder for one collection entry. It covers listing fields such as title, author,
 * frontPage and the price fields, owner fields such as usrId and nickname, identifiers such as
 * tokenId and hashLink, and status flags. Every field except collectionType is a String, including
 * prices and counts, so any arithmetic or comparison needs parsing by the caller. Getters and
 * setters pass values straight through with no validation. Unset String fields are null, and
 * collectionType is 0.
 */
package com.dev.common.entity;

public class CollectionBean {

    private String id;
    private String title;
    private String artsType;
    private String frontPage;
    private String usrId;
    private String author;
    private String institutionSerial;
    /**
     * 首发价
     */
    private String curPrice;
    /**
     * 当前价格
     */
    private String price;
    /**
     * 头像
     */
    private String headPortrait;
    /**
     * 藏家昵称
     */
    private String nickname;
    /**
     * Numeric-looking values such as scale and stocks are Strings, so they must be parsed before
     * comparing; as text, "9" sorts after "10".
     */
    private String scale;
    private String stocks;
    /**
     * The code is held as a String, so compare it against text such as "1", not the int 1. The
     * setter accepts any value, including codes outside the listed ones.
     */
    private String status;//藏品状态(审核状态-1审核中0-未上架，1-已上架（我的藏品） 2-待售，3-已卖出（他的藏品） 4-售出中（寄卖中） 6-已下架（下架可编辑） 7-下架(不可编辑)
    private String artsId;
    private String prePrice;
    private String type;
    /**
     * tokenId and hashLink are plain Strings stored as given; no format is checked.
     */
    private String tokenId;
    private String usrLevel;
    private String saleType;
    //    Y= 实物 N=非实物
    private String physicalGoods;
    private String hashLink;
    private String createTime;
    private String institutionName;
    /**
     * This is another count kept as a String, like stocks and num, and independent of them;
     * nothing here updates one when another changes.
     */
    private String lefts;
    private String isOfficial;

    /**
     * This is a String like isOfficial, so its form is whatever text the setter receives. Placing
     * its accessors among the field declarations has no effect in Java.
     */
    private String  isfavorite;

    public String getIsfavorite() {
        return isfavorite;
    }

    public void setIsfavorite(String isfavorite) {
        this.isfavorite = isfavorite;
    }

    /**
     * This is the only int field, so it defaults to 0 rather than null when never set, and callers
     * cannot tell an unset value from an explicit 0.
     */
    private int collectionType;
    private String num;//发行数量
    /**
     * Like status, this is a String code with no validation on set.
     */
    private String preSaleStatus;//预售状态

    public String getPreSaleStatus() {
        return preSaleStatus;
    }

    public void setPreSaleStatus(String preSaleStatus) {
        this.preSaleStatus = preSaleStatus;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getIsOfficial() {
        return isOfficial;
    }

    public void setIsOfficial(String isOfficial) {
        this.isOfficial = isOfficial;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getUsrId() {
        return usrId;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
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

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public String getArtsId() {
        return artsId;
    }

    public void setArtsId(String artsId) {
        this.artsId = artsId;
    }

    public String getPrePrice() {
        return prePrice;
    }

    public void setPrePrice(String prePrice) {
        this.prePrice = prePrice;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getInstitutionSerial() {
        return institutionSerial;
    }

    public void setInstitutionSerial(String institutionSerial) {
        this.institutionSerial = institutionSerial;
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

    public String getHashLink() {
        return hashLink;
    }

    public void setHashLink(String hashLink) {
        this.hashLink = hashLink;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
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

    public String getUsrLevel() {
        return usrLevel;
    }

    public void setUsrLevel(String usrLevel) {
        this.usrLevel = usrLevel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public int getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(int collectionType) {
        this.collectionType = collectionType;
    }


}
