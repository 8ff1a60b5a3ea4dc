/*
 * Describes one row of a mixed-type invite-friends list: an int item type, optional text, and
 * whichever payload the row needs, which is a head bean, a list of data entries or one rank entry.
 * The item type is set once by a constructor and has no setter, while payloads are attached
 * afterwards through setters.
 */
package com.dev.lib_mine.entity;

import java.util.List;

public class InviteFriendsMultiEntity {
    /**
     * The seven values run from 1 to 7 and are distinct, but neither constructor checks that its
     * itemType argument is one of them.
     */
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_HEAD2 = 2;
    public static final int TYPE_RULE = 3;
    public static final int TYPE_TOP = 4;
    public static final int TYPE_DATA = 5;
    public static final int TYPE_BOTTOM = 6;
    public static final int TYPE_STATISTICS = 7;

    private int itemType;
    private String content;
    private InvitationHeadBean headBean;
    private List<InvitationDataBean> dataBeans;
    private InviteRankBean rankBean;

    /**
     * This constructor leaves content null, and every payload stays null until its setter runs.
     */
    public InviteFriendsMultiEntity(int itemType) {
        this.itemType = itemType;
    }

    public InviteFriendsMultiEntity(int itemType, String content) {
        this.itemType = itemType;
        this.content = content;
    }

    public int getItemType() {
        return itemType;
    }

    public String getContent() {
        return content;
    }

    public InvitationHeadBean getHeadBean() {
        return headBean;
    }

    public void setHeadBean(InvitationHeadBean headBean) {
        this.headBean = headBean;
    }

    public List<InvitationDataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<InvitationDataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    public InviteRankBean getRankBean() {
        return rankBean;
    }

    public void setRankBean(InviteRankBean rankBean) {
        this.rankBean = rankBean;
    }
}
