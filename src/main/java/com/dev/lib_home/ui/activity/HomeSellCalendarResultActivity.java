/*
 * Shows the seller's draw results ("抽签结果") as a paged list with pull-to-refresh and load-more, and
 * opens a detail page when an item is tapped. Each page is fetched through
 * viewModel.drawResultListPage(page): page 1 replaces the list, and a later page that returns data
 * is appended and becomes the new pageNo. Which detail page opens is chosen from the item's
 * artsType. The activity also holds a calendar-permission flow: checkPermission requests any
 * missing READ/WRITE_CALENDAR permission, and onRequestPermissionsResult sends denials to one of
 * two dialogs.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.bean.SellResultBean;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XToastUtils;
import com.dev.lib_home.BR;
import com.dev.lib_home.R;
import com.dev.lib_home.adapter.CaledarResultAdapter;
import com.dev.lib_home.databinding.ActivityHomeSellCalendarResultBinding;
import com.dev.lib_home.vm.SellCalendarViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖家抽签结果
 */
@Route(path = "/lib_home/HomeSellCalendarResultActivity")
public class HomeSellCalendarResultActivity extends BaseActivity<ActivityHomeSellCalendarResultBinding, SellCalendarViewModel>
        implements View.OnClickListener, IDataBindingListener {
    /**
     * Last page that loaded with data. Refresh resets it to 1, and getData sets it when a later
     * page arrives non-empty.
     */
    private int pageNo = 1;// 分页页码
    private CaledarResultAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_home_sell_calendar_result;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.includeId.view).statusBarDarkFont(true, 0.2f).navigationBarColorInt(Color.WHITE).navigationBarDarkIcon(true).init();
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
        binding.includeId.tvTitle.setText("抽签结果");
        binding.setListener(this);
        binding.includeId.ivBack.setOnClickListener(this);
        binding.includeId.tvTitle.setOnClickListener(this);
        binding.includeId.tvRight.setOnClickListener(this);
        initAdapter();
        initRefresh();
        // The adapter and refresh layout must be set up first, because the observer in getData
        // writes straight into the adapter and the footer.
        getData(pageNo);
    }

    private void initAdapter() {
        adapter = new CaledarResultAdapter();
        // Only registered child ids reach the item child click listener, so both the button and
        // the whole row layout are listed here.
        adapter.addChildClickViewIds(R.id.tv_btn_ok, R.id.layout);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (adapter instanceof CaledarResultAdapter) {
                    CaledarResultAdapter mAdapter = (CaledarResultAdapter) adapter;
                    // Both ids lead to the same navigation for the tapped item.
                    if (view.getId() == R.id.tv_btn_ok) {
                        SellResultBean sellResultBean = mAdapter.getData().get(position);
                        toPage(sellResultBean);
                    } else if (view.getId() == R.id.layout) {
                        SellResultBean sellResultBean = mAdapter.getData().get(position);
                        toPage(sellResultBean);
                    }
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
    }

    private void toPage(SellResultBean sellResultBean) {
        // An artsType of 0 opens the blind-box detail with status "0", and any other value opens
        // the collection detail. artsId is joined with "" to make a string, so an id of 42 is sent
        // as "42".
        if (sellResultBean.getArtsType() == 0) {
            ARouter.getInstance().build("/lib_box/BlindBoxDetailsActivity")
                    .withString("blind_box_id",
                            XStringUtils.getStrEmpty(sellResultBean.getArtsId() + ""))
                    .withString("blind_box_status", "0")
                    .navigation(HomeSellCalendarResultActivity.this);
        } else {
            ARouter.getInstance().build("/lib_home/CollectionDetailsActivity")
                    .withString("collectionId",
                            XStringUtils.getStrEmpty(sellResultBean.getArtsId() + ""))
                    .navigation(HomeSellCalendarResultActivity.this);
        }
    }

    private void initRefresh() {
        // 下拉刷新
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableSize(14));
        // Load-more is not triggered while the list is too short to fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // 下拉刷新
            pageNo = 1;
            getData(pageNo);
            // The refresh indicator is closed as soon as the request is issued, not when its data
            // arrives.
            refreshLayout.finishRefresh();
        });
        // 上拉加载更多数据
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number is advanced only when the page arrives; the first pull-up after
            // page 1 asks for page 2.
            getData(pageNo + 1);
            refreshLayout.finishLoadMore();
        });
    }

    private void getData(int page) {
        // Observes this page's result for as long as the activity's lifecycle is active.
        viewModel.drawResultListPage(page).observe(this, listBeans -> {
            // A null or empty result is treated as the end of the data.
            if (listBeans != null && listBeans.size() > 0) {
                // 下拉刷新或加载更多
                List<SellResultBean> sellResultBeans = new ArrayList<>();
                // The items are copied into a fresh list before they are handed to the adapter.
                for (SellResultBean sellResultBean:listBeans) {
                    sellResultBeans.add(sellResultBean);
                }
                // Example: a pull-up after page 1 calls getData(2). If page 2 has items, they are
                // appended and pageNo becomes 2. If it is empty, pageNo stays 1 and the footer
                // shows no more data.
                if (page == 1) {
                    adapter.setList(sellResultBeans);
                } else {
                    pageNo = page;
                    adapter.addData(sellResultBeans);
                }
            } else {
                // An empty first page clears any old rows and shows the shared empty-data layout.
                if (page == 1) {
                    adapter.setList(new ArrayList<>());
                    adapter.setEmptyView(com.dev.common.R.layout.layout_empty_data);
                }
                // Runs for every empty page, including page 1.
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    @Override
    protected void initViewObservable() {

    }

    /**
     * Both calendar permissions are checked and requested together.
     */
    private String[] PM_MULTIPLE = new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    private void checkPermission() {
        try {
            // Below API 23 the permissions are granted at install, so the success step runs
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Collects only the permissions that are not yet granted, so an already granted
                // one is not asked for again.
                ArrayList<String> datas = new ArrayList<String>();

                for (String pm : PM_MULTIPLE) {
                    int nRet = ContextCompat.checkSelfPermission(this, pm);
                    Log.i("checkPermission", "checkSelfPermission nRet=" + nRet);
                    if (nRet != PackageManager.PERMISSION_GRANTED) {
                        datas.add(pm);

                    }
                }

                if (datas.size() > 0) {
                    Log.i("checkPermission", "进行权限申请...");
                    // The same request code 10000 is used by the retry in showTipDialog, and both
                    // results arrive in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this,
                            datas.toArray(new String[0]), 10000);
                } else {
                    requestPermissionSuccess();
                }
            } else {
                requestPermissionSuccess();
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    // ‘允许|拒绝’(申请) 权限后的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            ArrayList<String> tipPM = new ArrayList<>();
            ArrayList<String> finishedPM = new ArrayList<>();
            // Each denied permission is sorted by whether the system would show a rationale. If it
            // would (true), the permission goes to tipPM to be asked again. If not (false), it
            // goes to finishedPM.
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    Log.i("onRequestPermissionsResult", "【" + permissions[i] + "】权限授权成功");
                } else {
                    boolean nRet = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    Log.i("onRequestPermissionsResult", "shouldShowRequestPermissionRationale nRet=" + nRet);
                    // true：已申请，再次申请弹出dialog表示上一次是拒绝,此时需提示对话框引导用户打开权限
                    if (nRet) {
                        tipPM.add(permissions[i]);
                    } else {
                        finishedPM.add(permissions[i]);
                    }
                }
            }

            // Permanently refused permissions take priority. If one of two permissions is in
            // finishedPM and the other in tipPM, only the warning dialog appears. An empty
            // permissions array leaves both lists empty and takes the success path.
            if (finishedPM.size() > 0) {
                showFinishedDialog();
            } else if (tipPM.size() > 0) {
                showTipDialog(tipPM);
            } else {
                requestPermissionSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            XToastUtils.show("权限申请回调中发生异常");
        }
    }

    private void requestUpdateSetting(String drawId) {
        viewModel.setReminder(drawId).observe(this, isSuccess -> isSuccess.booleanValue());
    }

    public void showFinishedDialog() {
        new AlertDialog.Builder(this)
                .setTitle("警告")
                .setMessage("请前往设置中打开相关权限，否则功能无法正常运行！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming the warning closes this screen.
                        finish();
                    }
                })
                .create().show();
    }

    // pmList 需再次申请的权限
    public void showTipDialog(ArrayList<String> pmList) {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("【" +
                        pmList.toString() +
                        "】权限为应用必要权限，请授权")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Requests again only the permissions named in the dialog, and the result
                        // comes back through onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(
                                HomeSellCalendarResultActivity.this,
                                pmList.toArray(new String[0]),
                                10000);
                    }
                })
                .create().show();
    }

    @Override
    public void onClick(View view) {
        // The back icon and the title both close the screen, and the right-hand header view has no
        // action here.
        if (view.getId() == com.dev.lib_home.R.id.iv_back ||
                view.getId() == com.dev.lib_home.R.id.tv_title) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void requestPermissionSuccess() {
    }
}
