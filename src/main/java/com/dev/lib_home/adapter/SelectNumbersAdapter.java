/*
 * Binds CollectionNumberBean items into list rows through data binding: each row's binding gets
 * the bean as its data variable, and the layout's expressions render it.
 */
package com.dev.lib_home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dev.common.entity.CollectionNumberBean;
import com.dev.lib_home.R;
import com.dev.lib_home.databinding.ItemSelectNumbersBinding;

public class SelectNumbersAdapter extends BaseQuickAdapter<CollectionNumberBean, BaseDataBindingHolder<ItemSelectNumbersBinding>> {

    public SelectNumbersAdapter(){
        super(R.layout.item_select_numbers);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemSelectNumbersBinding> holder, CollectionNumberBean item) {
        ItemSelectNumbersBinding binding = holder.getDataBinding();
        // Null means the row view has no binding. executePendingBindings applies the new data
        // right away rather than on the next frame.
        if(binding != null){
            binding.setData(item);
            binding.executePendingBindings();
        }
    }
}
