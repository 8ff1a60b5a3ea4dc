/*
 * Binds the same online-sale layout and BLIND_BOX_ISSUE view type as the priced variant, but fills
 * only the open time, total copies and remaining copies. The price views tv_10 and tv_6 are never
 * touched, so they keep whatever the layout sets for them.
 */
package com.dev.lib_box.item;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.lib_box.R;
import com.dev.lib_box.entity.BlindBoxMultipleEntity;

//线上发售(不显示价格)
public class BlindBoxIssueItemProvider2 extends BaseItemProvider<BlindBoxMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_blind_box_issue;
    }

    @Override
    public void convert(BaseViewHolder helper, BlindBoxMultipleEntity multipleEntity) {
        helper.setText(R.id.tv_time, XStringUtils.getStrEmpty(multipleEntity.getDetailsBean().getOpenTime()));
        helper.setText(R.id.tv_numberCopies, XStringUtils.getStrEmpty(multipleEntity.getDetailsBean().getCounts()));
        // Each count is passed through getStrEmpty, so a null count from the bean still gives a
        // string rather than failing in setText.
        helper.setText(R.id.tv_numberCopiesRemaining, XStringUtils.getStrEmpty(multipleEntity.getDetailsBean().getCountsLefts()));

    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.BLIND_BOX_ISSUE;
    }

}
