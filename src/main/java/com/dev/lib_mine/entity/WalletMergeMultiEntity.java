/*
 * Describes one cell of a mixed wallet list: an item type, a span size, and whichever payload the
 * cell needs. The payload can be a wallet, collection or box lists, a non-original item, a collect
 * response, wallet cards or bottom tabs. Item type and span size are final and set only by the
 * constructor. Every payload and the two refresh flags are set afterwards through setters or, for
 * the public fields, by direct assignment.
 */
package com.dev.lib_mine.entity;

import com.dev.common.bean.ResponseGetMyCollectBean;
import com.dev.common.bean.WalletBottomTabBean;
import com.dev.common.entity.BlindBoxBean;
import com.dev.common.entity.CollectionBean;
import com.dev.common.entity.NonOriginalBean;

import java.util.List;

public class WalletMergeMultiEntity {
    /**
     * Unlike the other multi-entity classes, these type values are static but not final, so any
     * code can reassign them and change what later comparisons against them match.
     */
    public static int TYPE_WALLET = 1 ;
    public static int TYPE_ICON_POAP = 2 ;
    public static int TYPE_COMPOUND_BLIND_BOX = 3 ;
    public static int TYPE_NFT = 4 ;

    public static int TYPE_BOTTOM_TAB = 5 ;
    public static int TYPE_BOTTOM_DATA = 6;
    public static int TYPE_BOTTOM_EMPTY = 7;
    private final int itemType;
    /**
     * Both fields are final and have getters only, so a cell cannot change its type or span after
     * it is created.
     */
    private final int spanSize;

    /**
     * These four payload fields are public and can be assigned directly, bypassing their setters.
     */
    public WalletBean walletBean;
    public List<CollectionBean> poAPList;
    public List<BlindBoxBean> blindBoxBeans;
    public NonOriginalBean nonOriginalBean;
    private ResponseGetMyCollectBean collectBean;

    /**
     * The unpaid order appears both as a string and as an UnpaidOrderBean; the two are set
     * separately and nothing links them.
     */
    private String unpayOrder;
    /**
     * Holds MineWalletBean cards, and each card carries one of three payload kinds.
     */
    public List<MineWalletBean> walletBeans;
    private UnpaidOrderBean unpaidOrderBean;

    /**
     * isRefresh and isRefreshLoad are independent flags, each false until set; this class never
     * reads either of them itself.
     */
    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    private boolean isRefresh = false;


    public WalletMergeMultiEntity(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public ResponseGetMyCollectBean getCollectBean() {
        return collectBean;
    }

    public void setCollectBean(ResponseGetMyCollectBean collectBean) {
        this.collectBean = collectBean;
    }

    private List<WalletBottomTabBean> walletBottomTabBeans;

    public List<WalletBottomTabBean> getWalletBottomTabBeans() {
        return walletBottomTabBeans;
    }

    public void setWalletBottomTabBeans(List<WalletBottomTabBean> walletBottomTabBeans) {
        this.walletBottomTabBeans = walletBottomTabBeans;
    }

    public boolean isRefreshLoad() {
        return isRefreshLoad;
    }

    public void setRefreshLoad(boolean refreshLoad) {
        isRefreshLoad = refreshLoad;
    }

    private
    boolean isRefreshLoad = false;
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public WalletBean getWalletBean() {
        return walletBean;
    }

    public void setWalletBean(WalletBean walletBean) {
        this.walletBean = walletBean;
    }

    public List<CollectionBean> getPoAPList() {
        return poAPList;
    }

    public void setPoAPList(List<CollectionBean> poAPList) {
        this.poAPList = poAPList;
    }

    public List<BlindBoxBean> getBlindBoxBeans() {
        return blindBoxBeans;
    }

    public void setBlindBoxBeans(List<BlindBoxBean> blindBoxBeans) {
        this.blindBoxBeans = blindBoxBeans;
    }

    public NonOriginalBean getNonOriginalBean() {
        return nonOriginalBean;
    }

    public void setNonOriginalBean(NonOriginalBean nonOriginalBean) {
        this.nonOriginalBean = nonOriginalBean;
    }

    public String getUnpayOrder() {
        return unpayOrder;
    }

    public void setUnpayOrder(String unpayOrder) {
        this.unpayOrder = unpayOrder;
    }

    public List<MineWalletBean> getWalletBeans() {
        return walletBeans;
    }

    public void setWalletBeans(List<MineWalletBean> walletBeans) {
        this.walletBeans = walletBeans;
    }

    public UnpaidOrderBean getUnpaidOrderBean() {
        return unpaidOrderBean;
    }

    public void setUnpaidOrderBean(UnpaidOrderBean unpaidOrderBean) {
        this.unpaidOrderBean = unpaidOrderBean;
    }
}
