/*
 * Multi-type adapter for the settings page. The constructor registers five providers. getItemType
 * passes the entity's own type through when it is 1 to 5 and returns 0 otherwise, so each row goes
 * to the provider whose view type matches.
 */
package com.dev.lib_mine.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.dev.lib_mine.entity.SetupMultiEntity;
import com.dev.lib_mine.item.SetupBottomItemProvider;
import com.dev.lib_mine.item.SetupHeadItemProvider;
import com.dev.lib_mine.item.SetupSignOutItemProvider;
import com.dev.lib_mine.item.SetupTitleItemProvider;

import java.util.List;

public class SetUpMultiAdapter extends BaseProviderMultiAdapter<SetupMultiEntity> {

    public SetUpMultiAdapter() {
        addItemProvider(new SetupHeadItemProvider());
        addItemProvider(new SetupTitleItemProvider());
        // SetupDataItemProvider sits in this package and reports view type 3.
        addItemProvider(new SetupDataItemProvider());
        addItemProvider(new SetupBottomItemProvider());
        addItemProvider(new SetupSignOutItemProvider());
    }

    @Override
    protected int getItemType(List<? extends SetupMultiEntity> data, int position) {
        if (data.get(position).getItemType() == 1) {
            return 1;
        } else if (data.get(position).getItemType() == 2) {
            return 2;
        } else if (data.get(position).getItemType() == 3) {
            return 3;
        } else if (data.get(position).getItemType() == 5) {
            return 5;
        } else if (data.get(position).getItemType() == 4) {
            return 4;
        } else {
            return 0;
        }
    }
}
