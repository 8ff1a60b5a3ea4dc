/*
 * Carries one record's type, status, time and amount as strings behind getters only; no parsing
 * into numbers or dates happens here.
 */
package com.dev.lib_mine.entity;

/**
 * A wallet record.
 */
public class TradingRecordBean {

    private String type;
    private String status;
    private String time;
    private String amount;

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getAmount() {
        return amount;
    }
}
