/*
 * Describes one row of a two-type wallet list: a final item type, named by the TYPE_WALLET and
 * TYPE_RECORD constants, and two payload slots, a WalletBean and a TradingRecordBean, both null
 * until set. Nothing checks that the payload that is set matches the item type.
 */
package com.dev.lib_mine.entity;

public class WalletMultiEntity {
    public static final int TYPE_WALLET = 1 ;
    public static final int TYPE_RECORD = 2 ;
    private final int itemType;
    private WalletBean walletBean;
    private TradingRecordBean recordBean;



    public WalletMultiEntity(int itemType) {
        this.itemType = itemType;
    }


    public WalletBean getWalletBean() {
        return walletBean;
    }

    public void setWalletBean(WalletBean walletBean) {
        this.walletBean = walletBean;
    }

    public TradingRecordBean getRecordBean() {
        return recordBean;
    }

    public void setRecordBean(TradingRecordBean recordBean) {
        this.recordBean = recordBean;
    }

    public int getItemType() {
        return itemType;
    }
}
