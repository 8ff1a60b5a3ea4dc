/*
 * Carries three order lists side by side, one for each order class. Each list is set and read
 * whole, and a list that is never set stays null.
 */
package com.dev.lib_order.entity;

import java.util.List;

/**
 * Order lists merged on the client.
 */
public class OrderMergeBean {

    /**
     * The list reference is stored as given and returned as is.
     */
    private List<OrderBean> orderBeans;
    private List<OrderBean2> orderBeans2;
    /**
     * Blind box orders are kept apart from the other two order types.
     */
    private List<BlindBoxOrderBean> boxOrderBeans;

    public List<OrderBean> getOrderBeans() {
        return orderBeans;
    }

    public void setOrderBeans(List<OrderBean> orderBeans) {
        this.orderBeans = orderBeans;
    }

    public List<OrderBean2> getOrderBeans2() {
        return orderBeans2;
    }

    public void setOrderBeans2(List<OrderBean2> orderBeans2) {
        this.orderBeans2 = orderBeans2;
    }

    public List<BlindBoxOrderBean> getBoxOrderBeans() {
        return boxOrderBeans;
    }

    public void setBoxOrderBeans(List<BlindBoxOrderBean> boxOrderBeans) {
        this.boxOrderBeans = boxOrderBeans;
    }
}
