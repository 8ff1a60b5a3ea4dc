/*
 * Bundles several separately obtained results into one object: a MineBean, a list of
 * NonOriginalBean, a YBPayBean, an SDInfoBean and a list of bottom tab beans. No field is set at
 * construction, so each starts null and is filled in by whoever assembles the result.
 */
package com.dev.lib_mine.entity;

import com.dev.common.bean.WalletBottomTabBean;
import com.dev.common.entity.NonOriginalBean;
import com.dev.common.entity.SDInfoBean;
import com.dev.common.entity.YBPayBean;

import java.util.List;

public class MineMergeBean {
   /**
    * Four of the five fields are public and can be assigned without the setters; tabBeanList is
    * the only private one.
    */
   public MineBean mineBean;
   public List<NonOriginalBean> nonOriginalBeans;
   public YBPayBean ybPayBean;
    private List<WalletBottomTabBean> tabBeanList;
    public SDInfoBean sdInfoBean;
    public SDInfoBean getSdInfoBean() {
        return sdInfoBean;
    }

    public void setSdInfoBean(SDInfoBean sdInfoBean) {
        this.sdInfoBean = sdInfoBean;
    }

    public List<WalletBottomTabBean> getTabBeanList() {
        return tabBeanList;
    }

    public void setTabBeanList(List<WalletBottomTabBean> tabBeanList) {
        this.tabBeanList = tabBeanList;
    }

    public MineBean getMineBean() {
        return mineBean;
    }

    public void setMineBean(MineBean mineBean) {
        this.mineBean = mineBean;
    }

    public List<NonOriginalBean> getNonOriginalBeans() {
        return nonOriginalBeans;
    }

    public void setNonOriginalBeans(List<NonOriginalBean> nonOriginalBeans) {
        this.nonOriginalBeans = nonOriginalBeans;
    }

    public YBPayBean getYbPayBean() {
        return ybPayBean;
    }

    public void setYbPayBean(YBPayBean ybPayBean) {
        this.ybPayBean = ybPayBean;
    }
}
