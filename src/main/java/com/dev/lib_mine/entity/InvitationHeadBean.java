/*
 * Carries the summary values for the head of an invitation screen: rank, code, counts, rule and
 * share links, copy text, a few tags and a page number. It is a passive holder: each field has a
 * matching getter and setter that store and return the value unchanged, with no checks or derived
 * values. Its string fields match those of InviteFriendsBean except the poster link, and it adds a
 * page number, which InviteFriendsBean lacks.
 */
package com.dev.lib_mine.entity;

public class InvitationHeadBean {

    private String rank;
    private String usrCode;
    /**
     * Counts are kept as strings, so a caller that needs arithmetic must parse them and handle
     * null or non-numeric text itself.
     */
    private String allCount;
    private String validCount;
    private String inviteRuleUrl;
    private String inviteRankFlag;
    /**
     * Unlike the other fields this is an int, so it reads 0 until set and is never null.
     */
    private int pageNo;
    private String copyWord;
    private String h5Url;
    private String qualification;
    private String type;
    private String relateId;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getUsrCode() {
        return usrCode;
    }

    public void setUsrCode(String usrCode) {
        this.usrCode = usrCode;
    }

    public String getAllCount() {
        return allCount;
    }

    public void setAllCount(String allCount) {
        this.allCount = allCount;
    }

    public String getValidCount() {
        return validCount;
    }

    public void setValidCount(String validCount) {
        this.validCount = validCount;
    }

    public String getInviteRuleUrl() {
        return inviteRuleUrl;
    }

    public void setInviteRuleUrl(String inviteRuleUrl) {
        this.inviteRuleUrl = inviteRuleUrl;
    }

    public String getInviteRankFlag() {
        return inviteRankFlag;
    }

    public void setInviteRankFlag(String inviteRankFlag) {
        this.inviteRankFlag = inviteRankFlag;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getCopyWord() {
        return copyWord;
    }

    public void setCopyWord(String copyWord) {
        this.copyWord = copyWord;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRelateId() {
        return relateId;
    }

    public void setRelateId(String relateId) {
        this.relateId = relateId;
    }
}
