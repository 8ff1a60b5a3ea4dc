/*
 * Shows the wallet as one RecyclerView: a balance card followed by paged trading records, with
 * pull-to-refresh and load-more. initData wires the adapter and refresh callbacks, then loads page
 * 1. Every load goes through getWalletMerge, which observes the view model's result and either
 * replaces or appends list items. pageNo, the last page shown, is shared by the refresh, load-more
 * and event handlers. An "update_wallet" event resets paging and reloads.
 */
package com.dev.lib_mine.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.lib_mine.BR;
import com.dev.lib_mine.R;
import com.dev.lib_mine.adapter.WalletMultiAdapter;
import com.dev.lib_mine.databinding.ActivityWalletBinding;
import com.dev.lib_mine.entity.WalletMultiEntity;
import com.dev.lib_mine.popup.TransferPopup;
import com.dev.lib_mine.util.MineDataUtils;
import com.dev.lib_mine.vm.MineViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

/**
 * Balance card followed by the trading records, 50 per page.
 */
@Route(path = "/lib_mine/WalletActivity")
public class WalletActivity extends BaseActivity<ActivityWalletBinding, MineViewModel> implements IDataBindingListener {

    private WalletMultiAdapter walletMultiAdapter;
    /**
     * The last page whose records are on screen. Load-more asks for pageNo + 1 and advances this
     * only when that page comes back non-empty.
     */
    private int pageNo = 1;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_wallet;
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
        // Routes the layout's clicks, such as the back button, to onClick.
        binding.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        walletMultiAdapter = new WalletMultiAdapter();
        binding.recyclerView.setAdapter(walletMultiAdapter);
        // The balance card's transfer button opens the transfer popup with the transferable balance.
        walletMultiAdapter.addChildClickViewIds(R.id.tv_transfer);
        // The popup ignores the back key, is not pushed up by the keyboard, and opens the soft
        // input at once. The clicked item's amountNum, passed through XNumberUtils.getPrice,
        // supplies its amount.
        walletMultiAdapter.setOnItemChildClickListener((adapter, view, position) -> new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .autoOpenSoftInput(true)
                .asCustom(new TransferPopup(this, XNumberUtils.getPrice(walletMultiAdapter.getItem(position).getWalletBean().getAmountNum()), viewModel))
                .show());
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableSize(14));
        // Load-more stays off while the items do not fill the screen, so a short first page cannot
        // trigger page 2.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts at page 1. finishRefresh runs right away rather than waiting for
            // the reply.
            pageNo = 1;
            getWalletMerge(pageNo);
            refreshLayout.finishRefresh();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Requests the next page without touching pageNo; getWalletMerge sets it only if that
            // page has records.
            getWalletMerge(pageNo + 1);
            refreshLayout.finishLoadMore();
        });
        getWalletMerge(pageNo);
    }

    /**
     * Page 1 replaces the list with the balance card and the records. Later pages append records
     * only, and an empty page ends paging.
     */
    private void getWalletMerge(int pageNo) {
        // The parameter shadows the field, and this.pageNo is written only below. Each call
        // observes a fresh result tied to this activity's lifecycle.
        viewModel.getWalletMerge(pageNo).observe(this, bean -> {
            if (pageNo == 1) {
                // The false flag asks MineDataUtils for the balance card plus records; the true
                // flag below asks for records only.
                walletMultiAdapter.setList(MineDataUtils.getWalletMerge(bean, false));
            } else {
                List<WalletMultiEntity> records = MineDataUtils.getWalletMerge(bean, true);
                // For example, with pageNo at 2, load-more requests 3. A non-empty reply sets
                // pageNo to 3 and appends; an empty one marks no more data and pageNo stays 2.
                if (records.size() > 0) {
                    this.pageNo = pageNo;
                    walletMultiAdapter.addData(records);
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void initViewObservable() {
        // A transfer made here changes the balance and the records: reload from page 1.
        LiveEventBus.get("update_wallet", String.class).observe(this, event -> {
            pageNo = 1;
            // Clears the no-more-data state left by an earlier empty page, so load-more works
            // again after the reload.
            binding.refreshLayout.setNoMoreData(false);
            getWalletMerge(pageNo);
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled; other clicks routed here do nothing.
        if (v.getId() == com.dev.common.R.id.iv_back) {
            finish();
        }
    }
}
