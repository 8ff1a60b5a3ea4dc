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

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Same layout as CollectionMultipleAdapter, but it uses the second issue and coupon providers and
 * also registers the line and public providers.
 */
public class CollectionMultipleAdapter2 extends BaseProviderMultiAdapter<CollectionMultipleEntity> {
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
        addItemProvider(new CollectionLineItemProvider());
        addItemProvider(new CollectionPublicItemProvider());
    }


    /**
     * Passes 2010 through 2021 and 2050 through 2052 on unchanged and maps every other value to 0.
     * A new row type needs both a provider and a branch here.
     */
    @Override
    protected int getItemType(@NotNull List<? extends CollectionMultipleEntity> list, int i) {
        if (list.get(i).getItemType() == 2010) {
            return 2010;
        } else if (list.get(i).getItemType() == 2011) {
            return 2011;
        } else if (list.get(i).getItemType() == 2012) {
            return 2012;
        } else if (list.get(i).getItemType() == 2013) {
            return 2013;
        } else if (list.get(i).getItemType() == 2014) {
            return 2014;
        } else if (list.get(i).getItemType() == 2015) {
            return 2015;
        } else if (list.get(i).getItemType() == 2016) {
            return 2016;
        } else if (list.get(i).getItemType() == 2017) {
            return 2017;
        } else if (list.get(i).getItemType() == 2018) {
            return 2018;
        } else if (list.get(i).getItemType() == 2019) {
            return 2019;
        } else if (list.get(i).getItemType() == 2020) {
            return 2020;
        } else if (list.get(i).getItemType() == 2021) {
            return 2021;
        } else if (list.get(i).getItemType() == 2050) {
            return 2050;
        } else if (list.get(i).getItemType() == 2051) {
            return 2051;
        } else if (list.get(i).getItemType() == 2052) {
            return 2052;
        }
        else {
            // Rows with an unlisted type are only drawn if a registered provider handles type 0.
            return 0;
        }
    }

}
