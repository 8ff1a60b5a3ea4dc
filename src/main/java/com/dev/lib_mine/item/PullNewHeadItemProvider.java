/*
 * Binds the invite-friends header row of a multi-type list. It fills the invitation code, counts
 * and rank from the entity's head bean, then sets up a horizontal invitee list inside a refresh
 * layout. When the entity carries more than five invitees, load-more is enabled, and each
 * load-more bumps pageNo and calls getInvitationData, which posts a page request and appends the
 * results to the adapter created in convert. pageNo, refreshLayout and invitationDataAdapter2 are
 * shared between convert and the request callbacks, so convert must run before any load-more.
 * Request subscriptions are collected in a CompositeDisposable that accept clears.
 */
package com.dev.lib_mine.item;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;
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

public class PullNewHeadItemProvider extends BaseItemProvider<InviteFriendsMultiEntity> implements Consumer<Disposable> {

    private InvitationDataAdapter2 invitationDataAdapter2;
    private RefreshLayout refreshLayout;
    /**
     * Page asked for by the next load-more. It starts at 1, so the first load-more requests page
     * 2, and updatePageNo overwrites it from outside.
     */
    private int pageNo = 1;

    public void updatePageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * View type key the multi-type adapter uses to route header entities to this provider; it must
     * match the type those entities report.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_provider_pull_new_head;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NonNull BaseViewHolder helper, InviteFriendsMultiEntity item) {
        helper.setText(R.id.tv_invitationCode, XStringUtils.getStrEmpty(item.getHeadBean().getUsrCode()))
                .setText(R.id.tv_inviteesNumber, XStringUtils.getStrEmpty(item.getHeadBean().getAllCount()))
                .setText(R.id.tv_validUser, "共" + XStringUtils.getStrEmpty(item.getHeadBean().getValidCount()) + "人有效")
                .setText(R.id.tv_purchaseNum, XStringUtils.getStrEmpty(item.getHeadBean().getQualification()) + "个")
                .setText(R.id.tv_currentRanking, XStringUtils.getStrEmpty(item.getHeadBean().getRank()))
                .setText(R.id.tv_invitedNumbers, "已经邀请好友（" + XStringUtils.getStrEmpty(item.getHeadBean().getAllCount()) + "）");

        // Kept in a field so the request callback can end load-more with no-more-data. Pull-down
        // refresh is switched off here, and any no-more-data state left from an earlier bind is
        // reset.
        refreshLayout = helper.getView(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setNoMoreData(false);
        BetterRecyclerView recyclerView = helper.getView(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // convert runs on every bind, so without this check each rebind would stack another
        // decoration and the item spacing would keep growing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new MineDecoration2(getContext()));
        }
        // With no invitee list, the header texts are still set and the list keeps whatever adapter
        // it already had.
        if (item.getDataBeans() == null)
            return;
        // Six or more invitees use the paging adapter with load-more, and five or fewer use the
        // plain adapter with load-more off: a list of exactly 5 gets no paging. Load-more also
        // stays off while the content does not fill the view.
        if (item.getDataBeans().size() > 5) {
            invitationDataAdapter2 = new InvitationDataAdapter2();
            recyclerView.setAdapter(invitationDataAdapter2);
            invitationDataAdapter2.setList(item.getDataBeans());
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            refreshLayout.setOnLoadMoreListener(refreshLayouts -> {
                // Stops any fling before the page is fetched. finishLoadMore runs at once while
                // the request is still in flight, and the async result later appends data or marks
                // no more data.
                recyclerView.stopScroll();
                recyclerView.stopNestedScroll();
                pageNo++;
                getInvitationData();
                refreshLayouts.finishLoadMore();
            });
        } else {
            InvitationDataAdapter invitationDataAdapter = new InvitationDataAdapter();
            recyclerView.setAdapter(invitationDataAdapter);
            invitationDataAdapter.setList(item.getDataBeans());
            refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * Requests page pageNo with a page size of 20 through MineApiService.getFriends while showing
     * a loading indicator. A null or empty page ends load-more with no-more-data, which holds
     * until the next convert resets it. Otherwise the page is appended to invitationDataAdapter2,
     * which exists only after convert took the paging branch.
     */
    @SuppressLint("CheckResult")
    public void getInvitationData() {
        Log.e("当前页码", "getInvitationData: " + pageNo);
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class).
                getFriends(XUtils.getRequestBody(map))
                .compose(XUtils.loading(getContext()))
                .compose(XSchedulers.getResultData())
                .subscribe(inviteFriendsMultiEntities -> {
                            if (inviteFriendsMultiEntities == null || inviteFriendsMultiEntities.size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                invitationDataAdapter2.addData(inviteFriendsMultiEntities);
                            }
                        }
                ,
                        throwable -> {
                            // The failed page is requested again on the next load-more.
                            pageNo--;
                            XException.requestHandle(getContext(), throwable);
                        }));
    }

    /**
     * Clears every subscription added through addSubscribe, disposing pending requests while
     * keeping the composite usable for later ones. Does nothing if no request was ever made.
     */
    @Override
    public void accept(Disposable disposable) throws Throwable {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Created lazily by the first addSubscribe, so it stays null until a request has been made.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * 加入Disposable到CompositeDisposable
     */
    public void addSubscribe(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
}
