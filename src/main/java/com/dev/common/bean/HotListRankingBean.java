/*
 * One ranking-list entry: a user's head portrait, phone number and amount of gas used, stored and
 * returned exactly as given.
 */
package com.dev.common.bean;

public class HotListRankingBean {
    /* 排行
     * headPortrait: 用户头像
     * userPhone: 用户手机号
     */
    private String headPortrait;
    /**
     * Gas amount used by this user; an int, so it reads 0 when unset.
     */
    private int useGasNum;
    private String userPhone;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getUseGasNum() {
        return useGasNum;
    }

    public void setUseGasNum(int useGasNum) {
        this.useGasNum = useGasNum;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
