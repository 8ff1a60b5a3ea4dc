/*
 * An order's id and amount as strings; nothing in the class assigns them.
 */
package com.dev.lib_box.entity;

/**
 * A created blind box order.
 */
public class BlindBoxCreateOrderBean {

    private String orderId;
    private String amount;

    public String getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount;
    }
}
