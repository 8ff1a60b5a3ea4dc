/*
 * Renders each CouponListBean into an item_coupon row through that row's data binding.
 */
package com.dev.module_coupon.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.dev.common.entity.CouponListBean;
import com.dev.module_coupon.R;
import com.dev.module_coupon.databinding.ItemCouponBinding;

public class CouponAdapter extends BaseQuickAdapter<CouponListBean, BaseDataBindingHolder<ItemCouponBinding>> {

    public CouponAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemCouponBinding> helper, CouponListBean item) {
        ItemCouponBinding binding = helper.getDataBinding();
        // When the holder has no binding, the row is left as it is.
        if (binding != null) {
            binding.setData(item);
            // Runs the binding now rather than on the next frame, so a reused row does not keep
            // showing the previous coupon.
            binding.executePendingBindings();
        }
    }
}
