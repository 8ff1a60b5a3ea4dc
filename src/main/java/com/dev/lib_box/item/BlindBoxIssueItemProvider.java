/*
 * Binds the online-sale row: open time, total copies, remaining copies and a price block. The
 * price is normalised with getPrice, and that normalised string drives both the comparison with
 * zero and the CNY formatting, so both use the same value. This provider shares its layout and the
 * BLIND_BOX_ISSUE view type with the variant that omits the price.
 */
package com.dev.lib_box.item;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.lib_box.R;
import com.dev.lib_box.entity.BlindBoxMultipleEntity;

//线上发售
public class BlindBoxIssueItemProvider extends BaseItemProvider<BlindBoxMultipleEntity> {
    @Override
    public int getLayoutId() {
        return R.layout.item_provider_blind_box_issue;
    }

    @Override
    public void convert(BaseViewHolder helper, BlindBoxMultipleEntity multipleEntity) {
        helper.setText(R.id.tv_time, XStringUtils.getStrEmpty(multipleEntity.getDetailsBean().getOpenTime()));
        helper.setText(R.id.tv_numberCopies, XStringUtils.getStrEmpty(multipleEntity.getDetailsBean().getCounts()));
        helper.setText(R.id.tv_numberCopiesRemaining, XStringUtils.getStrEmpty(multipleEntity.getDetailsBean().getCountsLefts()));

        // tv_6 has no text set here; it is only shown or hidden together with tv_10 as one price
        // block.
        TextView tv_10 = helper.getView(R.id.tv_10);
        TextView tv_6 = helper.getView(R.id.tv_6);
        String price = XNumberUtils.getPrice(multipleEntity.getDetailsBean().getPrice());
        // price is only shown when it is above zero
        if (XNumberUtils.isCompareSize(price, "0")) {
            // Visibility is set in both branches because recycled rows would otherwise keep the
            // price block from an earlier item.
            tv_10.setVisibility(View.VISIBLE);
            tv_6.setVisibility(View.VISIBLE);
            tv_10.setText(XNumberUtils.getCnyPrice(price));
        } else {
            tv_10.setVisibility(View.GONE);
            tv_6.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType() {
        return MultipleTypesUtils.BLIND_BOX_ISSUE;
    }

}
