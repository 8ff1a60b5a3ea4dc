/*
 * Wraps one list row. The constructor fixes the type, and each of the three payload fields stays
 * null until its setter is called. Nothing in this class ties the type to one payload, so any
 * combination can be set.
 */
package com.dev.lib_order.entity;

import java.util.List;

/**
 * One row of the order list: 1 blind box block, 2 order.
 */
public class OrderMergeMultiEntity {

    /**
     * Has no setter; the value passed to the constructor is kept for the object's life.
     */
    private int itemType;
    private OrderBean orderBean;
    private OrderBean2 orderBean2;
    /**
     * Holds a whole list of blind box orders for one row, not a single order.
     */
    private List<BlindBoxOrderBean> boxOrderBeans;

    public OrderMergeMultiEntity(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }

    public OrderBean getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(OrderBean orderBean) {
        this.orderBean = orderBean;
    }

    public OrderBean2 getOrderBean2() {
        return orderBean2;
    }

    public void setOrderBean2(OrderBean2 orderBean2) {
        this.orderBean2 = orderBean2;
    }

    public List<BlindBoxOrderBean> getBoxOrderBeans() {
        return boxOrderBeans;
    }

    public void setBoxOrderBeans(List<BlindBoxOrderBean> boxOrderBeans) {
        this.boxOrderBeans = boxOrderBeans;
    }
}
