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

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Multi-type list: each row is drawn by the registered provider whose item type matches the code
 * getItemType returns.
 */
public class CollectionMultipleAdapter extends BaseProviderMultiAdapter<CollectionMultipleEntity> {
    public CollectionMultipleAdapter() {
        //初始化 提供器
        addItemProvider(new CollectionHeadItemProvider2());
        // Providers are keyed by their own item type, so the order of registration does not change
        // which provider draws a row; registering two with the same type keeps only the later one.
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
     * Passes 2010 through 2021 on unchanged and maps every other value to 0. Codes 2050 to 2052
     * are not accepted here, although CollectionMultipleAdapter2 accepts them.
     */
    @Override
    protected int getItemType(@NotNull List<? extends CollectionMultipleEntity> list, int i) {
        // i must be a valid index into list; the entity's type is read again for each comparison.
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
        }
        else {
            // Rows with an unlisted type are only drawn if some registered provider handles type
            // 0.
            return 0;
        }
    }

}
