/*
 * Binds a plain notice row: the entity's content string goes straight into one text view. The row
 * is matched by the BLIND_BOX_NOTICE view type.
 */
package com.dev.lib_box.item;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.lib_box.R;
import com.dev.lib_box.entity.BlindBoxMultipleEntity;

public class BlindBoxNoticeItemProvider extends BaseItemProvider<BlindBoxMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_blind_box_notice;
    }

    @Override
    public void convert(BaseViewHolder helper, BlindBoxMultipleEntity multipleEntity) {
        // Unlike the detail rows, this reads the entity's own content field and not the details
        // bean, so no bean is needed for this item.
        helper.setText(R.id.tv_notice, multipleEntity.getContent());
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.BLIND_BOX_NOTICE;
    }
}
