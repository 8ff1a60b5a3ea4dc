/*
 * Shows the details of an NFT collection item as a multi-type list and runs the owner's gift and
 * consignment flows, plus cancelling or repricing an open consignment. A details request fills the
 * list and sets the shared state the flows read: numberSize, selectNumber and curPrice. Each flow
 * is a chain of popups: an optional number picker, then phone or price entry, then the pay
 * password. Their references are kept in fields so the success handler can close the whole chain.
 * After a successful request, success shows a result popup that either finishes the screen or
 * reloads the details.
 */
package com.dev.lib_nft.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dev.common.IDataBindingListener;
import com.dev.common.adapter.CollectionMultipleAdapter;
import com.dev.common.base.BaseActivity;
import com.dev.common.entity.CollectionMultipleEntity;
import com.dev.common.entity.CommonBean;
import com.dev.common.entity.NftCollectionDetailsBean;
import com.dev.common.library.utils.XNumberUtils;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.password.PayPasswordPopup;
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
import com.dev.lib_nft.BR;
import com.dev.lib_nft.NftDataUtils;
import com.dev.lib_nft.R;
import com.dev.lib_nft.databinding.ActivityNftCollectionDetailsBinding;
import com.dev.lib_nft.popup.CollectionGiveNumberPopup;
import com.dev.lib_nft.popup.CollectionResaleNumberPopup;
import com.dev.lib_nft.popup.NftGiveAwayPhonePopup;
import com.dev.lib_nft.vm.NftViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.List;

@Route(path = "/lib_nft/NftCollectionDetailsActivity")
public class NftCollectionDetailsActivity extends BaseActivity<ActivityNftCollectionDetailsBinding, NftViewModel> implements IDataBindingListener {
    private CollectionMultipleAdapter collectionMultipleAdapter;
    private String collectionId;
    /**
     * Count of numbers derived from tokenId. It stays 0 until the details arrive, and while it is
     * 0 the gift and consignment buttons do nothing.
     */
    private int numberSize = 0;//编号数量
    /**
     * Number sent with gift and consignment requests. It is set from tokenId when there is exactly
     * one number, otherwise by the picker popup's callback.
     */
    private String selectNumber;//选择的编号
    /**
     * Recipient phone from the gift popup, used both in the gift request and in the success
     * message.
     */
    private String phoneNumber;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_nft_collection_details;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.included.view).statusBarDarkFont(true, 0.0f)
                .navigationBarColorInt(0x000000).init();
    }

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected void initParam() {
        collectionId = getIntent().getStringExtra("collectionId");
    }

    @Override
    protected void initData() {
        binding.setListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        // Loads the details once at start; the same call is repeated after a cancel or a non-gift
        // success to refresh the list.
        getNonOriginalArtworkDetails(collectionId);
    }

    private void getNonOriginalArtworkDetails(String collectionId) {
        // The observer sets button visibility and the number state before replacing the list, so
        // the click handlers work from the same data the screen shows.
        viewModel.getNonOriginalArtworkDetails(collectionId).observe(this, new Observer<NftCollectionDetailsBean>() {
            @Override
            public void onChanged(NftCollectionDetailsBean bean) {
                // The gift button shows only when transferLock is "1" and the owned count passes
                // isCompareSize against "0"; otherwise it is GONE and takes no space.
                binding.tvGiveAway.setVisibility((XStringUtils.isEquals(bean.getTransferLock(), "1") && XNumberUtils.isCompareSize(bean.getOwnNum(), "0"))?View.VISIBLE:View.GONE);
                binding.tvConsignment.setVisibility((XStringUtils.isEquals(bean.getIsResale(), "1") && XNumberUtils.isCompareSize(bean.getOwnNum(), "0"))?View.VISIBLE:View.GONE);//0是不可以寄售，1是可以寄售
                // Example: a tokenId yielding one number sets selectNumber directly and the flows
                // skip the picker. With more numbers, selectNumber keeps whatever the picker last
                // chose, or null before any pick.
                numberSize = XUtils.getCollNumberSize(bean.getTokenId());
                if (numberSize == 1) {
                    selectNumber = XStringUtils.getStrEmpty(bean.getTokenId());
                }
                // Kept as the starting price shown in the new-consignment price popup.
                curPrice=XStringUtils.getStrEmpty(bean.getCurPrice());
                // NftDataUtils turns the bean into the typed rows the adapter renders.
                List<CollectionMultipleEntity> data = NftDataUtils.getNftCollectionDetails(bean);
                collectionMultipleAdapter.setList(data);
            }
        });
    }


    @Override
    protected void initViewObservable() {

    }

    private void initAdapter() {
        collectionMultipleAdapter = new CollectionMultipleAdapter();
        binding.recyclerView.setAdapter(collectionMultipleAdapter);


        // Only these child views report child clicks. The handler below checks the row type first
        // and then the view id.
        collectionMultipleAdapter.addChildClickViewIds(com.dev.common.R.id.iv_copy, com.dev.common.R.id.tv_contractAddress, com.dev.common.R.id.tv_btn, com.dev.common.R.id.tv_btn2);
        collectionMultipleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Contract address row: the copy icon and the address text both pass the hash link to
            // XUtils.getCopy.
            if (collectionMultipleAdapter.getItemViewType(position) == MultipleTypesUtils.COLLECTION_ISSUE2) {//合约地址
                if (view.getId() == com.dev.common.R.id.iv_copy || view.getId() == com.dev.common.R.id.tv_contractAddress) {
                    XUtils.getCopy(this, XStringUtils.getStrEmpty(collectionMultipleAdapter.getItem(position).getNftCollectionDetailsBean().getHashLink()));
                }
            } else if (collectionMultipleAdapter.getItemViewType(position) == MultipleTypesUtils.COLLECTION_RESALE) {
                // Actions run only on rows with status "1"; taps on the buttons of rows in any
                // other status have no effect.
                if(XStringUtils.isEquals(collectionMultipleAdapter.getItem(position).getResaleListBean().getStatus(),"1")) {
                    //1待审核 2交易中（审核通过） 3审核驳回 4成功 5流拍 6取消
                    if (view.getId() == R.id.tv_btn) {//取消挂卖
                        consignmentCancel(XStringUtils.getStrEmpty(collectionMultipleAdapter.getItem(position).getResaleListBean().getId()));
                    } else if (view.getId() == R.id.tv_btn2) {//修改价格
                        modifyPrice(XStringUtils.getStrEmpty(collectionMultipleAdapter.getItem(position).getResaleListBean().getId()), XStringUtils.getStrEmpty(collectionMultipleAdapter.getItem(position).getResaleListBean().getCurPrice()));
                    }
                }
            }
        });
        // Row taps: the view-more row opens the consignment list with resale_type 1, so that
        // screen uses this collectionId. The image row previews the OSS image without a download
        // button.
        collectionMultipleAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (collectionMultipleAdapter.getItemViewType(position) == MultipleTypesUtils.COLLECTION_RESALE_MORE) {//查看全部订单跳转
                ARouter.getInstance().build("/lib_nft/ConsignmentActivity").withString("collectionId", collectionId).withInt("resale_type", 1).navigation(this);
            } else if (collectionMultipleAdapter.getItemViewType(position) == MultipleTypesUtils.COLLECTION_DETAILS_IMAGE) {//凭证预览
                ImagePreview.getInstance().setContext(this).setIndex(0).setImage(XUtils.getOssUrl(collectionMultipleAdapter.getItem(position).getContent())).setShowDownButton(false).start();
            }
            // Checked on its own rather than in the else chain above; the series row opens the
            // theme's hot details page.
            if (collectionMultipleAdapter.getItemViewType(position) == MultipleTypesUtils.COLLECTION_SERIES) {
                ARouter.getInstance().build("/lib_hot/HotDetailsActivity").withString("hotId", XStringUtils.getStrEmpty(collectionMultipleAdapter.getItem(position).getNftCollectionDetailsBean().getTheme().getThemeId())).navigation(this);
            }
        });
    }

    //修改寄售价
    private void modifyPrice(String id, String price) {
        // Shows the price popup prefilled with the current price and, on confirm, opens the pay
        // password popup. The entered password is RSA-encrypted and sent with the new price
        // through the three-argument overload. The price popup stays open until that request
        // succeeds.
        resalePopup = (ResalePopup) new XPopup.Builder(this).dismissOnBackPressed(false).moveUpToKeyboard(false).enableDrag(true).autoOpenSoftInput(true).asCustom(new ResalePopup(this, price, "修改价格", "确认修改", payPrice -> {
            payPasswordPopup = (PayPasswordPopup) new XPopup.Builder(this)
                    .asCustom(new PayPasswordPopup(NftCollectionDetailsActivity.this, new PayPasswordPopup.OnPayPasswordClickListener() {
                        @Override
                        public void inputFinish(String psw) {
                            String resultRSA2 = XEncryptionUtils.encryptRSA2String(psw);
                            modifyPrice(id, payPrice, resultRSA2);
                        }

                        @Override
                        public void forgetPwd() {
                            XPopupManageUtils.getResetPayPopup(NftCollectionDetailsActivity.this);
                        }
                    })).show();
        })).show();
    }

    //修改价格确定
    private void modifyPrice(String id, String payPrice, String psw) {
        // On success the price popup is closed here, and success(4) closes the password popup and
        // shows the updated-price message.
        viewModel.getConsignmentModifyPrice(id, payPrice, psw).observe(this, new Observer<CommonBean>() {
            @Override
            public void onChanged(CommonBean bean) {
                if (resalePopup != null) {
                    KeyboardUtils.hideSoftInput(resalePopup);
                    resalePopup.dismiss();
                }
                success(4);
            }
        });
    }

    //寄售取消
    private void consignmentCancel(String id) {
        // A confirm dialog comes first, and the cancel request runs only on confirm. On its result
        // the details reload, which rebuilds the resale rows, and update_resale is posted through
        // LiveEventUtils.
        new XPopup.Builder(this)
                .asCustom(new CustomPopup(this, "是否确定取消寄售？", getString(com.dev.common.R.string.cancel), getString(com.dev.common.R.string.confirm), () -> {
                    viewModel.getConsignmentCancel(id).observe(this, new Observer<CommonBean>() {
                        @Override
                        public void onChanged(CommonBean bean) {
                            getNonOriginalArtworkDetails(collectionId);
                            LiveEventUtils.post("update_resale");
                        }
                    });
                })).show();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == com.dev.common.R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_giveAway) {//NFT转赠中心
            // Gifting needs real-name verification; without it a toast shows and the
            // authentication screen opens instead.
            if (!UserInfoUtils.isRealName()) {
                XToastUtils.show("请先实名认证");
                ARouter.getInstance().build("/lib_mine/AuthenticationActivity").navigation(this);
                return;
            }
            // With one number the phone popup opens directly. With several, the number picker
            // comes first, and its callback stores the choice before continuing.
            if (numberSize > 0) {
                if (numberSize == 1) {
                    giveAwayPhone();
                } else {
                    collectionGiveNumberPopup = (CollectionGiveNumberPopup) new XPopup.Builder(this).enableDrag(false).moveUpToKeyboard(false).dismissOnBackPressed(false).dismissOnTouchOutside(false).autoFocusEditText(false).setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onClickOutside(BasePopupView popupView) {
                            // The keyboard is hidden first and the dismiss is delayed by 200 ms,
                            // so the keyboard closes before the popup goes away.
                            KeyboardUtils.hideSoftInput(collectionGiveNumberPopup);
                            popupView.postDelayed(() -> collectionGiveNumberPopup.dismiss(), 200);
                        }
                    }).asCustom(new CollectionGiveNumberPopup(this, collectionId, viewModel, numberPrice -> {
                        selectNumber = numberPrice;
                        KeyboardUtils.hideSoftInput(collectionGiveNumberPopup);
                        giveAwayPhone();
                    })).show();
                }
            }
        } else if (v.getId() == R.id.tv_consignment) {//NFT寄售中心
            // Same real-name gate and number branching as the gift button, but leading to the
            // price popup instead of the phone popup.
            if (!UserInfoUtils.isRealName()) {
                XToastUtils.show("请先实名认证");
                ARouter.getInstance().build("/lib_mine/AuthenticationActivity").navigation(this);
                return;
            }
            if (numberSize > 0) {
                if (numberSize == 1) {
                    getInitiateConsignment();
                } else {
                    resaleNumberPopup = (CollectionResaleNumberPopup) new XPopup.Builder(this).enableDrag(false).moveUpToKeyboard(false).dismissOnBackPressed(false).dismissOnTouchOutside(false).autoFocusEditText(false).setPopupCallback(new SimpleCallback() {
                        @Override
                        public void onClickOutside(BasePopupView popupView) {
                            KeyboardUtils.hideSoftInput(resaleNumberPopup);
                            popupView.postDelayed(() -> resaleNumberPopup.dismiss(), 200);
                        }
                    }).asCustom(new CollectionResaleNumberPopup(this, collectionId, viewModel, numberPrice -> {
                        selectNumber = numberPrice;
                        KeyboardUtils.hideSoftInput(resaleNumberPopup);
                        getInitiateConsignment();
                    })).show();
                }
            }
        }
    }

    //转赠 转赠手机号
    private void giveAwayPhone() {
        // The phone popup stays open behind the password popup and is dismissed only after the
        // gift request succeeds.
        nftGiveAwayPhonePopup = (NftGiveAwayPhonePopup) new XPopup.Builder(this).enableDrag(true)
                .dismissOnBackPressed(false).moveUpToKeyboard(false).autoOpenSoftInput(true).asCustom(new NftGiveAwayPhonePopup(this, pnum -> {
                    phoneNumber = pnum;
                    KeyboardUtils.hideSoftInput(nftGiveAwayPhonePopup);
                    giveAwayPassword();
                })).show();
    }

    //转赠 支付密码
    private void giveAwayPassword() {
        payPasswordPopup = (PayPasswordPopup) new XPopup.Builder(this)
                .asCustom(new PayPasswordPopup(NftCollectionDetailsActivity.this, new PayPasswordPopup.OnPayPasswordClickListener() {
                    @Override
                    public void inputFinish(String psw) {
                        // The gift request uses the collection id, the number chosen earlier, the
                        // stored phone number and the entered password.
                        viewModel.getCollectionGiveAway(collectionId, selectNumber, phoneNumber, psw).observe(NftCollectionDetailsActivity.this, new Observer<CommonBean>() {
                            @Override
                            public void onChanged(CommonBean bean) {
                                // The picker exists only when there were several numbers, hence
                                // the null checks before closing each popup of the chain.
                                if (collectionGiveNumberPopup != null) {
                                    KeyboardUtils.hideSoftInput(collectionGiveNumberPopup);
                                    collectionGiveNumberPopup.dismiss();
                                }
                                if (nftGiveAwayPhonePopup != null) {
                                    KeyboardUtils.hideSoftInput(nftGiveAwayPhonePopup);
                                    nftGiveAwayPhonePopup.dismiss();
                                }
                                // Posts update_non_original on the LiveEventBus before the result
                                // popup; the consignment flow posts the same key.
                                LiveEventBus.get("update_non_original").post("update_non_original");
                                success(2);
                            }
                        });
                    }

                    @Override
                    public void forgetPwd() {
                        XPopupManageUtils.getResetPayPopup(NftCollectionDetailsActivity.this);
                    }
                })).show();
    }

    //发起寄售 获取价格
    private void getInitiateConsignment() {
        // Prefills the price popup with curPrice from the last details load. On confirm only the
        // keyboard is hidden, and the popup stays open until the request succeeds.
        resalePopup = (ResalePopup) new XPopup.Builder(this).dismissOnBackPressed(false).moveUpToKeyboard(false).enableDrag(true).autoOpenSoftInput(true).asCustom(new ResalePopup(this, curPrice, payPrice -> {
            if(resalePopup!=null) {
                KeyboardUtils.hideSoftInput(resalePopup);
            }
            getInitiateConsignmentPassword(payPrice);
        })).show();
    }

    //发起寄售 获取支付密码
    private void getInitiateConsignmentPassword(String payPrice) {
        // Autofocus and soft input are off for this password popup, unlike the one in the price
        // change flow.
        payPasswordPopup = (PayPasswordPopup) new XPopup.Builder(this).autoFocusEditText(false).autoOpenSoftInput(false).moveUpToKeyboard(false)
                .asCustom(new PayPasswordPopup(NftCollectionDetailsActivity.this, new PayPasswordPopup.OnPayPasswordClickListener() {
                    @Override
                    public void inputFinish(String psw) {
                        // The password is RSA-encrypted before it is sent with the collection id,
                        // the chosen number and the price.
                        String resultRSA2 = XEncryptionUtils.encryptRSA2String(psw);
                        viewModel.getInitiateConsignment(collectionId, selectNumber, payPrice, resultRSA2).observe(NftCollectionDetailsActivity.this, new Observer<CommonBean>() {
                            @Override
                            public void onChanged(CommonBean bean) {
                                // Closes the picker and price popups; success(3) then closes the
                                // password popup.
                                if (resaleNumberPopup != null) {
                                    KeyboardUtils.hideSoftInput(resaleNumberPopup);
                                    resaleNumberPopup.dismiss();
                                }
                                if (resalePopup != null) {
                                    KeyboardUtils.hideSoftInput(resalePopup);
                                    resalePopup.dismiss();
                                }
                                LiveEventBus.get("update_non_original").post("update_non_original");
                                success(3);
                            }
                        });
                    }

                    @Override
                    public void forgetPwd() {
                        XPopupManageUtils.getResetPayPopup(NftCollectionDetailsActivity.this);
                    }
                })).show();
    }

    /**
     * Popup references are kept across the chains so success handlers can close earlier popups;
     * each field holds the last instance shown.
     */
    private ResalePopup resalePopup;
    /**
     * Current price from the details, used as the default for a new consignment.
     */
    private String curPrice;
    //寄售
    private CollectionResaleNumberPopup resaleNumberPopup;
    //转赠
    private CollectionGiveNumberPopup collectionGiveNumberPopup;

    private PayPasswordPopup payPasswordPopup;//支付密码弹框
    private NftGiveAwayPhonePopup nftGiveAwayPhonePopup;


    /**
     * The type selects the message: 4 for a price update, 2 for a delivered gift with the stored
     * phone number, and anything else the consignment-started text (3 in practice). Closing the
     * password popup first leaves only the result popup on screen.
     */
    private void success(int type) {//2转赠成功 3寄售发起 4价格修改
        if (payPasswordPopup != null) {
            KeyboardUtils.hideSoftInput(payPasswordPopup);
            payPasswordPopup.dismiss();
        }
        String title = "";
        String content = "";
        if (type == 4) {
            title = "价格已更新！";
            content = "您的寄售藏品价格已更新，售出后可在【钱包】tab 查看您的寄售收入";
        } else if (type == 2) {
            title = "转赠已送达";
            content = "您的转赠藏品已成功送达至手机号\n【" + phoneNumber + "】";
        } else {
            title = "寄售已发起";
            content = "您的寄售NFT藏品已上架，售出后可在【钱包】tab 查看您的寄售收入";
        }
        new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).autoFocusEditText(false)
                .autoOpenSoftInput(false).moveUpToKeyboard(false).popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(new SuccessPopup(this, title, content, type, () -> {
                    // After a gift the screen finishes; after a consignment or a price change it
                    // reloads the details and posts update_resale_list.
                    boolean isTrue = type == 2;
                    if (isTrue) {
                        finish();
                    } else {
                        getNonOriginalArtworkDetails(collectionId);
                        LiveEventUtils.post("update_resale_list");
                    }
                })).show();
    }
}
