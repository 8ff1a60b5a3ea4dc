/*
 * Binds each CompoundListBean row into the item_compound layout of a BaseQuickAdapter list by
 * handing the bean to the row's data binding.
 */
package com.dev.lib_compound.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dev.lib_compound.R;
import com.dev.lib_compound.databinding.ItemCompoundBinding;
import com.dev.lib_compound.entity.CompoundListBean;

public class CompoundAdapter extends BaseQuickAdapter<CompoundListBean, BaseDataBindingHolder<ItemCompoundBinding>> {
    public CompoundAdapter() {
        super(R.layout.item_compound);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<ItemCompoundBinding> holder, CompoundListBean bean) {
        ItemCompoundBinding binding = holder.getDataBinding();
        // A holder without a binding is skipped, and its row stays as inflated.
        if (binding != null) {
            binding.setData(bean);
            // Applies the bean at once instead of on the next frame, so a recycled row does not
            // briefly show the previous item's data.
            binding.executePendingBindings();
        }
    }
}
