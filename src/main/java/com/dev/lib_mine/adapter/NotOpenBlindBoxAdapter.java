/*
 * Data-binding adapter for unopened blind boxes. Each row receives its BlindBoxBean through the
 * generated binding, and the box image view is then grayed through ImageLoaderUtils.
 */
package com.dev.lib_mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dev.common.entity.BlindBoxBean;
import com.dev.common.util.ImageLoaderUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.databinding.ItemNotOpenBlindBoxBinding;

public class NotOpenBlindBoxAdapter extends BaseQuickAdapter<BlindBoxBean, BaseDataBindingHolder<ItemNotOpenBlindBoxBinding>> {

    public NotOpenBlindBoxAdapter() {
        super(R.layout.item_not_open_blind_box);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemNotOpenBlindBoxBinding> helper, BlindBoxBean item) {
        ItemNotOpenBlindBoxBinding item_issue_blindBox = helper.getDataBinding();
        // When the holder has no binding, the whole bind, gray effect included, is skipped.
        if (item_issue_blindBox != null) {
            item_issue_blindBox.setData(item);
            // Applies the new data at once rather than on the next frame, so a recycled row does
            // not briefly show the previous box.
            item_issue_blindBox.executePendingBindings();
            ImageView ivBlindBox = helper.getView(R.id.iv_blindBox);
            // The gray effect is applied again on every bind, after the data has been set.
            ImageLoaderUtils.grayImage(ivBlindBox);
        }
    }
}
