/*
 * Holds the wallet's amounts and withdrawal figures as strings behind getters with no setters.
 * Nothing here parses them, so callers such as XNumberUtils.getPrice turn them into numbers.
 */
package com.dev.lib_mine.entity;

/**
 * Wallet balance.
 */
public class WalletBean {

    private String totalAmount;
    private String amountNum;
    private String freezeAmount;
    private String withdrawFee;
    private String minWithdrawCNY;

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getAmountNum() {
        return amountNum;
    }

    public String getFreezeAmount() {
        return freezeAmount;
    }

    public String getWithdrawFee() {
        return withdrawFee;
    }

    public String getMinWithdrawCNY() {
        return minWithdrawCNY;
    }
}
