package com.dev.common.bean;

/**
 * A tab of the wallet or market list.
 */
public class WalletBottomTabBean {

    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
