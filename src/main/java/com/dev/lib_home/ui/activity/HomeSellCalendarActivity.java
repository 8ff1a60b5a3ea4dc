/*
 * Lists release-calendar entries page by page and lets the user add a sale reminder to the device
 * calendar. getData turns each page of SellCalendarBean into adapter entries and inserts a single
 * divider entry before the first status-1 item. Refresh reloads page 1, and load-more asks for
 * pageNo + 1. Tapping an item's button stores the item and its TextView, then either opens the
 * detail screen or starts the reminder flow through the runtime calendar-permission request. The
 * permission result arrives in a separate callback, so requestPermissionSuccess and
 * requestUpdateSetting read the stored item and view, which must be set before checkPermission
 * runs.
 */
package com.dev.lib_home.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.bean.SellCalendarBean;
import com.dev.common.entity.BaseViewMultiEntity;
import com.dev.common.library.ScaleCalendarView;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.CalendarEventUtils;
import com.dev.common.util.XDateUtils;
import com.dev.common.util.XToastUtils;
import com.dev.lib_home.BR;
import com.dev.lib_home.R;
import com.dev.lib_home.adapter.HomeSellCalendarAdapter;
import com.dev.lib_home.databinding.ActivityHomeSellCalendarBinding;
import com.dev.lib_home.vm.SellCalendarViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 发售日历
 */
@Route(path = "/lib_home/HomeSellCalendarActivity")
public class HomeSellCalendarActivity extends BaseActivity<ActivityHomeSellCalendarBinding, SellCalendarViewModel> implements View.OnClickListener, IDataBindingListener {
    /**
     * Last page loaded. It is reset to 1 on refresh and raised only when a later page returns
     * items.
     */
    private int pageNo = 1;
    private HomeSellCalendarAdapter adapter;
    /**
     * Whether the divider entry (type 2) has been inserted into the current list. It is kept
     * across load-more pages and cleared when page 1 arrives.
     */
    private boolean isAdd;
    /**
     * Item whose reminder button was tapped last; requestPermissionSuccess reads it after the
     * permission round trip.
     */
    private SellCalendarBean.VoListDTOItem voListDTOItem;
    /**
     * Button view of that item, restyled by requestUpdateSetting once the server confirms the
     * reminder.
     */
    private TextView textView;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_home_sell_calendar;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.includeId.view)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColorInt(Color.WHITE)
                .navigationBarDarkIcon(true)
                .init();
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
        binding.includeId.tvTitle.setText("发售日历");
        binding.includeId.tvRight.setText("抽签结果");
        binding.setListener(this);
        binding.includeId.ivBack.setOnClickListener(this);
        binding.includeId.tvTitle.setOnClickListener(this);
        binding.includeId.tvRight.setOnClickListener(this);
        initAdapter();
        initRefresh();
        getData(pageNo);
    }

    private void initAdapter() {
        adapter = new HomeSellCalendarAdapter();
        // Button callback: it is ignored when no view is passed. Otherwise the item and view are
        // saved for the permission callback before clickItem runs.
        adapter.setOnItemClickListerBtn((voListDTOItem, textView) -> {
            if (textView != null) {
                this.voListDTOItem = voListDTOItem;
                if (textView != null) {
                    this.textView = textView;
                }
                clickItem(voListDTOItem);
            }
        });
        adapter.setOnItemClickListerItem(new ScaleCalendarView.OnItemClickLister() {
            @Override
            public void onItemClick(SellCalendarBean.VoListDTOItem voListDTOItem, TextView textView) {
                // artsType 0 opens the blind box details with status "0"; any other value opens
                // collection details. Either way the numeric artsId is passed as a string.
                if(voListDTOItem.getArtsType()==0){
                    ARouter.getInstance().build("/lib_box/BlindBoxDetailsActivity")
                            .withString("blind_box_id", XStringUtils.getStrEmpty(""+voListDTOItem.getArtsId()))
                            .withString("blind_box_status", "0")
                            .navigation(HomeSellCalendarActivity.this);
                }else{
                    ARouter.getInstance().build("/lib_home/CollectionDetailsActivity")
                            .withString("collectionId",XStringUtils.getStrEmpty(""+voListDTOItem.getArtsId()))
                            .navigation(HomeSellCalendarActivity.this);
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // A type-1 entry with no data is shown until the first page-1 result replaces the list
        // through setList.
        adapter.addData(new BaseViewMultiEntity(1, null));
    }

    private void initRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableSize(14));
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Refresh resets pageNo before the request, so a later load-more continues from page 2.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo=1;
            getData(pageNo);
            refreshLayout.finishRefresh();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // pageNo itself is updated only inside getData, when the requested page returns items.
            getData(pageNo + 1);
            refreshLayout.finishLoadMore();
        });
    }

    /**
     * Fetches one page and converts it into adapter entries. Page 1 clears isAdd and replaces the
     * list; later pages are appended and move pageNo forward. For statuses [0, 0, 1, 1] the list
     * becomes item, item, divider, item, item. If page 1 had no status-1 item and page 2 starts
     * with one, the divider goes at the top of page 2's entries. A null or empty page switches the
     * footer to no-more-data.
     */
    private void getData(int a_pageNo) {
        viewModel.getSellListPage(a_pageNo).observe(this, sellCalendarBeans -> {
            if (a_pageNo == 1) {
                // 刷新时重新插入分隔项
                isAdd = false;
            }
            if (sellCalendarBeans != null && sellCalendarBeans.size() > 0) {
                List<BaseViewMultiEntity> list = new ArrayList<>();
                for (SellCalendarBean item : sellCalendarBeans) {
                    if (item.getStatus() == 1 && !isAdd) {
                        list.add(new BaseViewMultiEntity(2, null));
                        isAdd = true;
                    }
                    list.add(new BaseViewMultiEntity(1, item));
                }
                if(a_pageNo==1){
                    adapter.setList(list);
                }else{
                    pageNo=a_pageNo;
                    adapter.addData(list);
                }
            } else {
                // An empty or null page ends paging; on page 1 it also clears the previous entries.
                if (a_pageNo == 1) {
                    adapter.setList(new ArrayList<>());
                }
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /**
     * Returns true as soon as any adapter entry has item type 2, the divider inserted by getData;
     * an empty list gives false.
     */
    private boolean checkIsAdd() {
        List<BaseViewMultiEntity> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getItemType() == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * sellCalStatus 0 starts the reminder flow through checkPermission. Any other value opens the
     * same detail screens as a plain item tap, chosen by artsType.
     */
    private void clickItem(SellCalendarBean.VoListDTOItem voListDTOItem) {
        if(voListDTOItem.getSellCalStatus()==0){
            checkPermission();
        }
        else{
            if(voListDTOItem.getArtsType()==0){
                ARouter.getInstance().build("/lib_box/BlindBoxDetailsActivity")
                        .withString("blind_box_id", XStringUtils.getStrEmpty(""+voListDTOItem.getArtsId()))
                        .withString("blind_box_status", "0")
                        .navigation(HomeSellCalendarActivity.this);
            }else{
                ARouter.getInstance().build("/lib_home/CollectionDetailsActivity")
                        .withString("collectionId",XStringUtils.getStrEmpty(""+voListDTOItem.getArtsId()))
                        .navigation(HomeSellCalendarActivity.this);
            }
        }
    }

    /**
     * Checked one by one and requested together as a single set by checkPermission.
     */
    private String[] PM_MULTIPLE = new String[]{
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };

    /**
     * Below API 23 permissions are granted at install, so the reminder is added straight away. On
     * API 23 and up, any permission not yet granted is requested with code 10000 and the method
     * returns, and the flow continues in onRequestPermissionsResult. An exception is printed and
     * the reminder is not added.
     */
    private void checkPermission() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 一次性申请多个权限
                List<String> mPermissionList = new ArrayList<>();
                for (String pm : PM_MULTIPLE) {
                    int nRet = ContextCompat.checkSelfPermission(this, pm);
                    Log.i("checkPermission", "checkSelfPermission nRet=" + nRet);
                    if (nRet != PackageManager.PERMISSION_GRANTED) {
                        mPermissionList.add(pm);
                    }
                }
                if (mPermissionList.size() > 0) {
                    Log.i("checkPermission", "进行权限申请...");
                    int permsRequestCode = 10000;//小于65535
                    ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[0]), permsRequestCode);
                    return;
                }

                requestPermissionSuccess();
            } else {
                requestPermissionSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts each denied permission by shouldShowRequestPermissionRationale and picks one outcome.
     * Any permanent denial shows the closing dialog; otherwise any denial that can be asked again
     * shows the tip dialog; otherwise the reminder is added. Example: READ granted and WRITE
     * denied with rationale true leaves only WRITE in the rationale list, so the tip dialog asks
     * again. An empty permissions array leaves both lists empty and leads to
     * requestPermissionSuccess.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            ArrayList<String> mRationaleList = new ArrayList<>();//被拒绝但仍可再次申请的权限
            ArrayList<String> mDeniedList = new ArrayList<>();//被拒绝且不再提示的权限

            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("onRequestPermissionsResult", "【" + permissions[i] + "】权限授权成功");
                } else {
                    // 返回false表示用户已选择不再提醒，只能去设置中开启
                    boolean nRet = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    Log.i("onRequestPermissionsResult", "shouldShowRequestPermissionRationale nRet=" + nRet);
                    if (nRet) {
                        mRationaleList.add(permissions[i]);
                    } else {
                        mDeniedList.add(permissions[i]);
                    }
                }
            }

            if (mDeniedList.size() > 0) {
                showFinishedDialog();
            } else if (mRationaleList.size() > 0) {
                showTipDialog(mRationaleList);
            } else {
                requestPermissionSuccess();
            }

        } catch (Exception e) {
            e.printStackTrace();
            XToastUtils.show("权限申请回调中发生异常");
        }
    }

    /**
     * Adds a calendar event only when both draw-apply times convert to positive stamps; otherwise
     * nothing happens and no toast is shown. The event text puts the item title into the {0} slot.
     * The server reminder call is made only after the event has been created.
     */
    private void requestPermissionSuccess() {

        if (voListDTOItem != null) {
            long beginStamp = XDateUtils.dateToStamp(voListDTOItem.getDrawApplyStartTime());
            long endStamp = XDateUtils.dateToStamp(voListDTOItem.getDrawApplyEndTime());
            if (beginStamp > 0 && endStamp > 0) {
                boolean isCreate = CalendarEventUtils.insertCalendarEvent(this, MessageFormat.format("示例数字藏品【{0}】即将开售，快去看看吧", voListDTOItem.getTitle()), voListDTOItem.getDisplayTime(), beginStamp, endStamp);
                if (isCreate) {
                    XToastUtils.show("添加日历成功");
                    requestUpdateSetting(voListDTOItem.getSellCalId());
                } else {
                    XToastUtils.show("添加日历失败");
                }
            }
        }

    }

    /**
     * On a true result the stored button switches to a disabled grey set-reminder state, so it no
     * longer takes clicks. A false result leaves the button unchanged.
     */
    private void requestUpdateSetting(String sellCalId) {
        viewModel.setReminder(sellCalId).observe(this, isSuccess -> {
            if (isSuccess) {
                if (textView != null) {
                    textView.setText("已设置提醒");
                    textView.setEnabled(false);
                    textView.setTextColor(Color.parseColor("#A5A5A5"));
                    textView.setBackgroundResource(com.dev.common.R.drawable.shape_07);
                }
            }
        });
    }

    /**
     * Shown when a permission has been permanently denied; confirming closes the whole activity.
     */
    public void showFinishedDialog() {
        new AlertDialog.Builder(this)
                .setTitle("警告")
                .setMessage("请前往设置中打开相关权限，否则功能无法正常运行！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create()
                .show();
    }

    /**
     * Confirming re-requests exactly the listed permissions with code 10000. The answer comes back
     * to onRequestPermissionsResult and can show this dialog again.
     */
    public void showTipDialog(ArrayList<String> pmList) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("【" + pmList.toString() + "】权限为应用必要权限，请授权")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String[] mPermissionList = pmList.toArray(new String[0]);
                        ActivityCompat.requestPermissions(HomeSellCalendarActivity.this, mPermissionList, 10000);
                    }
                })
                .create()
                .show();
    }

    @Override
    protected void initViewObservable() {
    }


    /**
     * View实现OnClickListener接口，重写onClick方法
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back || viewId == R.id.tv_title) {
            finish();
        } else if (viewId == com.dev.common.R.id.tv_right) {
            //抽签结果
            ARouter.getInstance().build("/lib_home/HomeSellCalendarResultActivity").navigation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
