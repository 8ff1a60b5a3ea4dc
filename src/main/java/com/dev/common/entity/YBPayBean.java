/*
 * Plain data holder with three String properties, bindYeepay, yeepayServerFee and walletAddr, each
 * read and written only through its getter and setter; no value is checked or converted, so a
 * field stays null until it is set.
 */
package com.dev.common.entity;

public class YBPayBean {
    private String bindYeepay;
    private String yeepayServerFee;
    private String walletAddr;

    public String getBindYeepay() {
        return bindYeepay;
    }

    public void setBindYeepay(String bindYeepay) {
        this.bindYeepay = bindYeepay;
    }

    public String getYeepayServerFee() {
        return yeepayServerFee;
    }

    public void setYeepayServerFee(String yeepayServerFee) {
        this.yeepayServerFee = yeepayServerFee;
    }

    public String getWalletAddr() {
        return walletAddr;
    }

    public void setWalletAddr(String walletAddr) {
        this.walletAddr = walletAddr;
    }
}
