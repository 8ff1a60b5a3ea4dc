/*
 * Pairs a WalletBean with a list of TradingRecordBean. Both fields start null. WalletMultiEntity
 * holds the same two types, one of each, as individual rows.
 */
package com.dev.lib_mine.entity;

import java.util.List;

public class WalletMergeBean {
     private WalletBean walletBean;
     private List<TradingRecordBean> recordBeans;

     public WalletBean getWalletBean() {
          return walletBean;
     }

     public void setWalletBean(WalletBean walletBean) {
          this.walletBean = walletBean;
     }

     public List<TradingRecordBean> getRecordBeans() {
          return recordBeans;
     }

     public void setRecordBeans(List<TradingRecordBean> recordBeans) {
          this.recordBeans = recordBeans;
     }
}
