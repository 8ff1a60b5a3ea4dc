/*
 * Shows the user's blind boxes in a paged list with pull-to-refresh and load-more, and opens a
 * box's hold-details screen on tap. Every request goes through getBlindBox, which records the
 * requested page before asking the view model. The single LiveData observer then uses that
 * recorded page to replace or append rows, and only after that advances pageNo. Pull-to-refresh,
 * the first load and the "blind_box_open_update" bus event all restart at page 1, so the details
 * screen can force a reload after a box is opened.
 */
package com.dev.lib_box.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.decoration.LTRBDecoration4;
import com.dev.common.library.utils.XStringUtils;
import com.dev.lib_box.BR;
import com.dev.lib_box.R;
import com.dev.lib_box.adapter.BlindBoxAdapter;
import com.dev.lib_box.databinding.ActivityBlindBoxBinding;
import com.dev.lib_box.vm.BlindBoxViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

@Route(path = "/lib_box/BlindBoxActivity")
public class BlindBoxActivity extends BaseActivity<ActivityBlindBoxBinding, BlindBoxViewModel> implements IDataBindingListener {
    private BlindBoxAdapter boxAdapter;
    /**
     * Page last requested. Page 1 replaces the adapter list and any higher page appends to it. The
     * observer reads this field when data arrives, not when the request is made.
     */
    private int requestPage = 1;
    /**
     * Last page whose rows were accepted. Load-more asks for pageNo + 1, so this only moves
     * forward when the observer receives a non-empty page.
     */
    private int pageNo = 1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_blind_box;
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initData() {
        binding.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new LTRBDecoration4(this));
        initAdapter();
        // The first request is sent before the refresh listeners are attached, and it asks for
        // page 1 because pageNo starts at 1.
        getBlindBox(pageNo);
        initRefresh();
    }

    private void getBlindBox(int type) {
        requestPage = type;
        viewModel.getBlindBox(type);
    }

    private void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableSize(14));
        // While the rows do not fill the screen, scrolling to the end does not trigger load-more.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            getBlindBox(pageNo);
            // The spinner stops before the data arrives; the observer replaces the list later.
            binding.refreshLayout.finishRefresh();
        });
        // The page advances only when its rows arrive. The spinner stops at once, and the observer
        // decides whether more data exists.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getBlindBox(pageNo + 1);
            refreshLayout.finishLoadMore();
        });
    }

    private void initAdapter() {
        boxAdapter = new BlindBoxAdapter();
        binding.recyclerView.setAdapter(boxAdapter);
        boxAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the row at the tapped position and passes its id and status through
                // getStrEmpty under the same extra keys BlindBoxHoldDetailsActivity reads in
                // initParam.
                ARouter.getInstance().build("/lib_box/BlindBoxHoldDetailsActivity")
                        .withString("blind_box_id", XStringUtils.getStrEmpty(boxAdapter.getItem(position).getMysteryBoxId()))
                        .withString("blind_box_status", XStringUtils.getStrEmpty(boxAdapter.getItem(position).getStatus()))
                        .navigation(BlindBoxActivity.this);
            }
        });
    }

    @Override
    protected void initViewObservable() {
        LiveEventBus.get("blind_box_open_update", String.class).observe(this, mes -> {
            pageNo = 1;
            // Resets the footer's no-more-data state, which an earlier empty page may have set, so
            // load-more works again after the reload.
            binding.refreshLayout.setNoMoreData(false);
            getBlindBox(pageNo);
        });
        viewModel.getBlindBoxLiveData().observe(this, pageInfoBeans -> {
            // Sets the empty view on any empty response, including an empty later page.
            if (pageInfoBeans == null || pageInfoBeans.size() == 0) {
                boxAdapter.setEmptyView(com.dev.common.R.layout.layout_empty_data);
            }
            if (requestPage == 1) {
                boxAdapter.setList(pageInfoBeans);
            } else {
                // Example: pageNo is 2 and load-more requests 3. If page 3 is empty, the footer
                // switches to no-more-data and pageNo stays 2. Otherwise pageNo becomes 3 and the
                // rows are appended.
                if (pageInfoBeans == null || pageInfoBeans.size() == 0) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageNo = requestPage;
                    boxAdapter.addData(pageInfoBeans);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back icon from the shared layout is handled here.
        if (view.getId() == com.dev.common.R.id.iv_back) {
            finish();
        }
    }
}
