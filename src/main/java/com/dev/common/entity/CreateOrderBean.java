/*
 * Read-only holder of a new order's id and amount, both strings.
 */
package com.dev.common.entity;

/**
 * A created order.
 */
public class CreateOrderBean {

    private String orderId;
    private String amount;

    public String getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount;
    }
}
