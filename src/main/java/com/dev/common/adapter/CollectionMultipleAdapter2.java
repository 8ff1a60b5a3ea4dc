/*
 * Builds the same kind of mixed-row collection list as CollectionMultipleAdapter, but from
 * fourteen providers. It uses CollectionIssueItemProvider2 and CollectionCouponItemProvider2 for
 * the issue and coupon rows, and adds providers for line and public rows. The base multi-provider
 * adapter asks getItemType for each position and routes the row to the provider registered for
 * that type. A new kind of row must be added both as a provider here and as a branch in
 * getItemType.
 */
package com.dev.common.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.item.coll.CollectionCouponItemProvider2;
import com.dev.common.item.coll.CollectionDetailImageItemProvider;
import com.dev.common.item.coll.CollectionHeadItemProvider2;
import com.dev.common.item.coll.CollectionIssue2ItemProvider;
import com.dev.common.item.coll.CollectionIssue3ItemProvider;
import com.dev.common.item.coll.CollectionIssueItemProvider2;
import com.dev.common.item.coll.CollectionLineItemProvider;
import com.dev.common.item.coll.CollectionNoticeItemProvider;
import com.dev.common.item.coll.CollectionPublicItemProvider;
import com.dev.common.item.coll.CollectionResaleItemProvider;
import com.dev.common.item.coll.CollectionResaleMoreItemProvider;
import com.dev.common.item.coll.CollectionSeriesItemProvider;
import com.dev.common.item.coll.CollectionTitleLeftItemProvider;
import com.dev.common.item.coll.CollectionTitleRightItemProvider;
import com.dev.common.util.MultipleTypesUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CollectionMultipleAdapter2 extends BaseProviderMultiAdapter<CollectionMultipleEntity> {
    /**
     * Providers are registered once per adapter instance. Registration order does not decide
     * routing, because the library matches each row to a provider by item type.
     */
    public CollectionMultipleAdapter2() {
        //初始化 提供器
        addItemProvider(new CollectionHeadItemProvider2());
        addItemProvider(new CollectionSeriesItemProvider());
        addItemProvider(new CollectionTitleLeftItemProvider());
        addItemProvider(new CollectionTitleRightItemProvider());
        addItemProvider(new CollectionIssueItemProvider2());
        addItemProvider(new CollectionIssue2ItemProvider());
        addItemProvider(new CollectionIssue3ItemProvider());

        addItemProvider(new CollectionDetailImageItemProvider());
        addItemProvider(new CollectionNoticeItemProvider());
        addItemProvider(new CollectionCouponItemProvider2());
        addItemProvider(new CollectionResaleItemProvider());
        addItemProvider(new CollectionResaleMoreItemProvider());
        // Line and public rows exist only in this adapter. CollectionMultipleAdapter registers no
        // providers for them, and its getItemType maps their types to 0.
        addItemProvider(new CollectionLineItemProvider());
        addItemProvider(new CollectionPublicItemProvider());
    }


    /**
     * Returns the entity's own item type when it equals one of fifteen listed constants, from
     * COLLECTION_HEAD through COLLECTION_YOUXIANGOU, checked in order, and 0 otherwise. Example:
     * an entity typed COLLECTION_LINE yields COLLECTION_LINE from its branch, while an unlisted
     * type yields 0.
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
        } else if (list.get(i).getItemType() == MultipleTypesUtils.COLLECTION_LINE) {
            return MultipleTypesUtils.COLLECTION_LINE;
        } else if (list.get(i).getItemType() == MultipleTypesUtils.COLLECTION_PUBLIC) {
            return MultipleTypesUtils.COLLECTION_PUBLIC;
        } else if (list.get(i).getItemType() == MultipleTypesUtils.COLLECTION_YOUXIANGOU) {
            return MultipleTypesUtils.COLLECTION_YOUXIANGOU;
        }
        else {
            // Unlisted types collapse to 0, so such rows depend on some provider declaring type 0.
            return 0;
        }
    }

}
