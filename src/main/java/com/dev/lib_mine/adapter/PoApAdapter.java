/*
 * Data-binding adapter that hands each CollectionBean to the item_poap binding and flushes it at
 * once; no view is set directly in code.
 */
package com.dev.lib_mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dev.common.entity.CollectionBean;
import com.dev.lib_mine.R;
import com.dev.lib_mine.databinding.ItemPoapBinding;

public class PoApAdapter extends BaseQuickAdapter<CollectionBean, BaseDataBindingHolder<ItemPoapBinding>> {


    public PoApAdapter() {
        super(R.layout.item_poap);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemPoapBinding> helper, CollectionBean item) {
        ItemPoapBinding item_poap = helper.getDataBinding();
        // A holder without a binding is left as it was.
        if (item_poap != null) {
            item_poap.setData(item);
            item_poap.executePendingBindings();
        }
    }
}
