/*
 * Builds the sectioned home screen: a banner, quick function buttons, a sell calendar and a paged
 * content grid. These are fed by the view model's getHomePageV3 once the app config has been
 * loaded and stored. getHomePage is the single loader: page 1 rebuilds the whole list with section
 * titles, later pages append content only, and pageNo records the last page that returned content.
 * Clicks arrive from the adapter's child views, the fast buttons, the notice carousel and the
 * HOME_SEAL_CLICK event, and most of them open other screens through ARouter. Setting a sale
 * reminder runs through clickItem, checkPermission, the permission callback and
 * requestPermissionSuccess. That last step writes a calendar event, then reports it with
 * setReminder and reloads page 1.
 */
package com.dev.lib_home.ui.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseFragment;
import com.dev.common.bean.SellCalendarBean;
import com.dev.common.bean.SellDTO;
import com.dev.common.entity.AppConfigBean;
import com.dev.common.entity.BaseViewMultiEntity;
import com.dev.common.entity.CollectionBean;
import com.dev.common.entity.FastButtonsBean;
import com.dev.common.entity.NoticeListBean;
import com.dev.common.library.CarouselFlipperView;
import com.dev.common.library.decoration.GridSpaceItemDecoration;
import com.dev.common.library.utils.XMMKVUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.umeng.UmImpl;
import com.dev.common.util.AppConfigUtils;
import com.dev.common.util.CalendarEventUtils;
import com.dev.common.util.ClickFilter;
import com.dev.common.util.NavUtils;
import com.dev.common.util.XDateUtils;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.common.util.XToastUtils;
import com.dev.lib_home.BR;
import com.dev.lib_home.R;
import com.dev.lib_home.adapter.FastButtonAdapter;
import com.dev.lib_home.adapter.HomeAdapter;
import com.dev.lib_home.databinding.HomeNewFragmentBinding;
import com.dev.lib_home.util.HomeDataUtils;
import com.dev.lib_home.vm.HomeViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * <p> 首页 </p>
 */
@Route(path = "/lib_home/HomeNewFragment")
public class HomeNewFragment extends BaseFragment<HomeNewFragmentBinding, HomeViewModel> implements IDataBindingListener, OnItemChildClickListener {

    /**
     * Starts at 1 and is reset to 1 by pull-to-refresh and after a reminder is saved. It is
     * advanced only inside getHomePage, when a later page has content.
     */
    private int pageNo = 1;

    private HomeAdapter homeAdapter;

    private static final String TAG = "HomeNewFragment";

    /**
     * Styled as disabled once a reminder is saved; that styling is skipped while it is null.
     */
    private TextView textView;
    /**
     * The calendar item whose reminder is being set. It is kept because the permission callback
     * receives no item and must still finish the job.
     */
    private SellCalendarBean.VoListDTOItem voListDTOItem;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.home_new_fragment;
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

        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(15), true).setStartFrom(0));

        initAdapter();

        initRefresh();

    }

    private void initAdapter() {
        // No initial data is passed; getHomePage fills the list. The fast-button listener and the
        // notice carousel callback are handed in for the adapter's nested views.
        homeAdapter = new HomeAdapter(getActivity(), null, fastButtonCLick, new CarouselFlipperView.ItemClickCallBackInterface<NoticeListBean>() {
            @Override
            public void onItemClick(NoticeListBean item) {
                // A null notice is ignored. showType 1 opens the notice content as an H5 page, and
                // any other value opens the native screen for the notice id.
                if (item != null) {
                    // 0-原生1-h5
                    if (item.getShowType() == 1) {
                        NavUtils.toNoticeNavByH5(item.getNoticeContent(), "");
                    } else {
                        NavUtils.toNativate(item.getNoticeId(), "");
                    }
                }
            }

            @Override
            public void onViewInflater(View view, int position, NoticeListBean item) {
            }
        });

        // Only these registered views report to onItemChildClick; a view id left out here gets no
        // child-click callback.
        homeAdapter.addChildClickViewIds(com.dev.common.R.id.layout_content,
                com.dev.common.R.id.banner_more,
                com.dev.common.R.id.tv_content_title_more,
                com.dev.common.R.id.layout_calendar_title);
        homeAdapter.setOnItemChildClickListener(this);
        // This two-column GridLayoutManager replaces the staggered grid set in initData, because
        // it is set afterwards.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.recyclerView.setAdapter(homeAdapter);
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
        // Refresh reloads page 1, which rebuilds every section. finishRefresh runs before the
        // answer arrives.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            getHomePage(pageNo);
            refreshLayout.finishRefresh();
        });

        // Asks for the next page without touching pageNo, which getHomePage raises only when that
        // page has content. finishLoadMore runs at once, not when the data arrives.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getHomePage(pageNo + 1);
            refreshLayout.finishLoadMore();
        });
    }

    @Override
    protected void initViewObservable() {


        // Sell-calendar clicks arrive as SellDTO events, and clicks that ClickFilter.filter()
        // rejects are dropped. Type 0 starts the reminder flow in clickItem; any other type opens
        // the item's details directly.
        LiveEventBus.get("HOME_SEAL_CLICK", SellDTO.class).observe(this, item -> {
            if (ClickFilter.filter()) {
                return;
            }

            if (item.getType() == 0) {
                clickItem(item.getData());
            } else {
                // For these items artsType 0 opens the blind-box screen with status "0", and every
                // other value opens collection details.
                if (item.getData().getArtsType() == 0) {
                    ARouter.getInstance()
                            .build("/lib_box/BlindBoxDetailsActivity")
                            .withString("blind_box_id", XStringUtils.getStrEmpty(item.getData().getArtsId() + ""))
                            .withString("blind_box_status", "0")
                            .navigation(getActivity());

                } else {
                    ARouter.getInstance()
                            .build("/lib_home/CollectionDetailsActivity")
                            .withString("collectionId", XStringUtils.getStrEmpty(item.getData().getArtsId() + ""))
                            .navigation(getActivity());
                }
            }
        });
    }


    private void getHomePage(int pageNum) {
        // Each call observes the LiveData returned for its own pageNum. All four sections are
        // parsed on every page, but only page 1 uses the banner, buttons and calendar.
        viewModel.getHomePageV3(pageNum).observe(this, data -> {

            List<BaseViewMultiEntity> list = new ArrayList<>();

            // 轮播
            BaseViewMultiEntity banner = HomeDataUtils.getBannerList(data);
            // 功能按钮
            BaseViewMultiEntity func = HomeDataUtils.getFastButtonList(data);

            // 内容
            List<BaseViewMultiEntity> content = HomeDataUtils.getContentList(data);

            // 日历
            BaseViewMultiEntity calendar = HomeDataUtils.getCalendarData(data);

            // Page 1 saves startPage to MMKV and rebuilds the list in a fixed order: banner,
            // function buttons, calendar title and calendar, then content title and content. A
            // section and its title are added only when that section's data is non-null.
            if (pageNum == 1) {
                // 第一页进来
                XMMKVUtils.getInstance().enCodeString("startPage", data.getStartPage());
                if (banner != null) {
                    list.add(banner);
                }

                if (func != null) {
                    list.add(func);
                }

                if (calendar != null) {
                    list.add(HomeDataUtils.getCalendarTitle());
                    list.add(calendar);
                }

                if (content != null) {
                    list.add(HomeDataUtils.getContentTitle());
                    list.addAll(content);
                }

                // setList replaces everything, so a page-1 reload after load-more drops the
                // appended pages.
                homeAdapter.setList(list);

                // No content on page 1 puts the footer into its no-more-data state right away.
                if (content == null) {
                    // 说明没有更多了
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }

            } else {
                // Example: with pageNo 2, load-more requests page 3. Content sets pageNo to 3 and
                // appends it. A null result leaves pageNo at 2, appends an empty list and ends
                // load-more.
                if (content != null) {
                    pageNo = pageNum;
                    list.addAll(content);
                }

                homeAdapter.addData(list);

                if (content == null) {
                    // 说明没有更多了
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void onLoad() {
        // The home page is requested only after the app config arrives and is stored. Each new
        // config emission triggers another load of the current page.
        viewModel.getAppConfig().observe(this, new Observer<AppConfigBean>() {
            @Override
            public void onChanged(AppConfigBean bean) {
                AppConfigUtils.setAppConfig(bean);

                getHomePage(pageNo);
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the search layout has an action here; clicks on other ids do nothing.
        if (id == com.dev.common.R.id.layout_search) {
            ARouter.getInstance()
                    .build("/lib_home/CollectionSearchActivity")
                    .navigation(getActivity());
        }
    }


    /**
     * 功能按钮点击
     */
    private OnItemClickListener fastButtonCLick = (adapter, view, position) -> {
        // Clicks from any adapter other than FastButtonAdapter are ignored. showType 1 opens
        // goPath as an H5 page; anything else is routed natively from the button's data.
        if (adapter instanceof FastButtonAdapter) {
            FastButtonsBean data = ((FastButtonAdapter) adapter).getData().get(position);
            if (data != null) {
                if (data.getShowType() == 1) {
                    NavUtils.toH5(data.getGoPath(), false, "");
                } else {
                    NavUtils.HomeToNativate(getActivity(), data);
                }
            }
        }
    };

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        int id = view.getId();
        if (id == com.dev.common.R.id.layout_content) {
            // The item at the position is cast to BaseViewMultiEntity, and only a CollectionBean
            // payload opens a screen.
            BaseViewMultiEntity item = (BaseViewMultiEntity) adapter.getData().get(position);
            if (item.getData() instanceof CollectionBean) {
                CollectionBean data = (CollectionBean) item.getData();
                // Content items mark blind boxes with artsType "5" and open them with status "0".
                // Any other value opens collection details with collectionType 1.
                if (XStringUtils.isEquals(data.getArtsType(), "5")) {
                    ARouter.getInstance()
                            .build("/lib_box/BlindBoxDetailsActivity")
                            .withString("blind_box_id", XStringUtils.getStrEmpty(data.getId()))
                            .withString("blind_box_status", "0")
                            .navigation(getContext());
                } else {
                    ARouter.getInstance()
                            .build("/lib_home/CollectionDetailsActivity")
                            .withString("collectionId", XStringUtils.getStrEmpty(data.getId()))
                            .withInt("collectionType", 1)
                            .navigation(getContext());
                }
            }
        } else if (id == com.dev.common.R.id.banner_more) {
            // The "more" links on the banner, content title and calendar title open the notice
            // list, find and sell-calendar screens.
            ARouter.getInstance()
                    .build("/lib_home/HomeNoticeActivity")
                    .navigation(getContext());
        } else if (id == com.dev.common.R.id.tv_content_title_more) {
            ARouter.getInstance()
                    .build("/lib_home/HomeFindActivity")
                    .navigation(getContext());
        } else if (id == com.dev.common.R.id.layout_calendar_title) {
            ARouter.getInstance()
                    .build("/lib_home/HomeSellCalendarActivity")
                    .navigation(getContext());
        }
    }

    private void clickItem(SellCalendarBean.VoListDTOItem bean) {

        // Saved before branching so the permission callback can finish this item.
        voListDTOItem = bean;

        // 未设置提醒时先检查日历权限
        if (bean.getSellCalStatus() == 0) {
            checkPermission(bean);
        } else {
            // With a reminder already set, the item opens its detail screen: artsType 0 as a blind
            // box, anything else as a collection.
            if (bean.getArtsType() == 0) {
                ARouter.getInstance()
                        .build("/lib_box/BlindBoxDetailsActivity")
                        .withString("blind_box_id", XStringUtils.getStrEmpty(bean.getArtsId() + ""))
                        .withString("blind_box_status", "0")
                        .navigation(getActivity());

            } else {
                ARouter.getInstance()
                        .build("/lib_home/CollectionDetailsActivity")
                        .withString("collectionId", XStringUtils.getStrEmpty(bean.getArtsId() + ""))
                        .navigation(getActivity());
            }
        }

    }

    /**
     * Both calendar permissions are needed before the reminder event is written.
     */
    private String[] PM_MULTIPLE = {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };

    /**
     * 检测系统权限
     */
    private void checkPermission(SellCalendarBean.VoListDTOItem bean) {
        try {
            // Below API 23 the permissions are granted at install, so the event is written
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> list = new ArrayList<>();
                for (String permission : PM_MULTIPLE) {
                    int nRet = ContextCompat.checkSelfPermission(getActivity(), permission);
                    Log.i("checkPermission", "checkSelfPermission nRet=" + nRet);
                    // Only permissions not yet granted are collected, so the system dialog asks
                    // for just the missing ones.
                    if (nRet != PackageManager.PERMISSION_GRANTED) {
                        list.add(permission);
                    }
                }
                if (list.size() > 0) {
                    Log.i("checkPermission", "进行权限申请...");
                    String[] permissions = list.toArray(new String[]{});
                    // The request code is 10 * 1000 = 10000. Fragment.requestPermissions routes
                    // the answer to onRequestPermissionsResult below.
                    requestPermissions(permissions, (int) 10 * 1000);
                } else {
                    // With both permissions already granted, the event is written at once.
                    requestPermissionSuccess(bean);
                }
            } else {
                requestPermissionSuccess(bean);
            }
        } catch (Exception e) {
            // Any exception is only printed, so the reminder is then neither written nor reported.
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            ArrayList<String> tipsList = new ArrayList<>();
            List<String> finishedList = new ArrayList<>();
            //权限检查处理
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("onRequestPermissionsResult", "【" + permissions[i] + "】权限授权成功");
                } else {
                    boolean nRet = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i]);
                    Log.i("onRequestPermissionsResult", "shouldShowRequestPermissionRationale nRet=" + nRet);
                    // A denial whose rationale may still be shown goes to tipsList. One where
                    // Android no longer offers it, such as after the user chose not to be asked
                    // again, goes to finishedList.
                    if (nRet) {
                        tipsList.add(permissions[i]);
                    } else {
                        finishedList.add(permissions[i]);
                    }
                }
            }
            // Settings-only denials take priority, so the warning shows even if other permissions
            // could still be asked for. Otherwise askable ones get the tip dialog, and only full
            // success writes the stored item.
            if (finishedList.size() > 0) {
                showFinishedDialog();
            } else if (tipsList.size() > 0) {
                // 提示授权
                showTipDialog(tipsList);
            } else {
                // 申请成功
                if (voListDTOItem != null) {
                    requestPermissionSuccess(voListDTOItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            XToastUtils.show("权限申请回调中发生异常");
        }
    }


    /**
     * A null bean does nothing. Start and end times are parsed with XDateUtils.dateToStamp, and
     * the event is written only when both are positive; otherwise nothing happens and no toast
     * appears.
     */
    private void requestPermissionSuccess(SellCalendarBean.VoListDTOItem bean) {

        // 申请权限开售提醒
        if (bean != null) {
            // 写入本地日历
            long startTime = XDateUtils.dateToStamp(bean.getDrawApplyStartTime());
            long endTime = XDateUtils.dateToStamp(bean.getDrawApplyEndTime());

            if (startTime > 0 && endTime > 0) {

                String descriptions = "星河数字藏品【{0}】即将开售，快去看看吧";
                // MessageFormat puts the item's title into the {0} slot.
                descriptions = MessageFormat.format(descriptions, bean.getTitle());

                boolean isOK = CalendarEventUtils.insertCalendarEvent(getActivity(), descriptions, "", startTime, endTime);

                if (isOK) {
                    XToastUtils.show("添加日历成功");
                    // The server is told about the reminder only after the calendar write
                    // succeeds.
                    requestUpdateSetting(bean.getSellCalId());
                } else {
                    XToastUtils.show("添加日历失败");
                }
            }

        }
    }

    /**
     * Acts only on a true answer; null or false leaves the view and the list as they are.
     */
    private void requestUpdateSetting(String sellCalId) {
        // 请求更新接口
        viewModel.setReminder(sellCalId).observe(this, data -> {
            if (data != null) {
                if (data) {
                    if (textView != null) {
                        textView.setEnabled(false);
                        textView.setTextColor(Color.parseColor("#A5A5A5"));
                        textView.setBackgroundResource(com.dev.common.R.drawable.shape_07);
                    }
                    // Reloading page 1 rebuilds every section, so the calendar shows the item's
                    // new reminder state and any appended pages are dropped.
                    pageNo = 1;
                    getHomePage(pageNo);
                }
            }
        });
    }

    /**
     * The button's listener is empty and the positive button dismisses the dialog, so it only
     * closes it; the permission has to be granted in settings.
     */
    public void showFinishedDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("警告")
                .setMessage("请前往设置中打开相关权限，否则功能无法正常运行！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
    }


    public void showTipDialog(ArrayList<String> pmList) {
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("【" + pmList.toString() + "】权限为应用必要权限，请授权")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming asks again for the listed permissions with the same code, so
                        // the answer comes back through onRequestPermissionsResult.
                        String[] permissions = pmList.toArray(new String[]{});
                        requestPermissions(permissions, (int) 10 * 1000);
                    }
                }).create().show();
    }

}
