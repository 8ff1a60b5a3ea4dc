/*
 * Declares four distinct int type constants and holds one NonOriginalBean in a public field that
 * also has a getter and setter.
 */
package com.dev.common.bean;

import com.dev.common.entity.NonOriginalBean;

public class WalletBottomEntity {

    public static final int CONST_YANSEHNG = 1;
    public static final int CONST_BANQUAN = 2;//版权
    public static final int CONST_MANGHE = 3;//盲盒
    public static final int CONST_S = 4;

    /**
     * Public, so code can read or replace it without going through the accessors.
     */
    public NonOriginalBean nonOriginalBeans;


    public NonOriginalBean getNonOriginalBeans() {
        return nonOriginalBeans;
    }

    public void setNonOriginalBeans(NonOriginalBean nonOriginalBeans) {
        this.nonOriginalBeans = nonOriginalBeans;
    }
}
