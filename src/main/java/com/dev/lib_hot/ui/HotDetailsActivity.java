/*
 * Shows one hot topic as a two-column staggered list: a header card first, followed by collection
 * cards, with pull-to-refresh, paging and favorite toggling. initParam reads the hotId extra.
 * initData builds the adapter, loads page 1 and wires the refresh listeners. Each load observes a
 * LiveData from HotViewModel and either replaces the list (page 1) or appends a page. Toggling a
 * favorite posts "update_collect" on LiveEventBus, and initViewObservable observes that same event
 * and reloads from page 1. smoothMoveToPosition and its two fields scroll to a target and then
 * align it.
 */
package com.dev.lib_hot.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.library.decoration.GridSpaceItemDecoration;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.umeng.UmImpl;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.common.util.XToastUtils;
import com.dev.lib_hot.BR;
import com.dev.lib_hot.HotDataUtils;
import com.dev.lib_hot.R;
import com.dev.lib_hot.adapter.HotDetailsMultiAdapter;
import com.dev.lib_hot.databinding.ActivityHotDetailsBinding;
import com.dev.lib_hot.entity.HotDetailsBean;
import com.dev.lib_hot.entity.HotDetailsMultiEntity;
import com.dev.lib_hot.vm.HotViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/lib_hot/HotDetailsActivity")
public class HotDetailsActivity extends BaseActivity<ActivityHotDetailsBinding, HotViewModel> implements IDataBindingListener {

    /**
     * Holds the last page that was actually appended, and goes back to 1 on refresh. Only the load
     * callback advances it, never the load-more listener.
     */
    private int pageNo = 1;

    private HotDetailsMultiAdapter hotDetailsMultiAdapter;

    /**
     * Read once in initParam and null when the extra is absent. It is used both for the request
     * and for the analytics event.
     */
    private String hotId;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_hot_details;
    }


    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
        hotId = getIntent().getStringExtra("hotId");
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.view).statusBarDarkFont(true, 0.2F).navigationBarColorInt(Color.WHITE).navigationBarDarkIcon(true).init();
    }

    @Override
    protected void initData() {
        binding.setListener(this);

        XRecyclerviewUtils.setStaggeredGrid(binding.recyclerView, 2);
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(10), true).setStartFrom(1));


        // The adapter has to exist before the first load, because the load callback writes into
        // hotDetailsMultiAdapter.
        initAdapter();
        getHotDetails(pageNo);
        initRefresh();

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the target lies below the last visible item, smoothScrollToPosition only
                // brings it to the bottom edge. On the next scroll-state change this runs
                // smoothMoveToPosition again, now with the target visible, so its top is aligned
                // with the list top. The flag is cleared first, so there is only ever one
                // follow-up call.
                if (mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition(binding.recyclerView, mToPosition);
                }
            }
        });

    }

    private void initRefresh() {

        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableSize(14));
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);


        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            getHotDetails(1);

            // The spinner is closed right away instead of waiting for the response.
            binding.refreshLayout.finishRefresh();
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page advances only when a non-empty later page arrives.
            getHotDetails(pageNo + 1);
            // The footer is closed immediately; the callback later decides whether to show
            // no-more-data.
            refreshLayout.finishLoadMore();
        });

    }

    private void getHotDetails(int pageNo) {
        // Each call attaches a new observer, bound to this activity's lifecycle, to the LiveData
        // the view model returns for this page. The parameter pageNo shadows the field.
        viewModel.getHotDetails(hotId, pageNo).observe(this, new Observer<HotDetailsBean>() {
            @Override
            public void onChanged(HotDetailsBean bean) {

                //统计
                Map<String, Object> objectMap = new HashMap<>();
                // The analytics event fires on every response, including empty ones and later
                // pages.
                objectMap.put("collection-id", hotId);
                UmImpl.getInstance().onEventObject(HotDetailsActivity.this, "screen_collection", objectMap);

                // The empty view is set for any incomplete response, but the page-1 branch below
                // still runs and passes the same bean to HotDataUtils.getHotDetails.
                if (bean == null || bean.getTheme() == null || bean.getArray() == null) {
                    hotDetailsMultiAdapter.setEmptyView(com.dev.common.R.layout.layout_empty_data);
                }
                if (pageNo == 1) {
                    // The second argument is false for the first page and true for appended pages.
                    List<HotDetailsMultiEntity> list = HotDataUtils.getHotDetails(bean, false);
                    hotDetailsMultiAdapter.setList(list);
                } else {
                    // Example: the field is 3 and load-more requests page 4. An empty array shows
                    // the no-more-data footer and leaves the field at 3, so the next attempt asks
                    // for page 4 again.
                    if (bean == null || bean.getArray() == null || bean.getArray().size() == 0) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        HotDetailsActivity.this.pageNo = pageNo;
                        List<HotDetailsMultiEntity> list = HotDataUtils.getHotDetails(bean, true);
                        hotDetailsMultiAdapter.addData(list);
                    }
                }
            }
        });
    }


    private void initAdapter() {
        hotDetailsMultiAdapter = new HotDetailsMultiAdapter();
        binding.recyclerView.setAdapter(hotDetailsMultiAdapter);
        // Both ids are registered on every row, and the listener tells them apart by the row's
        // view type.
        hotDetailsMultiAdapter.addChildClickViewIds(com.dev.common.R.id.iv_collect, com.dev.common.R.id.view);
        hotDetailsMultiAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (hotDetailsMultiAdapter.getItemViewType(position) == 1) {//合集详情
                if (view.getId() == com.dev.common.R.id.view) {
                    // Position 1 is the first card after the header.
                    smoothMoveToPosition(binding.recyclerView, 1);
                }
            } else if (hotDetailsMultiAdapter.getItemViewType(position) == 2) {//热点作品收藏
                if (view.getId() == com.dev.common.R.id.iv_collect) {

                    // "0" adds the favorite and "1" cancels it; any other value does nothing.
                    if (XStringUtils.isEquals(hotDetailsMultiAdapter.getItem(position).getCollectionBean().getIsfavorite(), "0")) {//未收藏
                        viewModel.getAddCollect(XStringUtils.getStrEmpty(hotDetailsMultiAdapter.getItem(position).getCollectionBean().getId())).observe(this, new Observer<Object>() {
                            @Override
                            public void onChanged(Object o) {
                                LiveEventBus.get("update_collect").post("update_collect");
                                XToastUtils.show(getString(com.dev.common.R.string.collection_success));
                                // position was captured at click time, so this updates whichever
                                // item sits there when the response arrives. The event posted
                                // above also triggers a full reload through initViewObservable.
                                hotDetailsMultiAdapter.getItem(position).getCollectionBean().setIsfavorite("1");
                                hotDetailsMultiAdapter.notifyItemChanged(position);
                            }
                        });
                    } else if (XStringUtils.isEquals(hotDetailsMultiAdapter.getItem(position).getCollectionBean().getIsfavorite(), "1")) {//收藏
                        viewModel.getCancelCollect(XStringUtils.getStrEmpty(hotDetailsMultiAdapter.getItem(position).getCollectionBean().getId())).observe(this, new Observer<Object>() {
                            @Override
                            public void onChanged(Object o) {
                                LiveEventBus.get("update_collect").post("update_collect");
                                XToastUtils.show(getString(com.dev.common.R.string.cancel_collection));
                                hotDetailsMultiAdapter.getItem(position).getCollectionBean().setIsfavorite("0");
                                hotDetailsMultiAdapter.notifyItemChanged(position);
                            }
                        });
                    }

                }
            }
        });


    }

    @Override
    protected void initViewObservable() {
        // Every "update_collect" event, including those posted by this screen, resets paging,
        // clears the no-more-data state and reloads page 1.
        LiveEventBus.get("update_collect", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                pageNo = 1;
                binding.refreshLayout.setNoMoreData(false);
                getHotDetails(1);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The layout reaches this through binding.setListener. Only iv_back is acted on.
        if (id == R.id.iv_back) {
            finish();
        }
    }


    /**
     * Shared between smoothMoveToPosition and the scroll listener: set when a scroll needs a
     * second alignment pass, and consumed on the next scroll-state change.
     */
    private int mToPosition;
    private boolean mShouldScroll;

    /**
     * 滑动到指定位置
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Example: items 3 to 8 are visible. Target 2 scrolls directly. Target 5 gives
        // movePosition 2, and scrolling by child 2's top brings item 5 to the top. Target 12
        // scrolls first and aligns later through the listener.
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Guards against the offset falling outside the currently attached children.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 跳转位置在最后一个可见位置之后，滚动停止后再对齐
            mRecyclerView.smoothScrollToPosition(position);
            // Remembered so the scroll listener can repeat the move once this scroll settles.
            mToPosition = position;
            mShouldScroll = true;
        }

    }
}
