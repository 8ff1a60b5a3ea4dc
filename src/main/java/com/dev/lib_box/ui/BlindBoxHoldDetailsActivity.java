/*
 * Shows one held blind box as a multi-type list and lets the owner open it, put it up for resale,
 * or cancel or reprice an existing resale listing. getBlindBoxHoldDetails fills the adapter and
 * sets num, curPrice and isOpen, which the button handlers read later. Until its first result
 * arrives, those fields keep their initial values. A new resale or a price change passes through
 * two popups in turn: ResalePopup collects a price, then password collects the pay password,
 * encrypts it and calls the view model. On a successful result, success closes both popups and
 * shows a result popup. After each cancel, resale, price change or partial open, the screen
 * reloads the detail and posts bus events so other screens can refresh.
 */
package com.dev.lib_box.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.dev.common.IDataBindingListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.password.PayPasswordPopup;
import com.dev.common.popup.CompMysteryBoxesSuccessPopup;
import com.dev.common.popup.CustomPopup;
import com.dev.common.popup.ResalePopup;
import com.dev.common.popup.SuccessPopup;
import com.dev.common.util.LiveEventUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XEncryptionUtils;
import com.dev.common.util.XPopupManageUtils;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_box.BR;
import com.dev.lib_box.R;
import com.dev.lib_box.adapter.BlindBoxMultipleAdapter;
import com.dev.lib_box.databinding.ActivityBlindBoxHoldDetailsBinding;
import com.dev.lib_box.entity.BlindBoxMultipleEntity;
import com.dev.lib_box.entity.BlindBoxOpenBean;
import com.dev.lib_box.util.BlindBoxDataUtils;
import com.dev.lib_box.vm.BlindBoxViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.List;

@Route(path = "/lib_box/BlindBoxHoldDetailsActivity")
public class BlindBoxHoldDetailsActivity extends BaseActivity<ActivityBlindBoxHoldDetailsBinding, BlindBoxViewModel> implements IDataBindingListener {

    private BlindBoxMultipleAdapter boxDetailMultiAdapter;
    private String blindBoxId;
    private String blindBoxStatus;
    /**
     * Holds the most recent price popup so the password step can hide its keyboard and dismiss it
     * once the request returns.
     */
    private ResalePopup resalePopup;
    /**
     * Kept so success can hide the keyboard and dismiss the password popup before it shows the
     * result popup.
     */
    private PayPasswordPopup payPasswordPopup;
    /**
     * Price from the last detail load. It prefills the new-resale popup and stays null until the
     * first detail arrives.
     */
    private String curPrice;
    /**
     * Owned count from the last detail load. openSuccess reads it to choose between reloading and
     * closing the screen.
     */
    private String num = "0";
    /**
     * Recomputed on every detail load. The open button checks it before sending any open request.
     */
    private boolean isOpen;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_blind_box_hold_details;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.includeId.view)
                .statusBarDarkFont(true, 0.0f)
                .navigationBarColorInt(Color.TRANSPARENT)
                .init();
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
        // Both extras come from BlindBoxActivity's item click, and getStrEmpty is applied to them
        // here as well as by the sender.
        blindBoxId = XStringUtils.getStrEmpty(getIntent().getStringExtra("blind_box_id"));
        blindBoxStatus = XStringUtils.getStrEmpty(getIntent().getStringExtra("blind_box_status"));
    }

    @Override
    protected void initData() {
        binding.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        getBlindBoxHoldDetails();
    }

    private void getBlindBoxHoldDetails() {
        // Called again after a cancel, a resale or price change, and a partial open, so that the
        // list and buttons reflect the server state.
        viewModel.getBlindBoxHoldDetails(blindBoxId, blindBoxStatus).observe(this, blindBoxDetailBean -> {
            List<BlindBoxMultipleEntity> multipleEntities = BlindBoxDataUtils.getBlindBoxDetails(blindBoxDetailBean, MultipleTypesUtils.BLIND_BOX_TYPE_HOLD, "");
            boxDetailMultiAdapter.setList(multipleEntities);
            curPrice = XStringUtils.getStrEmpty(blindBoxDetailBean.getPrice());
            // The resale button needs both isResale equal to "1" and isCompareSize(ownNum, "0").
            // The open button needs only the second condition.
            binding.tvResale.setVisibility(XStringUtils.isEquals(blindBoxDetailBean.getIsResale(), "1") && XNumberUtils.isCompareSize(blindBoxDetailBean.getOwnNum(), "0") ? View.VISIBLE : View.GONE);
            binding.tvOpen.setVisibility(XNumberUtils.isCompareSize(blindBoxDetailBean.getOwnNum(), "0") ? View.VISIBLE : View.GONE);
            num = blindBoxDetailBean.getOwnNum();
            // 已过开启时间且已解锁时才可开启
            isOpen = TimeUtils.getNowMills() > TimeUtils.string2Millis(XStringUtils.getDefaultZeroNumber(blindBoxDetailBean.getOpenTime()), "yyyy-MM-dd HH:mm:ss") && XStringUtils.isEquals(blindBoxDetailBean.getOpenLock(), "1");
            // Only the colour and background reflect isOpen. The button stays clickable, and
            // onClick shows a toast instead of opening.
            binding.tvOpen.setTextColor(getColor(isOpen ? com.dev.common.R.color.color_FFFFFF : com.dev.common.R.color.color_B1BECA));
            binding.tvOpen.setBackgroundResource(isOpen ? com.dev.common.R.drawable.rectangle_solid_radius5_10 : com.dev.common.R.drawable.rectangle_solid_radius5_3);
        });
    }

    private void initAdapter() {
        boxDetailMultiAdapter = new BlindBoxMultipleAdapter();
        binding.recyclerView.setAdapter(boxDetailMultiAdapter);
        // Only these two views inside a row send child clicks to the listener below.
        boxDetailMultiAdapter.addChildClickViewIds(R.id.tv_btn, R.id.tv_btn2);
        boxDetailMultiAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child buttons act only on resale rows whose listing status is "1"; taps on any other
            // row are ignored.
            if (boxDetailMultiAdapter.getItemViewType(position) == MultipleTypesUtils.BLIND_BOX_RESALE && XStringUtils.isEquals(boxDetailMultiAdapter.getItem(position).getResaleListBean().getStatus(), "1")) {
                if (view.getId() == R.id.tv_btn) {//取消寄售
                    resaleCancel(XStringUtils.getStrEmpty(boxDetailMultiAdapter.getItem(position).getResaleListBean().getId()));
                } else if (view.getId() == R.id.tv_btn2) {//修改价格
                    resaleModifyPrice(XStringUtils.getStrEmpty(boxDetailMultiAdapter.getItem(position).getResaleListBean().getId()), XStringUtils.getStrEmpty(boxDetailMultiAdapter.getItem(position).getResaleListBean().getCurPrice()));
                }
            }
        });
        boxDetailMultiAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The row's view type picks the target screen. Collection rows pass collectionType 1,
            // and the resale-more row passes this box's id with resale_type 2.
            if (boxDetailMultiAdapter.getItemViewType(position) == MultipleTypesUtils.BLIND_BOX_COLLECTION) {//藏品详情
                ARouter.getInstance().build("/lib_home/CollectionDetailsActivity")
                        .withString("collectionId", XStringUtils.getStrEmpty(boxDetailMultiAdapter.getItem(position).getCollectionBean().getArtsId()))
                        .withInt("collectionType", 1)
                        .navigation(this);
            } else if (boxDetailMultiAdapter.getItemViewType(position) == MultipleTypesUtils.BLIND_BOX_RESALE_MORE) {//寄售记录
                ARouter.getInstance().build("/lib_nft/ConsignmentActivity").withString("blind_box_id", blindBoxId).withInt("resale_type", 2).navigation(this);
            } else if (boxDetailMultiAdapter.getItemViewType(position) == MultipleTypesUtils.BLIND_BOX_SERIES) {//专题详情
                ARouter.getInstance().build("/lib_hot/HotDetailsActivity").withString("hotId", XStringUtils.getStrEmpty(boxDetailMultiAdapter.getItem(position).getDetailsBean().getTheme().getThemeId())).navigation(this);
            }
        });
    }

    /**
     * 修改寄售价格
     */
    private void resaleModifyPrice(String resaleId, String price) {
        // The confirm lambda reads the resalePopup field. This statement assigns that field before
        // show(), so the callback sees this popup.
        resalePopup = (ResalePopup) new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .autoOpenSoftInput(true)
                .asCustom(new ResalePopup(this, price, "修改价格", "确认修改", newPrice -> {
                    KeyboardUtils.hideSoftInput(resalePopup);
                    // A non-empty resaleId sends password down the reprice branch.
                    password(resaleId, newPrice);
                }));
        resalePopup.show();
    }

    /**
     * 取消寄售
     */
    private void resaleCancel(String resaleId) {
        // The cancel request is sent only when the dialog is confirmed. Its result reloads the
        // detail and posts "update_resale".
        new XPopup.Builder(this).asCustom(new CustomPopup(this, "是否确定取消寄售？", getString(com.dev.common.R.string.cancel), getString(com.dev.common.R.string.confirm), () -> viewModel.getResaleCancel(resaleId).observe(this, commonBean -> {
            getBlindBoxHoldDetails();
            LiveEventUtils.post("update_resale");
        }))).show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == com.dev.common.R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_open) {//开启盲盒
            // The real-name check runs before the isOpen check, so an unverified user is sent to
            // authentication even when the box could be opened.
            if (!UserInfoUtils.isRealName()) {
                XToastUtils.show("请先实名认证");
                ARouter.getInstance().build("/lib_mine/AuthenticationActivity").navigation(this);
                return;
            }
            if (!isOpen) {
                XToastUtils.show(getString(com.dev.common.R.string.blind_box_not_opening_time));
                return;
            }
            // The open result goes to openSuccess, which shows the reveal popup.
            viewModel.getBlindBoxOpen(blindBoxId).observe(this, this::openSuccess);
        } else if (view.getId() == R.id.tv_resale) {//寄售
            if (!UserInfoUtils.isRealName()) {
                XToastUtils.show("请先实名认证");
                ARouter.getInstance().build("/lib_mine/AuthenticationActivity").navigation(this);
                return;
            }
            blindBoxResale();
        }
    }

    /**
     * 盲盒寄售
     */
    private void blindBoxResale() {
        // Same popup setup as resaleModifyPrice, but prefilled with curPrice from the last detail
        // load and using the popup's default texts.
        resalePopup = (ResalePopup) new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .autoOpenSoftInput(true)
                .asCustom(new ResalePopup(this, curPrice, newPrice -> {
                    KeyboardUtils.hideSoftInput(resalePopup);
                    // An empty resaleId selects the new-resale branch in password.
                    password("", newPrice);
                }));
        resalePopup.show();
    }


    @Override
    protected void initViewObservable() {

    }

    private void password(String resaleId, String price) {
        payPasswordPopup = (PayPasswordPopup) new XPopup.Builder(this)
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(false)
                .asCustom(new PayPasswordPopup(this, new PayPasswordPopup.OnPayPasswordClickListener() {
                    @Override
                    public void inputFinish(String pwd) {
                        // The password is RSA-encrypted before it is handed to either view-model
                        // request.
                        String oldPwd = XEncryptionUtils.encryptRSA2String(pwd);
                        if (!XStringUtils.isEmpty(resaleId)) {//修改价格
                            viewModel.getResaleModifyPrice(resaleId, price, oldPwd).observe(BlindBoxHoldDetailsActivity.this, commonBean -> {
                                // Closes the price popup that sits behind the password popup.
                                // success then closes the password popup itself.
                                if (resalePopup != null) {
                                    KeyboardUtils.hideSoftInput(resalePopup);
                                    resalePopup.dismiss();
                                }
                                LiveEventUtils.post("update_hold_blind_box");
                                // 4 marks a price change and 3 a new resale. success uses the
                                // value to choose the popup texts and passes it on to
                                // SuccessPopup.
                                success(4);
                            });
                        } else {
                            viewModel.getBlindBoxResale(blindBoxId, price, oldPwd).observe(BlindBoxHoldDetailsActivity.this, commonBean -> {
                                if (resalePopup != null) {
                                    KeyboardUtils.hideSoftInput(resalePopup);
                                    resalePopup.dismiss();
                                }
                                LiveEventUtils.post("update_hold_blind_box");
                                success(3);
                            });
                        }
                    }

                    @Override
                    public void forgetPwd() {
                        // Hands the reset-password flow to the shared popup helper and leaves the
                        // current popups open.
                        XPopupManageUtils.getResetPayPopup(BlindBoxHoldDetailsActivity.this);
                    }
                }));
        payPasswordPopup.show();
    }

    private void success(int type){
        if (payPasswordPopup != null) {
            KeyboardUtils.hideSoftInput(payPasswordPopup);
            payPasswordPopup.dismiss();
        }
        String title = "寄售已发起";
        String content = "您的寄售盲盒已上架，售出后可在【钱包】tab 查看您的寄售收入";
        // Any type other than 4 keeps the new-resale title and text.
        if(type == 4){//修改价格
            title = "价格已更新！";
            content = "您的寄售盲盒价格已更新，售出后可在【钱包】tab 查看您的寄售收入";
        }
        // Neither a back press nor an outside tap closes the result popup. Its callback reloads
        // the detail and posts "update_resale_list".
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .autoFocusEditText(false)
                .autoOpenSoftInput(false)
                .moveUpToKeyboard(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(new SuccessPopup(this, title, content, type, () -> {
                    getBlindBoxHoldDetails();
                    LiveEventUtils.post("update_resale_list");
                }))
                .show();
    }

    /**
     * 盲盒开启成功弹窗
     */
    private void openSuccess(BlindBoxOpenBean blindBoxOpenBean) {
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .asCustom(new CompMysteryBoxesSuccessPopup(this, "盲盒开启成功!", XStringUtils.getStrEmpty(blindBoxOpenBean.getTitle()), XUtils.getOssUrl(blindBoxOpenBean.getFrontPage()), XStringUtils.getStrEmpty(blindBoxOpenBean.getTime()), () -> {
                    // BlindBoxActivity observes this event, resets to page 1 and reloads its list.
                    LiveEventBus.get("blind_box_open_update").post("blind_box_open_update");
                    // num still holds the owned count from the detail load before this open, so
                    // the check looks at the count that existed before the box was consumed.
                    if (XNumberUtils.isCompareSize(num, "1")) {//未开启完成，重新获取数据
                        getBlindBoxHoldDetails();
                    } else {//开启完成，关闭页面
                        finish();
                    }
                })).show();
    }
}
