/*
 * Holds the filter options delivered as one object: a list of order types, a list of mystery-box
 * classes and a list of theme entries kept under the key array. MultiTypeFilterPopup reads the
 * order types itself and hands the whole object to its pager adapter.
 */
package com.dev.module_market.entity;

import java.io.Serializable;
import java.util.List;

public class FilterMultiBean implements Serializable {

    private List<OrderTypeBean> orderType;

    private List<MysteryBoxClassBean> mysteryBoxClass;

    private List<ThemeBean> array;

    public List<OrderTypeBean> getOrderType() {
        return orderType;
    }

    public void setOrderType(List<OrderTypeBean> orderType) {
        this.orderType = orderType;
    }

    public List<MysteryBoxClassBean> getMysteryBoxClass() {
        return mysteryBoxClass;
    }

    public void setMysteryBoxClass(List<MysteryBoxClassBean> mysteryBoxClass) {
        this.mysteryBoxClass = mysteryBoxClass;
    }

    public List<ThemeBean> getArray() {
        return array;
    }

    public void setArray(List<ThemeBean> array) {
        this.array = array;
    }
}
