/*
 * Describes one wallet card by a background value, a type value and one payload, which is a
 * WalletBean, a YBPayBean or an SDInfoBean. Each constructor fills bg, type and exactly one
 * payload and leaves the other two null, so a reader can find the present payload by checking for
 * null.
 */
package com.dev.lib_mine.entity;

import com.dev.common.entity.SDInfoBean;
import com.dev.common.entity.YBPayBean;

public class MineWalletBean {
    private int bg;
    private int type;
    private WalletBean walletBean;
    private SDInfoBean sdInfoBean;
    private YBPayBean ybPayBean;

    /**
     * Every payload also has a setter, so a second payload can be added after construction and the
     * one-payload shape is not enforced.
     */
    public SDInfoBean getSdInfoBean() {
        return sdInfoBean;
    }

    public void setSdInfoBean(SDInfoBean sdInfoBean) {
        this.sdInfoBean = sdInfoBean;
    }

    /**
     * The three constructors differ only in the payload type, so passing a bare null as the third
     * argument is ambiguous and will not compile without a cast.
     */
    public MineWalletBean(int bg, int type, WalletBean walletBean) {
        this.bg = bg;
        this.type = type;
        this.walletBean = walletBean;
    }

    public MineWalletBean(int bg,int type,YBPayBean ybPayBean){
        this.bg = bg;
        this.type = type;
        this.ybPayBean = ybPayBean;
    }

    public MineWalletBean(int bg, int type, SDInfoBean sdInfoBean) {
        this.bg = bg;
        this.type = type;
        this.sdInfoBean = sdInfoBean;
    }

    public int getBg() {
        return bg;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public WalletBean getWalletBean() {
        return walletBean;
    }

    public void setWalletBean(WalletBean walletBean) {
        this.walletBean = walletBean;
    }

    public YBPayBean getYbPayBean() {
        return ybPayBean;
    }

    public void setYbPayBean(YBPayBean ybPayBean) {
        this.ybPayBean = ybPayBean;
    }
}
