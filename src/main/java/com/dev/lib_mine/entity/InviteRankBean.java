/*
 * Carries one ranking row as four String fields exposed only through getters. cnt and rank stay
 * text, so callers must parse them to get numbers.
 */
package com.dev.lib_mine.entity;

/**
 * A row of the invite ranking.
 */
public class InviteRankBean {

    private String headPortrait;
    private String usrPhone;
    private String cnt;
    private String rank;

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getUsrPhone() {
        return usrPhone;
    }

    public String getCnt() {
        return cnt;
    }

    public String getRank() {
        return rank;
    }
}
