/*
 * Renders a collection list of mixed rows, where each CollectionMultipleEntity's item type decides
 * which registered provider inflates and binds it. The constructor registers twelve providers
 * once. After that, the base multi-provider adapter calls getItemType for each position and hands
 * the row to the provider registered for the returned type. Adding a new kind of row needs both a
 * provider registration and a new branch in getItemType; otherwise its type falls back to 0.
 */
package com.dev.common.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.item.coll.CollectionCouponItemProvider;
import com.dev.common.item.coll.CollectionDetailImageItemProvider;
import com.dev.common.item.coll.CollectionHeadItemProvider2;
import com.dev.common.item.coll.CollectionIssue2ItemProvider;
import com.dev.common.item.coll.CollectionIssue3ItemProvider;
import com.dev.common.item.coll.CollectionIssueItemProvider;
import com.dev.common.item.coll.CollectionNoticeItemProvider;
import com.dev.common.item.coll.CollectionResaleItemProvider;
import com.dev.common.item.coll.CollectionResaleMoreItemProvider;
import com.dev.common.item.coll.CollectionSeriesItemProvider;
import com.dev.common.item.coll.CollectionTitleLeftItemProvider;
import com.dev.common.item.coll.CollectionTitleRightItemProvider;
import com.dev.common.util.MultipleTypesUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CollectionMultipleAdapter extends BaseProviderMultiAdapter<CollectionMultipleEntity> {
    /**
     * Registration happens in the constructor, so every provider exists before the first row is
     * bound. This adapter uses CollectionHeadItemProvider2 for the head row and
     * CollectionIssueItemProvider for the issue row.
     */
    public CollectionMultipleAdapter() {
        //初始化 提供器
        addItemProvider(new CollectionHeadItemProvider2());
        addItemProvider(new CollectionSeriesItemProvider());
        addItemProvider(new CollectionTitleLeftItemProvider());
        addItemProvider(new CollectionTitleRightItemProvider());
        addItemProvider(new CollectionIssueItemProvider());
        addItemProvider(new CollectionIssue2ItemProvider());
        addItemProvider(new CollectionIssue3ItemProvider());
        addItemProvider(new CollectionDetailImageItemProvider());
        addItemProvider(new CollectionNoticeItemProvider());
        addItemProvider(new CollectionCouponItemProvider());
        addItemProvider(new CollectionResaleItemProvider());
        addItemProvider(new CollectionResaleMoreItemProvider());
    }


    /**
     * Returns the entity's own item type unchanged when it equals one of the twelve listed
     * constants, and 0 for anything else. This limits the types the list can produce to the ones
     * this adapter knows. Example: an entity typed COLLECTION_NOTICE reaches the notice branch and
     * returns COLLECTION_NOTICE. An unlisted type, such as COLLECTION_LINE, becomes 0.
     */
    @Override
    protected int getItemType(@NotNull List<? extends CollectionMultipleEntity> list, int i) {
        if (list.get(i).getItemType() == MultipleTypesUtils.COLLECTION_HEAD) {
            return MultipleTypesUtils.COLLECTION_HEAD;
        } else if (list.get(i).getItemType() == MultipleTypesUtils.COLLECTION_SERIES) {
            return MultipleTypesUtils.COLLECTION_SERIES;
        } else if (list.get(i).getItemType() == MultipleTypesUtils.COLLECTION_TITLE_RIGHT) {
            return MultipleTypesUtils.COLLECTION_TITLE_RIGHT;
        } else if (list.get(i).getItemType() == MultipleTypesUtils.COLLECTION_TITLE_LEFT) {
            return MultipleTypesUtils.COLLECTION_TITLE_LEFT;
        } else if (list.get(i).getItemType() == MultipleTypesUtils.COLLECTION_ISSUE) {
            return MultipleTypesUtils.COLLECTION_ISSUE;
        } else if (list.get(i).getItemType() == MultipleTypesUtils.COLLECTION_ISSUE2) {
            return MultipleTypesUtils.COLLECTION_ISSUE2;
        } else if (list.get(i).getItemType() == MultipleTypesUtils.COLLECTION_ISSUE3) {
            return MultipleTypesUtils.COLLECTION_ISSUE3;
        } else if (list.get(i).getItemType() == MultipleTypesUtils.COLLECTION_DETAILS_IMAGE) {
            return MultipleTypesUtils.COLLECTION_DETAILS_IMAGE;
        } else if (list.get(i).getItemType() == MultipleTypesUtils.COLLECTION_NOTICE) {
            return MultipleTypesUtils.COLLECTION_NOTICE;
        } else if (list.get(i).getItemType() == MultipleTypesUtils.COLLECTION_COUPON) {
            return MultipleTypesUtils.COLLECTION_COUPON;
        } else if (list.get(i).getItemType() == MultipleTypesUtils.COLLECTION_RESALE) {
            return MultipleTypesUtils.COLLECTION_RESALE;
        } else if (list.get(i).getItemType() == MultipleTypesUtils.COLLECTION_RESALE_MORE) {
            return MultipleTypesUtils.COLLECTION_RESALE_MORE;
        }
        else {
            // Unrecognised types collapse to 0, and such a row is handled only if some registered
            // provider declares type 0.
            return 0;
        }
    }

}
