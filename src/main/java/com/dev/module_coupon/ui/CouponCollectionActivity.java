/*
 * Lists, in a two-column staggered grid, the collections a coupon can be used on, and opens a
 * tapped item's detail screen with the coupon id attached. initParam reads the title and coupon id
 * from the launching intent. initData shows the title and loads page 1, and pull-to-refresh
 * reloads it. Load-more is disabled, so only page 1, requested with a size of 20, is ever fetched.
 */
package com.dev.module_coupon.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.library.decoration.GridSpaceItemDecoration;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.module_coupon.BR;
import com.dev.module_coupon.R;
import com.dev.module_coupon.adapter.CouponCollectionAdapter;
import com.dev.module_coupon.databinding.ActivityCouponCollectionBinding;
import com.dev.module_coupon.vm.CouponViewModel;
import com.scwang.smart.refresh.header.ClassicsHeader;

@Route(path = "/module_coupon/BuyFirstCollectionActivity")
public class CouponCollectionActivity extends BaseActivity<ActivityCouponCollectionBinding, CouponViewModel> implements IDataBindingListener {

    private String couponId;
    private CouponCollectionAdapter couponCollectionAdapter;
    private String name;
    /**
     * Never moves past 1, since only the refresh listener writes it and load-more is off.
     */
    private int pageNo = 1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_coupon_collection;
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
        // Both extras pass through XStringUtils.getStrEmpty before use; the coupon id is later
        // sent with every request and every navigation.
        name = XStringUtils.getStrEmpty(getIntent().getStringExtra("title"));
        couponId = XStringUtils.getStrEmpty(getIntent().getStringExtra("couponId"));
    }

    @Override
    protected void initData() {
        viewModel.title.set(name);
        binding.setListener(this);
        XRecyclerviewUtils.setStaggeredGrid(binding.recyclerView, 2);
        // Items are laid out in 2 columns with 10 dp spacing converted to pixels.
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(10), true));
        initAdapter();
        // Relies on initParam having set couponId and on initAdapter having created the adapter
        // that the callback fills.
        getCouponCollection(pageNo);
        initRefresh();
    }

    private void initAdapter() {
        couponCollectionAdapter = new CouponCollectionAdapter();
        binding.recyclerView.setAdapter(couponCollectionAdapter);
        couponCollectionAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Uses the same routing as a single match in CouponActivity: type "5" goes to the
            // blind-box screen and any other type to the collection detail screen, each with the
            // coupon id from the intent.
            if (XStringUtils.isEquals(couponCollectionAdapter.getItem(position).getArtsType(), "5")) {
                ARouter.getInstance().build("/lib_box/BlindBoxDetailsActivity")
                        .withString("blind_box_id", XStringUtils.getStrEmpty(couponCollectionAdapter.getItem(position).getId()))
                        .withString("blind_box_status", "0")
                        .withString("coupon_id", couponId)
                        .navigation(this);
            } else {
                ARouter.getInstance().build("/lib_home/CollectionDetailsActivity")
                        .withString("collectionId", XStringUtils.getStrEmpty(couponCollectionAdapter.getItem(position).getId()))
                        .withInt("collectionType", 1)
                        .withString("couponId", couponId)
                        .navigation(this);
            }
        });
    }

    private void getCouponCollection(int pageNo) {
        viewModel.getCouponCollection(pageNo, 20, couponId).observe(this, couponListBeans -> {
            if (couponListBeans == null || couponListBeans.size() == 0) {
                // The empty view is attached only for a null or empty result; the list is then
                // replaced either way.
                couponCollectionAdapter.setEmptyView(com.dev.common.R.layout.layout_empty_data);
            }
            // setList replaces rather than appends, which fits the single page this screen loads.
            couponCollectionAdapter.setList(couponListBeans);
        });
    }

    private void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // With load-more turned off, only pull-to-refresh triggers further requests.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            getCouponCollection(pageNo);
            // Stops the refresh animation as soon as the request starts, not when the results
            // arrive.
            refreshLayout.finishRefresh();
        });
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.dev.common.R.id.iv_back) {
            finish();
        }
    }
}
