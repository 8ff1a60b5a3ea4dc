/*
 * Runs the collection search screen. While the text field is empty it shows saved search history
 * as tappable tags. The Enter key or the search button saves the query and asks HomeViewModel for
 * page 1, and results arriving on the view model's collection LiveData fill a two-column staggered
 * grid. requestPage holds the page last asked for and pageNo the page last shown, so load-more
 * requests pageNo + 1 and advances pageNo only when that page comes back non-empty. Favourite
 * toggles post "update_collect" on LiveEventBus, which this screen also observes to reload page 1.
 */
package com.dev.lib_home.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.library.decoration.GridSpaceItemDecoration;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XHistoryRecordUtils;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.common.util.XSpannedUtils;
import com.dev.common.util.XToastUtils;
import com.dev.lib_home.BR;
import com.dev.lib_home.R;
import com.dev.lib_home.adapter.CollSearchAdapter;
import com.dev.lib_home.databinding.ActivityCollectionSearchBinding;
import com.dev.lib_home.vm.HomeViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

@Route(path = "/lib_home/CollectionSearchActivity")
public class CollectionSearchActivity extends BaseActivity<ActivityCollectionSearchBinding,
        HomeViewModel> implements IDataBindingListener {
    /**
     * Page number of the most recent request; the LiveData observer reads it to decide between
     * replacing the list (page 1) and appending to it.
     */
    private int requestPage = 1;
    /**
     * Last page actually shown in the list; reset to 1 by every new search, pull-to-refresh or
     * "update_collect" event.
     */
    private int pageNo = 1;
    private CollSearchAdapter collectionAdapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_collection_search;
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
        binding.etName.requestFocus();
        CharSequence ssb = XSpannedUtils.setSpannableHint("请输入藏品名称", 10,
                0, getColor(com.dev.common.R.color.color_B1BECA));
        binding.etName.setHint(ssb);
        // Two-column staggered grid with 10dp gaps between items.
        XRecyclerviewUtils.setStaggeredGrid(binding.recyclerView, 2);
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(10),
                true));
        // Must run before the text watcher is added and before getHistoryRecord below, because
        // both call collectionAdapter.setList and would fail on a null adapter.
        initAdapter();
        initRefresh();
        binding.etName.setOnKeyListener((view, i, keyEvent) -> {
            // Only the key-up of Enter triggers a search, so one press searches once; returning
            // true consumes it, while the key-down falls through with false.
            if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                if (XStringUtils.isEmpty(binding.etName.getText().toString())) {
                    XToastUtils.show("请输入藏品名称");
                }else {
                    XHistoryRecordUtils.saveSearchHistory(binding.etName.getText().toString());
                    // Resetting the page and clearing the footer's no-more-data state is needed,
                    // otherwise load-more would stay disabled after an earlier query ran out of
                    // pages.
                    pageNo = 1;
                    binding.refreshLayout.setNoMoreData(false);
                    getCollectionSearch(1);
                }
                return true;
            }
            return false;
        });
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text returns to the history view. These visibility calls run after
                // getHistoryRecord, so they override its result and the history panel is shown
                // even when that method found no records.
                if (TextUtils.isEmpty(s)) {
                    getHistoryRecord();
                    collectionAdapter.setList(null);
                    binding.clHistory.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                    binding.ivDelete.setVisibility(View.GONE);
                } else {
                    binding.ivDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        // The screen opens on the history view, or on the empty results area when no history is
        // saved.
        getHistoryRecord();
    }

    /**
     * 获取历史搜索记录
     */
    private void getHistoryRecord() {
        List<String> list = XHistoryRecordUtils.getSearchHistory();
        // With saved records, results are emptied and the tag panel replaces the list; with none,
        // the results area is shown instead.
        if (list.size() > 0) {
            collectionAdapter.setList(null);
            binding.clHistory.setVisibility(View.VISIBLE);
            binding.refreshLayout.setVisibility(View.GONE);
            binding.flowLayout.setMaxSelectCount(1);
            TagAdapter adapter = new TagAdapter<String>(list) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(CollectionSearchActivity.this).inflate(R.layout.item_flow2,
                            binding.flowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            };
            binding.flowLayout.setAdapter(adapter);
            // Tapping a tag fills the field and moves the cursor to its end but does not search;
            // the user still presses Enter or the search button. The non-empty text makes the
            // watcher show the delete icon.
            binding.flowLayout.setOnTagClickListener((view, position, flowLayout) -> {
                binding.etName.setText((String) adapter.getItem(position));
                binding.etName.setSelection(((String) adapter.getItem(position)).length());
                return true;
            });
        } else {
            binding.clHistory.setVisibility(View.GONE);
            binding.refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {
        collectionAdapter = new CollSearchAdapter();
        binding.recyclerView.setAdapter(collectionAdapter);
        // Registering iv_collect is what lets clicks on that child view reach the child-click
        // listener below.
        collectionAdapter.addChildClickViewIds(com.dev.common.R.id.iv_collect);
        collectionAdapter.setOnItemChildClickListener((adapter1, view1, position) -> {
            if (view1.getId() == com.dev.common.R.id.iv_collect){
                // isfavorite "0" adds a favourite and "1" cancels it; any other value does
                // nothing. On success the flag is flipped locally and only that row is redrawn.
                if (XStringUtils.isEquals(collectionAdapter.getItem(position).getIsfavorite(), "0")) {
                    viewModel.getAddCollect(
                            XStringUtils.getStrEmpty(collectionAdapter.getItem(position).getId()))
                            .observe(CollectionSearchActivity.this, commonBean -> {
                                // This screen's own observer in initViewObservable also receives
                                // this event and reloads page 1 from scratch.
                                LiveEventBus.get("update_collect").post("update_collect");
                                XToastUtils.show(getString(com.dev.common.R.string.collection_success));
                                collectionAdapter.getItem(position).setIsfavorite("1");
                                collectionAdapter.notifyItemChanged(position);
                            });
                } else if (XStringUtils.isEquals(collectionAdapter.getItem(position).getIsfavorite(), "1")){
                    viewModel.getCancelCollect(XStringUtils.getStrEmpty(
                            collectionAdapter.getItem(position).getId()))
                            .observe(CollectionSearchActivity.this, commonBean -> {
                                LiveEventBus.get("update_collect").post("update_collect");
                                XToastUtils.show(getString(com.dev.common.R.string.cancel_collection));
                                collectionAdapter.getItem(position).setIsfavorite("0");
                                collectionAdapter.notifyItemChanged(position);
                            });
                }
            }
        });
        collectionAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            // collectionType 1 is passed to the details screen for every item opened from search
            // results.
            ARouter.getInstance().build("/lib_home/CollectionDetailsActivity")
                    .withString("collectionId", collectionAdapter.getItem(position).getId())
                    .withInt("collectionType", 1)
                    .navigation();
        });
    }

    private void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableSize(14));
        // Load-more is disabled while the results do not fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            getCollectionSearch(1);
            // The header is closed right after the request is issued, without waiting for data to
            // arrive.
            binding.refreshLayout.finishRefresh();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Asks for the next page; pageNo advances only when that page arrives.
            getCollectionSearch(pageNo + 1);
            refreshLayout.finishLoadMore();
        });
    }

    /**
     * 获取藏品列表
     */
    private void getCollectionSearch(int currPage) {
        // Recorded before the request so the LiveData observer knows which page the incoming list
        // belongs to. The history panel is hidden on every request.
        requestPage = currPage;
        viewModel.getCollectionSearch(currPage);
        binding.clHistory.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViewObservable() {
        // Any favourite change posted on the bus restarts the search at page 1.
        LiveEventBus.get("update_collect", String.class).observe(this, msg -> {
            pageNo = 1;
            binding.refreshLayout.setNoMoreData(false);
            getCollectionSearch(1);
        });
        viewModel.getCollectionLiveData().observe(this, homeCollectionBeans -> {
            // The empty-data view is set for a null or empty list; on page 1 setList then shows
            // it.
            if (homeCollectionBeans == null || homeCollectionBeans.size() == 0) {
                collectionAdapter.setEmptyView(com.dev.common.R.layout.layout_empty_data);
            }
            // Example: with pageNo 2, load-more requests 3. If page 3 returns 5 items, pageNo
            // becomes 3 and they are appended. If it returns none, the footer switches to
            // no-more-data and pageNo stays 2.
            if (requestPage == 1) {
                collectionAdapter.setList(homeCollectionBeans);
            } else {
                if (homeCollectionBeans == null || homeCollectionBeans.size() == 0) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    pageNo = requestPage;
                    collectionAdapter.addData(homeCollectionBeans);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.tv_search) {
            // Same path as the Enter key: empty text only shows a toast, otherwise the query is
            // saved and page 1 is requested.
            if (XStringUtils.isEmpty(binding.etName.getText().toString())) {
                XToastUtils.show("请输入藏品名称");
            }else {
                XHistoryRecordUtils.saveSearchHistory(binding.etName.getText().toString());
                pageNo = 1;
                binding.refreshLayout.setNoMoreData(false);
                getCollectionSearch(1);
            }
        } else if (i == R.id.iv_delete) {
            // Setting empty text fires the text watcher's empty branch, which switches back to the
            // history view.
            binding.etName.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
