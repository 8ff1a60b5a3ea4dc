/*
 * Shows the details of one resale listing, named by the "consignmentId" intent extra, and leads
 * the user through buying it. initData loads the detail through MarketViewModel, and the observer
 * fills the multi-type list and caches the status, seller, display fields, price and verification
 * flag that the buy flow reads later. Tapping buy checks real-name status, opens a confirm-order
 * popup, optionally runs GeeTest verification, creates the order and then opens a PayPopup.
 * Payment results arrive either through the popup listener or through onActivityResult.
 */
package com.dev.module_market.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.IDataBindingListener;
import com.dev.common.OnPaySuccessResultListener;
import com.dev.common.adapter.CollectionMultipleAdapter;
import com.dev.common.base.BaseActivity;
import com.dev.common.entity.CollectionMultipleEntity;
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
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XTvUtils;
import com.dev.common.util.XUtils;
import com.dev.module_market.BR;
import com.dev.module_market.MarketDataUtils;
import com.dev.module_market.R;
import com.dev.module_market.databinding.ActivityConsignmentDetailBinding;
import com.dev.module_market.vm.MarketViewModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/module_market/ConsignmentDetailActivity")
public class ConsignmentDetailActivity extends BaseActivity<ActivityConsignmentDetailBinding, MarketViewModel> implements IDataBindingListener {

    private PayPopup payPopup;
    private ResaleConfirmOrderPopup resaleConfirmOrderPopup;
    private CollectionMultipleAdapter collectionMultipleAdapter;
    private String consignmentId;
    private String sellerId;
    private String status;
    /**
     * Holds the listing's purchase-verification flag; the value "1" makes the confirm step run
     * GTImpl verification first. It defaults to empty, so buying before the detail has loaded
     * skips verification.
     */
    private String geeTest = "";
    private String imageUrl;
    private String name;
    private String number;
    private String purchaseNotes;
    /**
     * Set only when the status is "1", so for other statuses it keeps its earlier value or stays
     * null.
     */
    private String price;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_consignment_detail;
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
        consignmentId = XStringUtils.getStrEmpty(getIntent().getStringExtra("consignmentId"));
    }

    @Override
    protected void initData() {
        binding.setListener(this);
        viewModel.shareImg.set(com.dev.common.R.drawable.ic_more);
        viewModel.collectImg.set(com.dev.common.R.drawable.icon_collect);
        viewModel.isCollect.set(false);
        viewModel.isShare.set(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before getConsignmentDetail runs, because its observer calls
        // setList on it.
        initAdapter();
        getConsignmentDetail();
    }

    private void initAdapter() {
        collectionMultipleAdapter = new CollectionMultipleAdapter();
        binding.recyclerView.setAdapter(collectionMultipleAdapter);
        collectionMultipleAdapter.addChildClickViewIds(com.dev.common.R.id.iv_copy, com.dev.common.R.id.tv_contractAddress);
        collectionMultipleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child clicks are handled only for COLLECTION_ISSUE3 rows, where both the copy icon
            // and the contract address copy the item's hash link.
            if (collectionMultipleAdapter.getItemViewType(position) == MultipleTypesUtils.COLLECTION_ISSUE3) {
                if (view.getId() == com.dev.common.R.id.iv_copy || view.getId() == com.dev.common.R.id.tv_contractAddress) {
                    XUtils.getCopy(this, XStringUtils.getStrEmpty(collectionMultipleAdapter.getItem(position).getResaleDetailBean().getHashLink()));
                }
            }
        });
        collectionMultipleAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Series rows open the theme's detail page. Image rows open a full-screen preview of
            // the row content, starting at index 0 with the download button hidden.
            if (collectionMultipleAdapter.getItemViewType(position) == MultipleTypesUtils.COLLECTION_SERIES) {
                ARouter.getInstance().build("/lib_hot/HotDetailsActivity").withString("hotId", XStringUtils.getStrEmpty(collectionMultipleAdapter.getItem(position).getResaleDetailBean().getTheme().getThemeId())).navigation(this);
            } else if (collectionMultipleAdapter.getItemViewType(position) == MultipleTypesUtils.COLLECTION_DETAILS_IMAGE) {
                ImagePreview.getInstance().setContext(this).setIndex(0).setImage(XUtils.getOssUrl(collectionMultipleAdapter.getItem(position).getContent())).setShowDownButton(false).start();
            }
        });
    }

    private void getConsignmentDetail() {
        // Each emission replaces the list and all cached fields, so calling this again after a
        // cancelled payment refreshes the button from the latest status.
        viewModel.getConsignmentDetail(consignmentId).observe(this, consignmentDetailBean -> {
            List<CollectionMultipleEntity> resaleList = MarketDataUtils.getConsignmentDetailMulti(consignmentDetailBean);
            geeTest = XStringUtils.getStrEmpty(consignmentDetailBean.getResalePurchaseGeetest());
            collectionMultipleAdapter.setList(resaleList);
            status = XStringUtils.getStrEmpty(consignmentDetailBean.getStatus());
            sellerId = XStringUtils.getStrEmpty(consignmentDetailBean.getSellerId());
            imageUrl = XUtils.getOssUrl(consignmentDetailBean.getImagesStr());
            name = XStringUtils.getStrEmpty(consignmentDetailBean.getTitle());
            number = XStringUtils.replaceStringBefore(consignmentDetailBean.getTokenId());
            purchaseNotes = XStringUtils.getStrEmpty(consignmentDetailBean.getResalePurchaseNotice());
            // Status "1" shows the buy button with the formatted price and passes true to
            // isMaterialButton. Status "2" shows a payment-confirming message and passes false.
            // Any other status hides the button.
            if (XStringUtils.isEquals(status, "1")) {
                price = XNumberUtils.getCnyPrice(consignmentDetailBean.getPrice());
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

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == com.dev.common.R.id.iv_back) {
            finish();
        } else if (viewId == R.id.tv_buyNow) {
            // A user without real-name verification is sent to the authentication page, and no
            // order popup opens.
            if (!UserInfoUtils.isRealName()) {
                XToastUtils.show("请先实名认证");
                ARouter.getInstance().build("/lib_mine/AuthenticationActivity").navigation(this);
                return;
            }
            // Status is checked again here because the button stays visible while the status is
            // "2".
            if (XStringUtils.isEquals(status, "2")) {
                XToastUtils.show("订单支付确认中");
                return;
            }
            resaleConfirmOrderPopup = (ResaleConfirmOrderPopup) new XPopup.Builder(this)
                    .enableDrag(false)
                    .asCustom(new ResaleConfirmOrderPopup(this, imageUrl, name, number, price, purchaseNotes, () -> {
                        if (XStringUtils.isEquals(geeTest, "1")) {
                            GTImpl.getInstance().gtVerify(this, this::resaleCreateOrder);
                        } else {
                            resaleCreateOrder("");
                        }
                    })).show();

        }
    }

    private void resaleCreateOrder(String geeTest) {
        // On success the "pay" analytics event is sent, and the confirm popup is replaced by a
        // PayPopup that cannot be closed by the back button or by outside taps. The user therefore
        // has to finish or cancel payment inside it.
        viewModel.getResaleCreateOrder(consignmentId, sellerId, geeTest).observe(this, payBean -> {
            Map<String, Object> map = new HashMap<>();
            map.put("type", "number");
            UmImpl.getInstance().onEventObject(this, "pay", map);
            if (resaleConfirmOrderPopup != null) {
                resaleConfirmOrderPopup.dismiss();
            }
            payPopup = (PayPopup) new XPopup.Builder(this)
                    .enableDrag(false)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .moveUpToKeyboard(false)
                    .asCustom(new PayPopup(this, XStringUtils.getStrEmpty(payBean.getOrderId()), sellerId, XStringUtils.getStrEmpty(payBean.getAmount()), 2, 0, new OnPaySuccessResultListener() {
                        @Override
                        public void onResult() {
                            payPopup.dismiss();
                            paySuccess();
                        }

                        @Override
                        public void onCancel() {
                            // A cancel keeps this screen open and reloads the detail so the button
                            // shows the current listing status. It also posts the resale-list and
                            // order-dot refresh events for any observers.
                            LiveEventUtils.post("update_resale_list");
                            LiveEventUtils.post("update_order_dot");
                            getConsignmentDetail();
                        }
                    }))
                    .show();
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Any other result, or a result without data or extras, is
        // ignored.
        if (resultCode != -1 || data == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            return;
        }
        // Request code 100 is passed to SdPayImpl. Other requests are read from a "pay_result"
        // extra, matched against success, fail or cancel ignoring case, and any other value does
        // nothing.
        if (requestCode == 100) {
            SdPayImpl.getInstance().onActivityResult(requestCode, resultCode, data);
        } else {
            String payResult = bundle.getString("pay_result");
            if (payResult != null) {
                if (payResult.equalsIgnoreCase("success")) {
                    if (payPopup != null) {
                        payPopup.dismiss();
                    }
                    // This is the same path PayPopup.onResult takes, so both routes show the
                    // success popup.
                    paySuccess();
                } else if (payResult.equalsIgnoreCase("fail")) {
                    XToastUtils.show(getString(com.dev.common.R.string.payment_failed));
                    // Failure and cancel here post the refresh events and close the screen, unlike
                    // PayPopup's onCancel, which reloads and stays open.
                    update();
                } else if (payResult.equalsIgnoreCase("cancel")) {
                    XToastUtils.show(getString(com.dev.common.R.string.cancel_payment));
                    update();
                }
            }

        }
    }

    private void paySuccess() {
        // The success popup cannot be dismissed by back or outside taps. Its callback runs update,
        // which posts the refresh events and finishes the activity.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(new SuccessPopup(this, "购买成功", "您的购买的藏品已放入钱包内，可在【钱包】tab中查看", 1, this::update))
                .show();
    }

    private void update() {
        LiveEventUtils.post("update_order_dot");
        LiveEventUtils.post("update_resale_list");
        finish();
    }

    @Override
    protected void initViewObservable() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases GTImpl's verification state when this screen is destroyed.
        GTImpl.getInstance().gtDestroy();
    }
}
