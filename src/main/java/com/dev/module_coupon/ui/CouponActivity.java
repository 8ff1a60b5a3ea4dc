/*
 * Shows a paged list of coupons and routes each coupon's use button to the goods it applies to.
 * initData loads page 1 through the view model and wires up the refresh layout. Refresh, load-more
 * and the "update_coupon_list" event all call getBuyFirst, which replaces the list for page 1 and
 * appends later pages. It moves the shared pageNo field only when a later page returns rows.
 * Tapping the use button queries the coupon's collections and opens a single match's detail screen
 * directly, or a list screen when there are several.
 */
package com.dev.module_coupon.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.decoration.LTRBDecoration4;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XToastUtils;
import com.dev.module_coupon.R;
import com.dev.module_coupon.adapter.CouponAdapter;
import com.dev.module_coupon.databinding.ActivityCouponBinding;
import com.dev.module_coupon.vm.CouponViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

@Route(path = "/module_coupon/BuyFirstActivity")
public class CouponActivity extends BaseActivity<ActivityCouponBinding, CouponViewModel> implements IDataBindingListener {

    private CouponAdapter couponAdapter;
    /**
     * Page numbers start at 1. Refresh and the "update_coupon_list" event reset the page to 1, and
     * a loaded later page advances it.
     */
    private int pageNo = 1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_coupon;
    }

    @Override
    protected int initVariableId() {
        return com.dev.module_coupon.BR.vm;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initData() {
        binding.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new LTRBDecoration4(this));
        // initAdapter must run before getBuyFirst because the result callback writes into
        // couponAdapter.
        initAdapter();
        getBuyFirst(pageNo);
        // initRefresh runs after the first request has started; its listeners act only on later
        // user gestures.
        initRefresh();
    }

    private void initAdapter() {
        couponAdapter = new CouponAdapter();
        binding.recyclerView.setAdapter(couponAdapter);
        // Registering this child id is what makes the adapter deliver taps on the use button to
        // the listener below.
        couponAdapter.addChildClickViewIds(R.id.tv_useImmediately);
        couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.tv_useImmediately) {
                    String id = XStringUtils.getStrEmpty(couponAdapter.getItem(i).getId());
                    // Requests page 1 with a size of 20 for the tapped coupon's id; the result
                    // decides between none, one and several matches.
                    viewModel.getCouponCollection(1, 20, id).observe(CouponActivity.this, couponListBeans -> {
                        if (couponListBeans != null && couponListBeans.size() > 0) {
                            if (couponListBeans.size() == 1) {
                                // Type "5" opens the blind-box screen with status "0"; any other
                                // type opens the collection detail screen with type 1. Both carry
                                // the coupon id, under differently named keys.
                                if (XStringUtils.isEquals(couponListBeans.get(0).getArtsType(), "5")) {
                                    ARouter.getInstance().build("/lib_box/BlindBoxDetailsActivity")
                                            .withString("blind_box_id", XStringUtils.getStrEmpty(couponListBeans.get(0).getId()))
                                            .withString("blind_box_status", "0")
                                            .withString("coupon_id", id)
                                            .navigation(CouponActivity.this);
                                } else {
                                    ARouter.getInstance().build("/lib_home/CollectionDetailsActivity")
                                            .withString("collectionId", XStringUtils.getStrEmpty(couponListBeans.get(0).getId()))
                                            .withInt("collectionType", 1)
                                            .withString("couponId", id)
                                            .navigation(CouponActivity.this);
                                }
                            } else {
                                // Several matches open the route that CouponCollectionActivity
                                // declares, passing the coupon id and the coupon's name as the
                                // screen title.
                                ARouter.getInstance().build("/module_coupon/BuyFirstCollectionActivity")
                                        .withString("couponId", id)
                                        .withString("title", XStringUtils.getStrEmpty(couponAdapter.getItem(i).getName()))
                                        .navigation(CouponActivity.this);
                            }
                        } else {
                            // A null or empty result shows a fixed toast instead of navigating.
                            XToastUtils.show("适用的藏品暂未发售");
                        }
                    });
                }
            }
        });
    }

    private void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableSize(14));
        // Load-more stays off while the list does not fill the screen, so a short first page never
        // triggers a page-2 request.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            getBuyFirst(pageNo);
            // finishRefresh is called right after the request starts, so the spinner stops without
            // waiting for the result.
            refreshLayout.finishRefresh();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the next page without advancing pageNo; getBuyFirst advances the field only
            // when that page returns rows.
            getBuyFirst(pageNo + 1);
            refreshLayout.finishLoadMore();
        });
    }

    private void getBuyFirst(int pageNo) {
        // The pageNo parameter shadows the field; the field is written only inside this callback.
        viewModel.getCouponList(pageNo, 20).observe(this, couponListBeans -> {
            if (couponListBeans == null || couponListBeans.size() == 0) {
                // The empty view is attached for an empty result on any page, including a later
                // page that comes back empty.
                couponAdapter.setEmptyView(com.dev.common.R.layout.layout_empty_data);
            }
            if (pageNo == 1) {
                // Page 1 replaces the whole list, so a refresh drops the rows appended from later
                // pages.
                couponAdapter.setList(couponListBeans);
            } else {
                if (couponListBeans != null && couponListBeans.size() > 0) {
                    // Example: with pageNo at 2, load-more asks for page 3. If rows come back,
                    // they are appended and pageNo becomes 3; an empty page leaves pageNo at 2 and
                    // marks the footer as having no more data.
                    this.pageNo = pageNo;
                    couponAdapter.addData(couponListBeans);
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

        });
    }

    @Override
    protected void initViewObservable() {
        LiveEventBus
                .get("update_coupon_list", String.class)
                .observe(this, event -> {
                    pageNo = 1;
                    // Clears the no-more-data state left by an earlier empty page, so load-more
                    // works again on the reloaded list.
                    binding.refreshLayout.setNoMoreData(false);
                    getBuyFirst(pageNo);
                });
    }

    @Override
    public void onClick(View view) {
        // Only the shared back button is handled; other clicks routed here are ignored.
        if (view.getId() == com.dev.common.R.id.iv_back) {
            finish();
        }
    }
}
