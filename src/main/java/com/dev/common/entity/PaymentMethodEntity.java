/*
 * One row of a multi-type list, either a group title row or a payment method row. The row kind is
 * the itemType fixed in the constructor and reported through MultiItemEntity.getItemType.
 */
package com.dev.common.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PaymentMethodEntity implements MultiItemEntity {


    public static final int GROUP_TITLE = 1;
    public static final int PAYMENT_TYPE = 2;

    private List<PaymentMethodBean> list;

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    private String groupTitle;



    public List<PaymentMethodBean> getList() {
        return list;
    }

    public void setList(List<PaymentMethodBean> list) {
        this.list = list;
    }

    public PaymentMethodEntity(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The type argument isn't checked, so passing PAYMENT_TYPE here yields a payment row whose
     * methodBean stays null.
     */
    public PaymentMethodEntity(int itemType, String groupTitle) {
        this.itemType = itemType;
        this.groupTitle = groupTitle;
    }

    public PaymentMethodEntity(int itemType, PaymentMethodBean bean) {
        this.itemType = itemType;
        this.methodBean = bean;
    }

    public PaymentMethodBean getMethodBean() {
        return methodBean;
    }

    public void setMethodBean(PaymentMethodBean methodBean) {
        this.methodBean = methodBean;
    }

    private PaymentMethodBean methodBean;
    /**
     * No setter exists, so the row type is fixed once the row is constructed.
     */
    private int itemType;


    @Override
    public int getItemType() {
        return this.itemType;
    }
}
