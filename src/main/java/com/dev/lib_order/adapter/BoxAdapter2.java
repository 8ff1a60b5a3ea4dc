/*
 * Fills each item_box2 row through data binding. The bean is set as the layout's data variable,
 * and executePendingBindings applies it immediately so the row is complete before display. The
 * iv_blindBox image is grayed afterwards, in the same way as BoxAdapter but with the second
 * layout.
 */
package com.dev.lib_order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dev.common.util.ImageLoaderUtils;
import com.dev.lib_order.R;
import com.dev.lib_order.databinding.ItemBox2Binding;
import com.dev.lib_order.entity.BlindBoxOrderBean;

public class BoxAdapter2 extends BaseQuickAdapter<BlindBoxOrderBean, BaseDataBindingHolder<ItemBox2Binding>> {

    public BoxAdapter2() {
        super(R.layout.item_box2);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemBox2Binding> holder, BlindBoxOrderBean data) {
        ItemBox2Binding binding = holder.getDataBinding();
        // When the holder has no binding, nothing is set or grayed for that row.
        if (binding != null) {
            binding.setData(data);
            binding.executePendingBindings();

            //灰度图
            ImageLoaderUtils.grayImage(holder.getView(R.id.iv_blindBox));
        }
    }

}
