/*
 * Binds the invite header row, view type 1: code, totals and rank text, plus a horizontal list of
 * invited friends inside a RefreshLayout. With more than five friends, load-more is enabled; each
 * pull increments pageNo and calls getInvitationData, which posts pageNo with page size 20 to
 * getFriends and appends the results to InvitationDataAdapter2. Five or fewer use
 * InvitationDataAdapter with no paging. Request subscriptions go into a lazily created
 * CompositeDisposable, and accept clears it.
 */
package com.dev.lib_mine.item;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dev.common.base.XSchedulers;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.http.XException;
import com.dev.common.library.BetterRecyclerView;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.R;
import com.dev.lib_mine.adapter.InvitationDataAdapter;
import com.dev.lib_mine.adapter.InvitationDataAdapter2;
import com.dev.lib_mine.api.MineApiService;
import com.dev.lib_mine.entity.InviteFriendsMultiEntity;
import com.dev.lib_mine.util.MineDecoration2;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>数据项 - 邀请信息（邀请码、当前排名、邀请人数）和数据</p>
 */
public class InviteFriendsHeadItemProvider extends BaseItemProvider<InviteFriendsMultiEntity> implements Consumer<Disposable> {
    @Override
    public int getItemViewType() {
        return 1;
    }

    /**
     * Lets the owner reset the page; the next load-more request then asks for pageNo + 1.
     */
    public void updatePageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_invite_friends_head;
    }

    @Override
    public void convert(BaseViewHolder helper, InviteFriendsMultiEntity item) {
        helper.setText(R.id.tv_invitationCode, XStringUtils.getStrEmpty(item.getHeadBean().getUsrCode()));
        helper.setText(R.id.tv_inviteesNumber, XStringUtils.getStrEmpty(item.getHeadBean().getAllCount()));
        // Example: a valid count of 3 renders as "共3人有效".
        helper.setText(R.id.tv_validUser, "共" + XStringUtils.getStrEmpty(item.getHeadBean().getValidCount()) + "人有效");
        helper.setText(R.id.tv_currentRanking, XStringUtils.getStrEmpty(item.getHeadBean().getRank()));
        helper.setText(R.id.tv_invitedNumbers, "已经邀请好友（" + XStringUtils.getStrEmpty(item.getHeadBean().getAllCount()) + "）");
        refreshLayout = (RefreshLayout) helper.getView(R.id.refreshLayout);
        // Pull-to-refresh is off and only load-more is used; setNoMoreData(false) resets any
        // earlier no-more-data state when the row is rebound.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setNoMoreData(false);

        BetterRecyclerView recyclerView = (BetterRecyclerView) helper.getView(R.id.recyclerView);
        //创建一个LinearLayoutManager对象，并设置为水平布局
        LinearLayoutManager firstViewLayoutManager = new LinearLayoutManager(getContext());
        firstViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(firstViewLayoutManager);
        // The check adds MineDecoration2 only once per view, however many times the row is
        // rebound.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new MineDecoration2(getContext()));
        if (item.getDataBeans() != null) {
            // Example: 6 friends get InvitationDataAdapter2 with paging, while 5 get the plain
            // adapter with load-more disabled.
            if (item.getDataBeans().size() > 5) {
                recyclerView.setAdapter(invitationDataAdapter2 = new InvitationDataAdapter2());
                invitationDataAdapter2.setList(item.getDataBeans());
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
                refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                    recyclerView.stopScroll();
                    recyclerView.stopNestedScroll();
                    // The page is advanced before the request is sent; the error handler
                    // decrements it again, so the same page is retried on the next pull.
                    pageNo++;
                    getInvitationData();
                    // Called right after the request starts rather than when it completes, so the
                    // load-more indicator stops without waiting for the response.
                    refreshLayout.finishLoadMore();
                });
            } else {
                InvitationDataAdapter invitationDataAdapter = new InvitationDataAdapter();
                recyclerView.setAdapter(invitationDataAdapter);
                invitationDataAdapter.setList(item.getDataBeans());
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    private int pageNo = 1;
    private InvitationDataAdapter2 invitationDataAdapter2;
    private RefreshLayout refreshLayout;

    /**
     * Must only run after convert has taken the more-than-five branch, because the success handler
     * uses refreshLayout and invitationDataAdapter2, which that branch sets.
     */
    public void getInvitationData() {
        Log.e("当前页码", "getInvitationData: " + pageNo);
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        addSubscribe(AppNetworkApi.getInstance()
                .getApiService(MineApiService.class)
                .getFriends(XUtils.getRequestBody(map))
                .compose(XUtils.loading(getContext()))
                .compose(XSchedulers.getResultData())
                .subscribe(datas -> {
                    // A null or empty page ends paging with the no-more-data state; otherwise the
                    // rows are appended.
                    if (datas == null || datas.size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        invitationDataAdapter2.addData(datas);
                    }
                }, throwable -> {
                    pageNo--;
                    XException.requestHandle(getContext(), throwable);
                }));
    }

    @Override
    public void accept(Disposable disposable) throws Throwable {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    private CompositeDisposable mCompositeDisposable;

    public void addSubscribe(Disposable subscription) {
        // Created on first use, so accept does nothing until a request has been added.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }
}
