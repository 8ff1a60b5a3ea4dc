/*
 * Shows the user's bound bank card in a bottom sheet and unbinds it once a phone verification code
 * is confirmed. onCreate fetches the bind info, which fills the read-only fields and stores phone
 * and cardInfoId. The get-code button runs a captcha check, requests a code for phone and stores
 * the returned phoneCodeId. Confirm sends cardInfoId, phoneCodeId and the typed code; on success
 * it posts wallet and bank-card update events and clears the stored card. Each network request is
 * tracked in mCompositeDisposable, which onDestroy clears along with the countdown.
 */
package com.dev.lib_mine.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dev.common.api.ApiService;
import com.dev.common.base.XSchedulers;
import com.dev.common.entity.BankCardBindInfoBean;
import com.dev.common.entity.CommonBean;
import com.dev.common.entity.VCodeBean;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.http.XException;
import com.dev.common.library.utils.XCountDown;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.module_sdk.gt.GTImpl;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XETBlindBanCard;
import com.dev.common.util.XETUnBlindBanCard;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ViewConstructor")
public class UnbindBankCardPopup extends BottomPopupView implements View.OnClickListener, Consumer<Disposable> {

    private TextView tv_bankCardNumber, tv_identityNumber, tv_realName, tv_phoneNumber, tv_getVerificationCode;
    private EditText et_verificationCode;
    /**
     * cardInfoId and phone come from the bind-info response. phoneCodeId stays null until a code
     * is sent, and confirm refuses to submit before then.
     */
    private String cardInfoId, phoneCodeId, phone;

    public UnbindBankCardPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_unblind_bank_crad;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 80% of screen height, e.g. 1920 px on a 2400 px screen.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.8f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_bankCardNumber = findViewById(R.id.tv_bankCardNumber);
        tv_identityNumber = findViewById(R.id.tv_identityNumber);
        tv_realName = findViewById(R.id.tv_realName);
        tv_phoneNumber = findViewById(R.id.tv_phoneNumber);
        et_verificationCode = findViewById(R.id.et_verificationCode);
        tv_getVerificationCode = findViewById(R.id.tv_getVerificationCode);
        ImageView iv_close = findViewById(R.id.iv_close);
        TextView tv_confirm = findViewById(R.id.tv_confirm);
        iv_close.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_getVerificationCode.setOnClickListener(this);

        XETUnBlindBanCard.isUnBlindBanCard(tv_confirm, et_verificationCode);

        // Starts the fetch as soon as the views are bound. Until it returns, phone and cardInfoId
        // are null, and later requests pass them through getStrEmpty.
        bankCardBindInfo();
    }

    private void bankCardBindInfo() {
        // Shows a loading indicator while running and unwraps the result with
        // XSchedulers.getResultData. Failures go to XException.requestHandle and leave the fields
        // unchanged.
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class)
                .getBankCardBindInfo()
                .compose(XUtils.loading(getContext()))
                .compose(XSchedulers.getResultData())
                .subscribe(new Consumer<BankCardBindInfoBean>() {
                    @Override
                    public void accept(BankCardBindInfoBean bean) throws Throwable {
                        tv_bankCardNumber.setText(XStringUtils.getStrEmpty(bean.getCardNo()));
                        tv_identityNumber.setText(XStringUtils.getStrEmpty(bean.getCertificateNo()));
                        tv_realName.setText(XStringUtils.getStrEmpty(bean.getUsername()));
                        // phone is kept for the code request, and cardInfoId identifies the card
                        // in the unbind request.
                        phone = XStringUtils.getStrEmpty(bean.getPhone());
                        tv_phoneNumber.setText(phone);
                        cardInfoId = XStringUtils.getStrEmpty(bean.getId());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        XException.requestHandle(getContext(), throwable);
                    }
                }));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            // Hides the keyboard first, then runs dismissal and onCancel 200 ms later.
            KeyboardUtils.hideSoftInput(view);
            view.postDelayed(() -> {
                dismiss();
                onCancel();
            }, 200);
        } else if (id == R.id.tv_confirm) {
            // Needs both a typed code and a phoneCodeId from a successful code request. If
            // phoneCodeId is missing, the user is asked to resend.
            if (XStringUtils.isEmpty(et_verificationCode.getText().toString())) {
                XToastUtils.show("请输入验证码");
                return;
            }
            if (XStringUtils.isEmpty(phoneCodeId)) {
                XToastUtils.show(getContext().getString(com.dev.common.R.string.verification_code_resend));
                return;
            }

            // Request body carries the card id, the id of the sent code and the code itself.
            Map<String, String> map = new HashMap<>();
            map.put("id", XStringUtils.getStrEmpty(cardInfoId));
            map.put("phoneCodeId", phoneCodeId);
            map.put("code", et_verificationCode.getText().toString());
            addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class)
                    .getUnbindBankCard(XUtils.getRequestBody(map))
                    .compose(XUtils.loading(getContext()))
                    .compose(XSchedulers.getResultData())
                    .subscribe(new Consumer<CommonBean>() {
                        @Override
                        public void accept(CommonBean bean) throws Throwable {
                            // The success work runs through dismissWith, so it happens once the
                            // sheet has closed. The countdown stops, two bus events go out and the
                            // stored userBankCard value is cleared.
                            dismissWith(() -> {
                                onCancel();
                                LiveEventBus.get("update_module_wallet").post("update_module_wallet");
                                LiveEventBus.get("update_bind_bank_card").post("");
                                UserInfoUtils.enCodeString("userBankCard", "");
                            });
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Throwable {
                            XException.requestHandle(getContext(), throwable);
                        }
                    }));
        } else if (id == R.id.tv_getVerificationCode) {
            // The captcha check runs first, and its result string is handed to verificationCode.
            GTImpl.getInstance().gtVerify(getContext(), this::verificationCode);
        }
    }

    /**
     * Builds the code request from phone plus five captcha fields parsed from verifyResult. All
     * getString calls come before any put, so an empty result or a JSON missing any field sends
     * phone alone; parse errors are only logged. On success the button starts a 60-second
     * countdown and phoneCodeId is replaced, so confirm always uses the latest code's id.
     */
    private void verificationCode(String verifyResult) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", XStringUtils.getStrEmpty(phone));
        if (!XStringUtils.isEmpty(verifyResult)) {
            try {
                JSONObject verifyResultJSONObject = new JSONObject(verifyResult);
                String captcha_id = XStringUtils.getStrEmpty(verifyResultJSONObject.getString("captcha_id"));
                String lot_number = XStringUtils.getStrEmpty(verifyResultJSONObject.getString("lot_number"));
                String pass_token = XStringUtils.getStrEmpty(verifyResultJSONObject.getString("pass_token"));
                String gen_time = XStringUtils.getStrEmpty(verifyResultJSONObject.getString("gen_time"));
                String captcha_output = XStringUtils.getStrEmpty(verifyResultJSONObject.getString("captcha_output"));
                map.put("captcha_id", captcha_id);
                map.put("lot_number", lot_number);
                map.put("pass_token", pass_token);
                map.put("gen_time", gen_time);
                map.put("captcha_output", captcha_output);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class)
                .getVerificationCode(XUtils.getRequestBody(map))
                .compose(XUtils.loading(getContext()))
                .compose(XSchedulers.getResultData())
                .subscribe(new Consumer<VCodeBean>() {
                    @Override
                    public void accept(VCodeBean bean) throws Throwable {
                        XToastUtils.show(getContext().getString(com.dev.common.R.string.verification_code_sent_successfully));
                        XCountDown.setVCode(tv_getVerificationCode, 60);
                        phoneCodeId = XStringUtils.getStrEmpty(bean.getPhoneCodeId());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        XException.requestHandle(getContext(), throwable);
                    }
                }));
    }

    /**
     * Clearing disposes pending requests so their callbacks do not run after destruction. onCancel
     * runs here as well, so it may run a second time after a close or a successful unbind.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        onCancel();
    }

    /**
     * Shared cleanup for close, successful unbind and destruction: stops the countdown started by
     * a code request and calls XETBlindBanCard.onCancel.
     */
    private void onCancel() {
        XCountDown.timerClose();
        XETBlindBanCard.onCancel();
    }

    /**
     * Created lazily by addSubscribe. It is only cleared, never disposed, so later subscriptions
     * can still be added to it.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Consumer<Disposable> hook: each call clears every tracked subscription, cancelling any
     * request in flight.
     */
    @Override
    public void accept(Disposable disposable) throws Throwable {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * All three network requests in this class are registered here so that onDestroy can cancel
     * them.
     */
    public void addSubscribe(Disposable subscription) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(subscription);
    }

}
