/*
 * Binds each CollectionNumberBean to an item_all_numbers cell that shows its token id. The cell
 * background comes from two flags: the selection state first, then the isSell value.
 */
package com.dev.lib_home.adapter;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.entity.CollectionNumberBean;
import com.dev.common.library.utils.XStringUtils;
import com.dev.lib_home.R;

public class AllNumbersAdapter extends BaseQuickAdapter<CollectionNumberBean, BaseViewHolder> {
    public AllNumbersAdapter() {
        super(R.layout.item_all_numbers);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionNumberBean item) {
        ConstraintLayout layout_content = helper.getView(R.id.cl_number);
        TextView tv_number = helper.getView(R.id.tv_number);
        String tokenId = XStringUtils.getStrEmpty(item.getTokenId());
        tv_number.setText(tokenId);
        // Selection is checked before isSell, so a selected cell always gets the solid rounded
        // drawable whatever its sale flag. Otherwise an isSell of exactly "0" gets the outlined
        // drawable, and any other value gets the second solid variant.
        if (item.isSelect()) {
            layout_content.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid_radius17_10);
        } else {
            if (XStringUtils.isEquals(item.getIsSell(), "0")) {
                layout_content.setBackgroundResource(com.dev.common.R.drawable.rectangle_stroke_radius17_10);
            } else {
                layout_content.setBackgroundResource(com.dev.common.R.drawable.rectangle_solid_radius17_10_2);
            }
        }
    }
}
