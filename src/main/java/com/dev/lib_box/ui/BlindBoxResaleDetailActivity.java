/*
 * Shows one blind box resale listing, whose id comes from the launching intent, as a two-column
 * staggered list, and runs its purchase flow. getBlindBoxResaleDetails fills the listing fields
 * and sets the buy button's state. onClick reads those fields, so a purchase depends on the
 * details having loaded. The flow runs real-name check, confirm popup, optional GeeTest check,
 * resaleCreateOrder and then PayPopup. Payment outcomes arrive through the popup listener or
 * through onActivityResult. Every outcome except a cancel from the popup ends in paySuccess or
 * update, and update posts refresh events and finishes the activity.
 */
package com.dev.lib_box.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dev.common.IDataBindingListener;
import com.dev.common.OnPaySuccessResultListener;
import com.dev.common.base.BaseActivity;
import com.dev.common.library.decoration.GridSpaceItemDecoration;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.gt.GTImpl;
import com.dev.common.module_sdk.sdpay.SdPayImpl;
import com.dev.common.module_sdk.umeng.UmImpl;
import com.dev.common.popup.PayPopup;
import com.dev.common.popup.ResaleConfirmOrderPopup;
import com.dev.common.popup.SuccessPopup;
import com.dev.common.util.LiveEventUtils;
import com.dev.common.util.MultipleTypesUtils;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XRecyclerviewUtils;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XTvUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_box.BR;
import com.dev.lib_box.R;
import com.dev.lib_box.adapter.BlindBoxMultipleAdapter;
import com.dev.lib_box.databinding.ActivityBlindBoxResaleDetailBinding;
import com.dev.lib_box.entity.BlindBoxMultipleEntity;
import com.dev.lib_box.util.BlindBoxDataUtils;
import com.dev.lib_box.vm.BlindBoxViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/lib_box/BlindBoxResaleDetailActivity")
public class BlindBoxResaleDetailActivity extends BaseActivity<ActivityBlindBoxResaleDetailBinding, BlindBoxViewModel> implements IDataBindingListener {
    private BlindBoxMultipleAdapter boxDetailMultiAdapter;
    /**
     * Listing fields filled from the details response and read later by onClick and
     * resaleCreateOrder.
     */
    private String blindBoxResaleId;
    private String sellerId;
    private String status;
    private String price;
    /**
     * Starts as "" so that no verification runs until a loaded response sets it to "1".
     */
    private String geeTest = "";
    /**
     * Kept as a field so that both the popup's own listener and onActivityResult can dismiss it.
     */
    private PayPopup payPopup;
    /**
     * Copied into the details bean before the list is built.
     */
    private String source;
    private ResaleConfirmOrderPopup resaleConfirmOrderPopup;
    private String imageUrl;
    private String name;
    private String purchaseNotes;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_blind_box_resale_detail;
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
        blindBoxResaleId = XStringUtils.getStrEmpty(getIntent().getStringExtra("blind_box_resale_id"));
        source = XStringUtils.getStrEmpty(getIntent().getStringExtra("SOURCE"));
    }

    @Override
    protected void initData() {
        binding.setListener(this);

        XRecyclerviewUtils.setStaggeredGrid(binding.recyclerView, 2);
        // Adds 10dp spacing between the two staggered columns.
        binding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(SizeUtils.dp2px(10), true));
        initAdapter();

        // Runs after initAdapter because the observer calls setList on the adapter.
        getBlindBoxResaleDetails();
    }

    private void getBlindBoxResaleDetails() {
        // Each emission rebuilds the whole list and the buy button. The same request runs again
        // after a payment cancel, so the button then shows the new status.
        viewModel.getBlindBoxResaleDetails(blindBoxResaleId).observe(this, blindBoxDetailsBean -> {
            blindBoxDetailsBean.setSource(source);
            List<BlindBoxMultipleEntity> entityList = BlindBoxDataUtils.getBlindBoxDetails(blindBoxDetailsBean, MultipleTypesUtils.BLIND_BOX_TYPE_RESALE, "");
            boxDetailMultiAdapter.setList(entityList);

            status = XStringUtils.getStrEmpty(blindBoxDetailsBean.getStatus());
            geeTest = XStringUtils.getStrEmpty(blindBoxDetailsBean.getResalePurchaseGeetest());
            sellerId = XStringUtils.getStrEmpty(blindBoxDetailsBean.getSellerId());
            imageUrl = XUtils.getOssUrl(blindBoxDetailsBean.getFrontPage());
            name = XStringUtils.getStrEmpty(blindBoxDetailsBean.getName());
            purchaseNotes = XStringUtils.getStrEmpty(blindBoxDetailsBean.getResalePurchaseNotice());
            // Status "1" shows an enabled button with the price. Status "2" shows a disabled
            // "payment confirming" label. Any other status hides the button. price is only
            // assigned in the "1" branch.
            if (XStringUtils.isEquals(status, "1")) {
                price = XNumberUtils.getCnyPrice(blindBoxDetailsBean.getPrice());
                binding.tvBuyNow.setText(String.format(getString(com.dev.common.R.string.buy_now_price), price));
                XTvUtils.isMaterialButton(binding.tvBuyNow, true);

                binding.tvBuyNow.setVisibility(View.VISIBLE);
            } else if (XStringUtils.isEquals(status, "2")) {
                binding.tvBuyNow.setText("订单支付确认中");
                XTvUtils.isMaterialButton(binding.tvBuyNow, false);

                binding.tvBuyNow.setVisibility(View.VISIBLE);
            } else {
                binding.tvBuyNow.setVisibility(View.GONE);
            }
        });
    }

    private void initAdapter() {
        boxDetailMultiAdapter = new BlindBoxMultipleAdapter();
        binding.recyclerView.setAdapter(boxDetailMultiAdapter);
        // Routes clicks by view type. Collection rows open collection details with collectionType
        // 1, and series rows open hot details by theme id. Other row types ignore the click.
        boxDetailMultiAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (boxDetailMultiAdapter.getItemViewType(position) == MultipleTypesUtils.BLIND_BOX_COLLECTION) {
                //藏品item
                ARouter.getInstance().build("/lib_home/CollectionDetailsActivity").withString("collectionId", XStringUtils.getStrEmpty(boxDetailMultiAdapter.getItem(position).getCollectionBean().getArtsId())).withInt("collectionType", 1).navigation(this);
            } else if (boxDetailMultiAdapter.getItemViewType(position) == MultipleTypesUtils.BLIND_BOX_SERIES) {
                //推荐正在热卖item
                ARouter.getInstance().build("/lib_hot/HotDetailsActivity").withString("hotId", XStringUtils.getStrEmpty(boxDetailMultiAdapter.getItem(position).getDetailsBean().getTheme().getThemeId())).navigation(this);
            }
        });
    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == com.dev.common.R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_buyNow) {
            // Guards run in order: real-name first, then the pending-payment status "2", before
            // any popup opens.
            if (!UserInfoUtils.isRealName()) {
                XToastUtils.show("请先实名认证");
                ARouter.getInstance().build("/lib_mine/AuthenticationActivity").navigation(this);
                return;
            }

            if (XStringUtils.isEquals(status, "2")) {
                XToastUtils.show("订单支付确认中");
                return;
            }

            resaleConfirmOrderPopup = (ResaleConfirmOrderPopup) new XPopup.Builder(this)
                    .enableDrag(false)
                    .asCustom(new ResaleConfirmOrderPopup(this, imageUrl, name, "", price, purchaseNotes, () -> {
                        // If the listing requires GeeTest, verification runs first and its token
                        // is passed to resaleCreateOrder; otherwise the order is created with an
                        // empty token.
                        if (XStringUtils.isEquals(geeTest, "1")) {
                            GTImpl.getInstance().gtVerify(this, this::resaleCreateOrder);
                        } else {
                            resaleCreateOrder("");
                        }
                    }))
                    .show();
        }
    }

    private void resaleCreateOrder(String verifyToken) {
        // For each order result, a "pay" analytics event is logged and a pay popup is shown. The
        // popup cannot be closed by back press or by touching outside it.
        viewModel.getResaleCreateOrder(blindBoxResaleId, sellerId, verifyToken).observe(this, orderCreateBean -> {
            Map<String, Object> map = new HashMap<>();
            map.put("type", "number");
            UmImpl.getInstance().onEventObject(this, "pay", map);

            //支付
            payPopup = (PayPopup) new XPopup.Builder(this).enableDrag(false)
                    .dismissOnBackPressed(false).dismissOnTouchOutside(false).moveUpToKeyboard(false)
                    .asCustom(new PayPopup(this,
                            XStringUtils.getStrEmpty(orderCreateBean.getOrderId()),
                            sellerId,
                            XStringUtils.getStrEmpty(orderCreateBean.getAmount()),
                            2,
                            0,
                            new OnPaySuccessResultListener() {
                                @Override
                                public void onResult() {
                                    // Closes the pay popup before the success popup appears.
                                    payPopup.dismiss();
                                    paySuccess();
                                }

                                @Override
                                public void onCancel() {
                                    // A cancel keeps the activity open, reloads the details to
                                    // refresh the button and posts the order-dot event.
                                    getBlindBoxResaleDetails();
                                    LiveEventUtils.post("update_order_dot");
                                }
                            })).show();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Results without extras are ignored. Request code 100 goes to
        // SdPayImpl; any other request reads the "pay_result" string.
        if (resultCode == -1 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (requestCode == 100) {
                SdPayImpl.getInstance().onActivityResult(requestCode, resultCode, data);
            } else {
                String pay_result = bundle.getString("pay_result");
                if (pay_result != null) {
                    // The comparison ignores case. "fail" and "cancel" both show a toast and then
                    // finish the activity through update. Any other value does nothing.
                    if (pay_result.equalsIgnoreCase("success")) {
                        //支付成功
                        if (payPopup != null) {
                            payPopup.dismiss();
                        }
                        paySuccess();
                    } else if (pay_result.equalsIgnoreCase("fail")) {
                        //支付失败
                        XToastUtils.show(getString(com.dev.common.R.string.payment_failed));
                        update();
                    } else if (pay_result.equalsIgnoreCase("cancel")) {
                        //取消支付
                        XToastUtils.show(getString(com.dev.common.R.string.cancel_payment));
                        update();
                    }
                }
            }
        }
    }

    private void paySuccess() {
        // The success popup can only be closed through its own callback, which calls update.
        new XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(new SuccessPopup(this,
                        "购买成功", "您的购买的盲盒已放入钱包内，可在【钱包】tab中查看", 1, () -> update()))
                .show();
    }

    private void update() {
        // Tells other screens to refresh the order dot and the resale list, then closes this
        // screen.
        LiveEventUtils.post("update_order_dot");
        LiveEventUtils.post("update_resale_list");
        finish();
    }
}
