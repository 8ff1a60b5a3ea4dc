/*
 * Renders a DETAIL_TITLE_LEFT row: the entity's content text, with the vLeft view painted in its
 * viewColor.
 */
package com.dev.lib_compound.item;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.lib_compound.R;
import com.dev.lib_compound.entity.CompoundDetailsMultiEntity;

public class CompoundDetailTitleLeftItemProvider extends BaseItemProvider<CompoundDetailsMultiEntity> {

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_compound_detail_title_left;
    }

    @Override
    public void convert(BaseViewHolder helper, CompoundDetailsMultiEntity data) {
        helper.setText(R.id.tv_title, data.getContent());
        // A viewColor of 0, the default from the shorter constructors, is fully transparent.
        helper.getView(R.id.vLeft).setBackgroundColor(data.getViewColor());
    }

    @Override
    public int getItemViewType() {
        return CompoundDetailsMultiEntity.DETAIL_TITLE_LEFT;
    }
}
