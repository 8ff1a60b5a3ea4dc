/*
 * Holds a whole invite-friends payload: the same summary strings as InvitationHeadBean, plus a
 * poster link, a ranking list of InviteRankBean and a list of InvitationDataBean entries. Every
 * member is a plain getter or setter that stores or returns the reference as it is. A list
 * returned by getInviteRank or getDownArray is therefore the stored instance, and a change made
 * through it is seen by anything else holding this bean.
 */
package com.dev.lib_mine.entity;

import java.util.List;

public class InviteFriendsBean {

    private String rank;
    private String usrCode;
    private String allCount;
    private String validCount;
    private String inviteRuleUrl;
    private String inviteRankFlag;
    private String posterUrl;
    private String h5Url;
    private String copyWord;
    private String qualification;
    private String type;
    private String relateId;

    /**
     * Both lists are null until set, so a reader must check for null as well as for an empty list
     * before iterating.
     */
    private List<InviteRankBean> inviteRank;
    /**
     * Uses the same element type as the data rows of InviteFriendsMultiEntity, so its entries can
     * be handed to such a row through setDataBeans without conversion.
     */
    private List<InvitationDataBean> downArray;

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

    public List<InviteRankBean> getInviteRank() {
        return inviteRank;
    }

    public void setInviteRank(List<InviteRankBean> inviteRank) {
        this.inviteRank = inviteRank;
    }

    public String getInviteRankFlag() {
        return inviteRankFlag;
    }

    public void setInviteRankFlag(String inviteRankFlag) {
        this.inviteRankFlag = inviteRankFlag;
    }

    public List<InvitationDataBean> getDownArray() {
        return downArray;
    }

    public void setDownArray(List<InvitationDataBean> downArray) {
        this.downArray = downArray;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public String getCopyWord() {
        return copyWord;
    }

    public void setCopyWord(String copyWord) {
        this.copyWord = copyWord;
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
