/*
 * Binds the blind-box negotiated-auction row, which shows only the open time from the details bean
 * and is chosen by the BLIND_BOX_ISSUE3 view type.
 */
package com.dev.lib_box.item;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.lib_box.R;
import com.dev.lib_box.entity.BlindBoxMultipleEntity;

//盲盒议拍
public class BlindBoxIssue3ItemProvider extends BaseItemProvider<BlindBoxMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_blind_box_issue3;
    }

    @Override
    public void convert(BaseViewHolder helper, BlindBoxMultipleEntity multipleEntity) {
        // The details bean must be non-null here; getStrEmpty only covers a null open time.
        helper.setText(R.id.tv_time, XStringUtils.getStrEmpty(multipleEntity.getDetailsBean().getOpenTime()));
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.BLIND_BOX_ISSUE3;
    }

}
