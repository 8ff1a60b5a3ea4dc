/*
 * Fills each item_box row through data binding. The bean is set as the layout's data variable, and
 * executePendingBindings applies it at once, so the row is complete before it is displayed. Then
 * the iv_blindBox image is made grayscale.
 */
package com.dev.lib_order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dev.common.util.ImageLoaderUtils;
import com.dev.lib_order.R;
import com.dev.lib_order.databinding.ItemBoxBinding;
import com.dev.lib_order.entity.BlindBoxOrderBean;

public class BoxAdapter extends BaseQuickAdapter<BlindBoxOrderBean, BaseDataBindingHolder<ItemBoxBinding>> {

    public BoxAdapter() {
        super(R.layout.item_box);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemBoxBinding> holder, BlindBoxOrderBean data) {
        ItemBoxBinding binding = holder.getDataBinding();
        // When the holder has no binding, the row is left untouched: no data and no grayscale.
        if (binding != null) {
            binding.setData(data);
            binding.executePendingBindings();

            //灰度图
            ImageLoaderUtils.grayImage(holder.getView(R.id.iv_blindBox));
        }
    }

}
