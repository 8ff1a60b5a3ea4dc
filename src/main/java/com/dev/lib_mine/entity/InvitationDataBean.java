/*
 * Holds three string fields for one person in an invitation list, each with a plain getter and
 * setter; nothing is checked, and every field stays null until set.
 */
package com.dev.lib_mine.entity;

public class InvitationDataBean {

    private String nickname;
    private String usrId;
    private String headPortrait;


    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsrId() {
        return usrId;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }


}
