/*
 * Shows the chart list for one activity, whose id comes from the fragment arguments, and lets the
 * user tap a row to open a selection popup for it. The first fetch runs in onLoad. Pull-to-refresh
 * and load-more both call getHotList, which fetches the whole list again and replaces the adapter
 * contents. Tapping a row fetches project info for the current user and that row's activity, then
 * shows MaxPeakSelectPopup with both beans. The help icon routes to the rule screen with the same
 * activity id.
 */
package com.dev.lib_hot.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.base.BaseFragment;
import com.dev.common.decoration.LTRBDecoration2;
import com.dev.common.util.UserInfoUtils;
import com.dev.lib_hot.BR;
import com.dev.lib_hot.R;
import com.dev.lib_hot.adapter.MaxPeakAdapter;
import com.dev.lib_hot.databinding.MaxPeakListFragmentBinding;
import com.dev.lib_hot.entity.HotMaxPeakBean;
import com.dev.lib_hot.ui.pop.MaxPeakSelectPopup;
import com.dev.lib_hot.vm.HotViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * 打榜榜单
 */
public class MaxPeakListFragment extends BaseFragment<MaxPeakListFragmentBinding, HotViewModel> {

    /**
     * Read from the arguments in initParam. It is used for the list request and for the help
     * screen route.
     */
    private String activityId;
    private MaxPeakAdapter maxPeakAdapter;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.max_peak_list_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    /**
     * Stores the id under the key "activityId", which initParam reads back through getArguments().
     * Creating the fragment another way leaves it with no arguments to read.
     */
    public static MaxPeakListFragment newInstance(String activityId) {
        MaxPeakListFragment homeFragment = new MaxPeakListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("activityId", activityId);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    protected void initParam() {
        activityId = getArguments().getString("activityId");
    }

    @Override
    protected void initData() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addItemDecoration(new LTRBDecoration2(getActivity()));

        // The help icon opens the rule activity by route path and passes the same activity id as
        // an extra.
        binding.ivHelp.setOnClickListener(v -> ARouter.getInstance().build("/lib_hot/MaxPeakRuleActivity").withString("activityId", activityId).navigation());
        initAdapter();
        initRefresh();
    }

    private void initAdapter() {
        maxPeakAdapter = new MaxPeakAdapter();
        binding.recyclerView.setAdapter(maxPeakAdapter);

        // The position indexes the adapter's current data list. A null entry at that position is
        // skipped, so no request is made for it.
        maxPeakAdapter.setOnItemClickListener((adapter, view, position) -> {
            HotMaxPeakBean hotMaxPeakBean = maxPeakAdapter.getData().get(position);
            if (hotMaxPeakBean != null) {
                getMaxPeakStatusInfo(hotMaxPeakBean);
            }
        });
    }

    private void initRefresh() {
        if (getActivity() != null) {
            binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
            binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setDrawableSize(14));
            binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
            // finishRefresh runs as soon as the request is started, so the header closes without
            // waiting for the data.
            binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
                getHotList();
                binding.refreshLayout.finishRefresh();
            });
            // getMaxPeakList takes no page argument, so load-more fetches the same full list
            // again, and setList replaces the rows rather than appending them.
            binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                getHotList();
                refreshLayout.finishLoadMore();
            });
        }

    }

    /**
     * Each tap observes a new LiveData for the current user id and that row's activity id. The
     * project bean it delivers is handed to the popup as is, and the popup handles a null bean.
     * The popup cannot be closed by an outside touch or by Back, so only its own buttons close it.
     */
    private void getMaxPeakStatusInfo(HotMaxPeakBean hotMaxPeakBean) {
        viewModel.getMaxPeakInfo(UserInfoUtils.getUsrId(), hotMaxPeakBean.getActivityId()).observe(this, hotActivityProjectBean -> {
            MaxPeakSelectPopup maxPeakSelectPopup = new MaxPeakSelectPopup(getContext(), hotActivityProjectBean, hotMaxPeakBean);
            new XPopup.Builder(getContext()).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .popupAnimation(PopupAnimation.TranslateFromBottom)
                    .asCustom(maxPeakSelectPopup).show();
        });
    }

    private void getHotList() {
        viewModel.getMaxPeakList(activityId).observe(this, hotMaxPeakBean -> {
            // A null or empty result installs the empty-data layout, and setList is still called
            // so the old rows are cleared.
            if (hotMaxPeakBean == null || hotMaxPeakBean.size() == 0) {
                maxPeakAdapter.setEmptyView(com.dev.common.R.layout.layout_empty_data);
            }
            maxPeakAdapter.setList(hotMaxPeakBean);
            // Each result puts the footer into the no-more-data state, because the list is not
            // paged.
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        });
    }

    /**
     * The list is first loaded here, not in initData, which only wires up the views and listeners.
     */
    @Override
    protected void onLoad() {
        getHotList();
    }


    @Override
    protected void initViewObservable() {
    }

}
