/*
 * Binds the offline-sale info row: it shows the details bean's open time and its held count as
 * text, and registers under the BLIND_BOX_ISSUE2 view type.
 */
package com.dev.lib_box.item;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.lib_box.R;
import com.dev.lib_box.entity.BlindBoxMultipleEntity;

//线下发售
public class BlindBoxIssue2ItemProvider extends BaseItemProvider<BlindBoxMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_blind_box_issue2;
    }

    @Override
    public void convert(BaseViewHolder helper, BlindBoxMultipleEntity multipleEntity) {
        helper.setText(R.id.tv_time, XStringUtils.getStrEmpty(multipleEntity.getDetailsBean().getOpenTime()));
        // getNum is passed through getStrEmpty like the open time, so a null count still gives a
        // string for the text view.
        helper.setText(R.id.tv_holdNumber, XStringUtils.getStrEmpty(multipleEntity.getDetailsBean().getNum()));
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.BLIND_BOX_ISSUE2;
    }

}
