/*
 * Provides the static "more resales" row. Its layout carries all the content, so nothing is bound
 * per item; the adapter matches the row by the BLIND_BOX_RESALE_MORE view type.
 */
package com.dev.lib_box.item;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.lib_box.R;
import com.dev.lib_box.entity.BlindBoxMultipleEntity;

//线上转售更多
public class BlindBoxResaleMoreItemProvider extends BaseItemProvider<BlindBoxMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_blind_box_resale_more;
    }

    /**
     * Left empty because the row shows no data that depends on the entity.
     */
    @Override
    public void convert(BaseViewHolder helper, BlindBoxMultipleEntity multipleEntity) {
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.BLIND_BOX_RESALE_MORE;
    }
}
