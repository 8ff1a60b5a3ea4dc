/*
 * Wraps a single list of InviteRankBean entries for a ranking view; the list is null until set.
 */
package com.dev.lib_mine.entity;

import java.util.List;

public class LeaderboardBean {

    private List<InviteRankBean> inviteRank;

    public List<InviteRankBean> getInviteRank() {
        return inviteRank;
    }

    public void setInviteRank(List<InviteRankBean> inviteRank) {
        this.inviteRank = inviteRank;
    }
}
