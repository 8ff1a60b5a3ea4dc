/*
 * Shows a two-column feed of collection entries that pages in from the view model and opens a
 * detail screen when an entry is tapped. initData sets up the title bar, the grid spacing, the
 * adapter and the refresh layout, then loads page 1. Pull-to-refresh reloads page 1 and load-more
 * asks for pageNo + 1. Both go through getHomePage, which converts the returned beans with
 * HomeDataUtils and either replaces or appends the adapter's list. The pageNo field holds the
 * shared paging state: refresh sets it back to 1, and it advances only when a later page comes
 * back non-null.
 */
package com.dev.lib_home.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.entity.BaseViewMultiEntity;
import com.dev.common.entity.CollectionBean;
import com.dev.common.library.decoration.GridSpaceItemDecoration;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.lib_home.BR;
import com.dev.lib_home.R;
import com.dev.lib_home.adapter.HomeAdapter;
import com.dev.lib_home.databinding.ActivityFindHomeBinding;
import com.dev.lib_home.util.HomeDataUtils;
import com.dev.lib_home.vm.HomeViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

@Route(path = "/lib_home/HomeFindActivity")
public class HomeFindActivity extends BaseActivity<ActivityFindHomeBinding, HomeViewModel> implements IDataBindingListener, OnItemChildClickListener {
    private static final String TAG = "HomeFindActivity";
    /**
     * Created in initAdapter, which must run before getHomePage because the page observer writes
     * into it.
     */
    private HomeAdapter homeAdapter;
    /**
     * Last page loaded; starts at 1 and is reset to 1 on refresh.
     */
    private int pageNo = 1;

    @Override
    protected void initParam() {
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_find_home;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }


    @Override
    protected void initData() {
        binding.includeId.tvTitle.setText("发现");
        // The title and the back arrow both route to onClick, which closes the screen for either
        // view.
        binding.includeId.tvTitle.setOnClickListener(this::onClick);
        binding.includeId.ivBack.setOnClickListener(this::onClick);
        XRecyclerviewUtils.setStaggeredGrid(binding.recyclerView, 2);
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(15), true).setStartFrom(0));
        // The adapter and refresh listeners are wired before the first load, so the first result
        // has an adapter to fill.
        initAdapter();
        initRefresh();
        getHomePage(pageNo);
    }


    private void initAdapter() {
        homeAdapter = new HomeAdapter(this,null, null, null);
        // Only taps on these three child views reach onItemChildClick, and that method acts only
        // on layout_content.
        homeAdapter.addChildClickViewIds(com.dev.common.R.id.layout_search, com.dev.common.R.id.layout_content, com.dev.common.R.id.banner_more);
        homeAdapter.setOnItemChildClickListener(this);
        // This grid manager is installed after the staggered-grid helper call in initData, so it
        // is the one the list ends up using.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(homeAdapter);
    }

    private void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableSize(14));
        // Load-more stays off while the list does not fill the screen, so a short first page
        // cannot trigger a page-2 request by itself.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            getHomePage(1);
            // finishRefresh is called right after the request is issued, so the header closes
            // without waiting for the data.
            refreshLayout.finishRefresh();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Each load-more asks for the page after the last one loaded; the counter advances only
            // when that page arrives.
            getHomePage(pageNo + 1);
            refreshLayout.finishLoadMore();
        });
    }

    /**
     * Requests page a_pageNo and observes the result with this activity's lifecycle. Page 1
     * replaces the adapter contents and later pages are appended. A null converted list switches
     * the footer to no-more-data, and on page 1 it leaves the previous entries in place. Example:
     * with pageNo 3, load-more requests page 4. If page 4 returns data, pageNo becomes 4; if it
     * returns null, pageNo stays 3.
     */
    private void getHomePage(int a_pageNo) {
        viewModel.getHomeFindList(a_pageNo).observe(this, collectionBeans -> {
            List<BaseViewMultiEntity> list = HomeDataUtils.getFindContentList(collectionBeans);
            if (a_pageNo == 1) {
                if (list != null) {
                    homeAdapter.setList(list);
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                if (list != null) {
                    pageNo = a_pageNo;
                    homeAdapter.addData(list);
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }


    /**
     * Item点击事件
     *
     * @param adapter  适配器
     * @param view     视图
     * @param position 索引
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (view.getId() == com.dev.common.R.id.layout_content) {
            BaseViewMultiEntity entity = (BaseViewMultiEntity) adapter.getData().get(position);
            // Only entries whose data is a CollectionBean navigate; any other data is ignored.
            if (entity.getData() instanceof CollectionBean) {
                CollectionBean mData = (CollectionBean) entity.getData();
                // artsType "5" opens the blind box details with status "0"; every other type opens
                // collection details with collectionType 1.
                if(XStringUtils.isEquals(mData.getArtsType(),"5")){
                    ARouter.getInstance().build("/lib_box/BlindBoxDetailsActivity")
                            .withString("blind_box_id", XStringUtils.getStrEmpty(mData.getId()))
                            .withString("blind_box_status", "0")
                            .navigation(this);
                }else{
                    ARouter.getInstance().build("/lib_home/CollectionDetailsActivity")
                            .withString("collectionId", XStringUtils.getStrEmpty(mData.getId()))
                            .withInt("collectionType", 1)
                            .navigation(this);
                }

            }
        }
    }

    /**
     * View实现OnClickListener接口，重写onClick方法
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Compares against the bound views' runtime ids, so either header view closes the screen.
        if (viewId == binding.includeId.tvTitle.getId() || viewId == binding.includeId.ivBack.getId()) {
            finish();
        }
    }

    @Override
    protected void initViewObservable() {
    }
}
