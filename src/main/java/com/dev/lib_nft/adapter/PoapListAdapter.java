/*
 * Shows POAP collection items through data binding, handing each CollectionBean to the row's
 * binding.
 */
package com.dev.lib_nft.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dev.common.entity.CollectionBean;
import com.dev.lib_nft.R;
import com.dev.lib_nft.databinding.ItemPoapListBinding;

/**
 * 描述：poap 适配器
 */
public class PoapListAdapter extends BaseQuickAdapter<CollectionBean, BaseDataBindingHolder<ItemPoapListBinding>> {

    public PoapListAdapter() {
        super(R.layout.item_poap_list);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemPoapListBinding> holder, CollectionBean entity) {
        ItemPoapListBinding dataBinding = holder.getDataBinding();
        // The binding can be null when the holder was not created from a data-binding layout, so
        // setData is skipped in that case.
        if (dataBinding != null) {
            dataBinding.setData(entity);
            // Runs the binding at once, so the recycled row shows the new entity before it is
            // drawn.
            dataBinding.executePendingBindings();
        }
    }
}
