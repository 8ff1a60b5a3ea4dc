package com.dev.common.entity;

/**
 * Status of an order.
 */
public class OrderStatusBean {

    private String status;

    public String getStatus() {
        return status;
    }
}
