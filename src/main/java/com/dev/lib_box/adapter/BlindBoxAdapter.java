/*
 * Fills each BlindBoxBean row of a BaseQuickAdapter list by setting it on the item_blind_box data
 * binding, then passes the row's image view to ImageLoaderUtils.grayImage.
 */
package com.dev.lib_box.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dev.common.entity.BlindBoxBean;
import com.dev.common.util.ImageLoaderUtils;
import com.dev.lib_box.R;
import com.dev.lib_box.databinding.ItemBlindBoxBinding;

public class BlindBoxAdapter extends BaseQuickAdapter<BlindBoxBean, BaseDataBindingHolder<ItemBlindBoxBinding>> {
    public BlindBoxAdapter() {
        super(R.layout.item_blind_box);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemBlindBoxBinding> helper, BlindBoxBean item) {
        ItemBlindBoxBinding binding = helper.getDataBinding();
        // A holder may have no binding, in which case the row is left untouched.
        if (binding != null) {
            binding.setData(item);
            // Applies the new data now instead of on the next frame, so the row shows the current
            // item before grayImage runs on iv_image.
            binding.executePendingBindings();
            ImageLoaderUtils.grayImage((ImageView) helper.getView(R.id.iv_image));
        }
    }
}
