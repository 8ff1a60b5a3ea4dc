/*
 * Collects the data shown on a personal page: poster and share links, a list of boxes, a wallet
 * account, a list of collection items and unpaid order details. The getters and setters store and
 * return references unchanged.
 */
package com.dev.lib_mine.entity;

import com.dev.common.entity.BlindBoxBean;
import com.dev.common.entity.CollectionBean;

import java.util.List;

public class MineBean {


    private String posterUrl;
    private String h5Url;
    /**
     * These three fields are public as well as having accessors, so code may read or replace them
     * directly without going through the setters.
     */
    public List<BlindBoxBean> mysteryBox;
    public WalletBean account;
    public List<CollectionBean> poapList;

    /**
     * The unpaid order is held twice, as a string and as an UnpaidOrderBean; the two are set
     * independently and nothing keeps them consistent.
     */
    private String unpayOrder;
    private UnpaidOrderBean unpayOrderData;

    public WalletBean getAccount() {
        return account;
    }

    public void setAccount(WalletBean account) {
        this.account = account;
    }





    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public List<BlindBoxBean> getMysteryBox() {
        return mysteryBox;
    }

    public void setMysteryBox(List<BlindBoxBean> mysteryBox) {
        this.mysteryBox = mysteryBox;
    }

    public List<CollectionBean> getPoapList() {
        return poapList;
    }

    public void setPoapList(List<CollectionBean> poapList) {
        this.poapList = poapList;
    }

    public String getUnpayOrder() {
        return unpayOrder;
    }

    public void setUnpayOrder(String unpayOrder) {
        this.unpayOrder = unpayOrder;
    }

    public UnpaidOrderBean getUnpayOrderData() {
        return unpayOrderData;
    }

    public void setUnpayOrderData(UnpaidOrderBean unpayOrderData) {
        this.unpayOrderData = unpayOrderData;
    }
}
