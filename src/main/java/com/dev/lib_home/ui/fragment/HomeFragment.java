/*
 * Shows the home feed as a two-column staggered list with pull-to-refresh, load-more, and search,
 * scan and avatar shortcuts. Page-1 loads go through the view model's getHome call and come back
 * through the home-page LiveData observed in initViewObservable, which replaces the whole list.
 * Later pages go through getHomePage2, which observes its own LiveData on each call and appends.
 * pageNo is shared by both paths and holds the last page that returned items. The observers use
 * the adapter created in initData, so they depend on initData having run first.
 */
package com.dev.lib_home.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dev.common.IDataBindingListener;
import com.dev.common.adapter.CollectionMultiAdapter;
import com.dev.common.base.BaseFragment;
import com.dev.common.entity.CollectionMultiEntity;
import com.dev.common.library.decoration.GridSpaceItemDecoration;
import com.dev.common.library.utils.XImageLoaderUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.umeng.UmImpl;
import com.dev.common.util.AppConfigUtils;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_home.BR;
import com.dev.lib_home.R;
import com.dev.lib_home.databinding.HomeFragmentBinding;
import com.dev.lib_home.util.HomeDataUtils;
import com.dev.lib_home.vm.HomeViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.List;

/**
 * <p> 首页 </p>
 */
@Route(path = "/lib_home/HomeFragment")
public class HomeFragment extends BaseFragment<HomeFragmentBinding, HomeViewModel> implements IDataBindingListener {

    /**
     * Created in initAdapter. Page-1 results replace its items wholesale, and getHomePage2 appends
     * to them.
     */
    private CollectionMultiAdapter collectionMultiAdapter;

    /**
     * Starts at 1 and is reset to 1 on pull-to-refresh. It is raised only by getHomePage2, when a
     * later page is non-empty.
     */
    private int pageNo = 1;

    private static final String TAG = "HomeFragment";

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.home_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initData() {
        UmImpl.getInstance().onEvent(getActivity(), "screen_explore");
        binding.setListener(this);

        XRecyclerviewUtils.setStaggeredGrid(binding.recyclerView, 2);
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(10), true).setStartFrom(2));

        // Shows the stored head portrait through getOssUrl, falling back to the default header
        // drawable. Later changes arrive through the mine_header_image event.
        XImageLoaderUtils.loadImageView(binding.ivAvatar, XUtils.getOssUrl(UserInfoUtils.getUsrHeadPortrait()), com.dev.common.R.drawable.ic_header);

        initAdapter();

        initRefresh();

        // Reacts only to scroll-state changes, not to each scrolled pixel, so the icon updates
        // when a drag or fling starts or stops.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


                // canScrollVertically(-1) is false when the list is at its top, so the search icon
                // is hidden there and shown once the user has scrolled down. INVISIBLE keeps its
                // space in the layout.
                if (!binding.recyclerView.canScrollVertically(-1)) {
                    binding.ivSearch.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivSearch.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void initAdapter() {
        collectionMultiAdapter = new CollectionMultiAdapter();
        binding.recyclerView.setAdapter(collectionMultiAdapter);
    }

    private void initRefresh() {
        // Without an attached activity no header, footer or listener is set, so refresh and
        // load-more stay inactive.
        if (getActivity() == null) {
            return;
        }
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setDrawableSize(14));
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Refresh restarts at page 1. The items arrive later through the home-page LiveData, so
        // finishRefresh stops the spinner before they are shown.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            getHomePage(pageNo);
            refreshLayout.finishRefresh();
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page advances only when the next page arrives, so a failed page is asked again.
            // Later pages go through getHomePage2, which appends, not getHomePage.
            getHomePage2(pageNo + 1);
            // Called right away, so the footer spinner stops before the page's answer arrives.
            refreshLayout.finishLoadMore();
        });
    }

    @Override
    protected void initViewObservable() {
        // Avatar changes posted elsewhere are drawn as a circle here, while the first load in
        // initData uses loadImageView.
        LiveEventBus.get("mine_header_image", String.class).observe(this, s -> {
            XImageLoaderUtils.loadCircleImageView(binding.ivAvatar, XUtils.getOssUrl(s), com.dev.common.R.drawable.ic_header);
        });

        viewModel.getAppConfigLiveData().observe(this, AppConfigUtils::setAppConfig);

        // Every emission replaces the whole list, so this path serves the page-1 loads from onLoad
        // and pull-to-refresh.
        viewModel.getHomePageLiveData().observe(this, data -> {
            List<CollectionMultiEntity> homeList = HomeDataUtils.getHomeList(data, false);
            collectionMultiAdapter.setList(homeList);

            // When toAuth is "1" and the user is not real-name verified, the authentication screen
            // opens. This is checked on every emission, so each reload can open it again.
            if (XStringUtils.isEquals(data.getToAuth(), "1")) {
                if (!UserInfoUtils.isRealName()) {
                    ARouter.getInstance()
                            .build("/lib_mine/AuthenticationActivity")
                            .navigation(getActivity());
                }
            }
        });
    }

    /**
     * Each call observes the LiveData returned for that page. Example: with pageNo 1, load-more
     * asks for page 2. A non-empty arts list sets pageNo to 2 and appends, while a null or empty
     * one leaves pageNo at 1 and puts the footer into its no-more-data state.
     */
    private void getHomePage2(int pageNum) {
        viewModel.getHomePage(pageNum).observe(this, data -> {

            if (data.getArtsList() != null && data.getArtsList().size() > 0) {
                pageNo = pageNum;
                List<CollectionMultiEntity> homeList = HomeDataUtils.getHomeList(data, true);
                collectionMultiAdapter.addData(homeList);
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /**
     * 首页
     *
     * @param pageNum
     */
    private void getHomePage(int pageNum) {
        // Only starts the request; the result is handled by the home-page observer in
        // initViewObservable.
        this.viewModel.getHome(pageNum);
    }

    @Override
    protected void onLoad() {
        // Loads the page pageNo holds (1 on first show) through the replace path.
        getHomePage(pageNo);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_search) {
            // 搜索
            ARouter.getInstance()
                    .build("/lib_home/CollectionSearchActivity")
                    .navigation(getActivity());
        } else if (id == R.id.iv_scan) {
            // 扫一扫

            PermissionX.init(getActivity())
                    .permissions(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request((allGranted, grantedList, deniedList) -> {
                        // The scanner opens only when camera and both storage permissions are all
                        // granted. Any denial shows a toast pointing to app management.
                        if (allGranted) {
                            scan();
                        } else {
                            XToastUtils.show("请前往应用管理中打开相关权限");
                        }
                    });
        } else if (id == R.id.iv_avatar) {
            // 头像
            ARouter.getInstance()
                    .build("/lib_mine/SetUpActivity")
                    .navigation(getActivity());
        }
    }

    private void scan() {
        // Request code 1 makes ARouter start the scan screen for a result, which is delivered to
        // the host activity.
        ARouter.getInstance()
                .build("/lib_home/CustomScanActivity")
                .navigation(getActivity(), 1);
    }

}
