/*
 * Binds a section title aligned to the left: it sets the title text, colours the vLeft accent view
 * with the item's colour, and shows the vMargin spacer only when the item asks for a margin.
 */
package com.dev.common.item.coll;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.R;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.util.MultipleTypesUtils;

public class CollectionTitleLeftItemProvider extends BaseItemProvider<CollectionMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_collection_title_left;
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionMultipleEntity item) {
        helper.setText(R.id.tv_title,item.getContent());
        helper.getView(R.id.vLeft).setBackgroundColor(item.getViewColor());
        // Visibility is set on every bind, so a recycled row does not keep the previous item's
        // spacer.
        helper.getView(R.id.vMargin).setVisibility(item.isMargin()?View.VISIBLE:View.GONE);
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.COLLECTION_TITLE_LEFT;
    }
}
