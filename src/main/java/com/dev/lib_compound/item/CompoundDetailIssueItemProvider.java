/*
 * Renders the issue row for DETAIL_ISSUE entities, showing the contract address and two copy
 * counts. Taps on the copy icon or the address text reach onChildClick, which copies the address.
 */
package com.dev.lib_compound.item;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.StringReplaceUtil;
import com.dev.common.util.XUtils;
import com.dev.lib_compound.R;
import com.dev.lib_compound.entity.CompoundDetailsMultiEntity;

public class CompoundDetailIssueItemProvider extends BaseItemProvider<CompoundDetailsMultiEntity> {

    public CompoundDetailIssueItemProvider() {
        // Child clicks are delivered to onChildClick only for ids registered here.
        this.addChildClickViewIds(R.id.iv_copy, R.id.tv_contractAddress);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_compound_detail_issue;
    }

    @Override
    public void convert(BaseViewHolder helper, CompoundDetailsMultiEntity data) {
        // The text shown is StringReplaceUtil's output, while the copy handler uses the address
        // itself, so what is displayed and what is copied can differ.
        helper.setText(R.id.tv_contractAddress, StringReplaceUtil.newStrReplaceWithStr(data.getItemIssueBean().getContractAddress()));
        // Total and remaining counts go through different XNumberUtils helpers, so each has its
        // own fallback formatting.
        helper.setText(R.id.tv_numberCopies, XNumberUtils.getDefaultOneInter(data.getItemIssueBean().getNumberCopies()));
        helper.setText(R.id.tv_numberCopiesRemaining, XNumberUtils.getDefaultZeroInter(data.getItemIssueBean().getNumberCopiesRemaining()));
    }

    @Override
    public void onChildClick(BaseViewHolder helper, View view, CompoundDetailsMultiEntity data, int position) {
        if (view.getId() == R.id.iv_copy || view.getId() == R.id.tv_contractAddress) {
            // Both registered views copy the same value. getStrEmpty is applied to the contract
            // address before copying.
            XUtils.getCopy(getContext(), XStringUtils.getStrEmpty(data.getItemIssueBean().getContractAddress()));
        }
    }

    @Override
    public int getItemViewType() {
        return CompoundDetailsMultiEntity.DETAIL_ISSUE;
    }

}
