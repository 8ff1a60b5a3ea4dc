/*
 * Binds each SeriesListBean to one row inflated from item_collection_coll through data binding, in
 * the quick-adapter's convert callback.
 */
package com.dev.common.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dev.common.R;
import com.dev.common.databinding.ItemCollectionCollBinding;
import com.dev.common.entity.SeriesListBean;

public class CollectionCollAdapter extends BaseQuickAdapter<SeriesListBean, BaseDataBindingHolder<ItemCollectionCollBinding>> {

    public CollectionCollAdapter() {
        super(R.layout.item_collection_coll);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemCollectionCollBinding> holder, SeriesListBean item) {
        ItemCollectionCollBinding binding = holder.getDataBinding();
        // Rows whose view has no data binding are skipped. executePendingBindings applies the data
        // at once, so a recycled row does not briefly show its previous item.
        if (binding != null) {
            binding.setData(item);
            binding.executePendingBindings();
        }
    }
}
