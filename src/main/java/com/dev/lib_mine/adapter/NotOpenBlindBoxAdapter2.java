/*
 * Same flow as NotOpenBlindBoxAdapter, but for the second unopened blind-box layout and its own
 * generated binding: the BlindBoxBean is set, then the box image is grayed.
 */
package com.dev.lib_mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dev.common.entity.BlindBoxBean;
import com.dev.common.util.ImageLoaderUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.databinding.ItemNotOpenBlindBox2Binding;

public class NotOpenBlindBoxAdapter2 extends BaseQuickAdapter<BlindBoxBean, BaseDataBindingHolder<ItemNotOpenBlindBox2Binding>> {

    public NotOpenBlindBoxAdapter2() {
        super(R.layout.item_not_open_blind_box2);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemNotOpenBlindBox2Binding> helper, BlindBoxBean item) {
        ItemNotOpenBlindBox2Binding item_issue_blindBox = helper.getDataBinding();
        // A holder without a binding is left untouched, and the gray effect is skipped with it.
        if (item_issue_blindBox != null) {
            item_issue_blindBox.setData(item);
            // Flushing here makes the new bean show immediately on a recycled row instead of on
            // the next frame.
            item_issue_blindBox.executePendingBindings();
            ImageView ivBlindBox = helper.getView(R.id.iv_blindBox);
            // The gray effect runs on each bind after the data, to the iv_blindBox view.
            ImageLoaderUtils.grayImage(ivBlindBox);
        }
    }
}
