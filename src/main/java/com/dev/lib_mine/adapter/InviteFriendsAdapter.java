/*
 * Drives the invite-friends page as one list that mixes seven kinds of row. The constructor
 * registers one provider per kind. getItemType passes each entity's own type through when it is 1
 * to 7 and maps anything else to 0, and the library then picks the provider whose view type
 * matches. Two providers are kept in fields so that updatePageNo can forward the current page
 * number to both header rows.
 */
package com.dev.lib_mine.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dev.lib_mine.entity.InviteFriendsMultiEntity;
import com.dev.lib_mine.item.InviteFriendsBottomItemProvider;
import com.dev.lib_mine.item.InviteFriendsDataItemProvider;
import com.dev.lib_mine.item.InviteFriendsHeadItemProvider;
import com.dev.lib_mine.item.InviteFriendsRuleItemProvider;
import com.dev.lib_mine.item.InviteFriendsStatisticsItemProvider;
import com.dev.lib_mine.item.InviteFriendsTopItemProvider;
import com.dev.lib_mine.item.PullNewHeadItemProvider;

import java.util.List;

public class InviteFriendsAdapter extends BaseProviderMultiAdapter<InviteFriendsMultiEntity> {

    /**
     * Kept as a field as well as registered, so updatePageNo reaches the same instance the adapter
     * uses to draw rows.
     */
    private final PullNewHeadItemProvider pullNewHeadItemProvider = new PullNewHeadItemProvider();

    private final InviteFriendsHeadItemProvider inviteFriendsHeadItemProvider = new InviteFriendsHeadItemProvider();

    public InviteFriendsAdapter() {
        addItemProvider(inviteFriendsHeadItemProvider);
        addItemProvider(pullNewHeadItemProvider);
        addItemProvider(new InviteFriendsRuleItemProvider());
        addItemProvider(new InviteFriendsTopItemProvider());
        addItemProvider(new InviteFriendsDataItemProvider());
        addItemProvider(new InviteFriendsBottomItemProvider());
        addItemProvider(new InviteFriendsStatisticsItemProvider());
    }

    /**
     * Example: an entity with type 4 yields view type 4, while type 9 or -1 yields 0.
     */
    @Override
    protected int getItemType(List<? extends InviteFriendsMultiEntity> data, int position) {
        if (data.get(position).getItemType() == 1) {
            return 1;
        } else if (data.get(position).getItemType() == 2) {
            return 2;
        } else if (data.get(position).getItemType() == 3) {
            return 3;
        } else if (data.get(position).getItemType() == 4) {
            return 4;
        } else if (data.get(position).getItemType() == 5) {
            return 5;
        } else if (data.get(position).getItemType() == 6) {
            return 6;
        } else if (data.get(position).getItemType() == 7) {
            return 7;
        } else {
            return 0;
        }
    }

    /**
     * Forwards the same page number to both header providers held in the fields above.
     */
    public void updatePageNo(int pageNo) {
        if (pullNewHeadItemProvider != null) {
            pullNewHeadItemProvider.updatePageNo(pageNo);
        }
        if (inviteFriendsHeadItemProvider != null) {
            inviteFriendsHeadItemProvider.updatePageNo(pageNo);
        }
    }

}
