/*
 * Submits the user's real-name identity check. The two bound form fields must both hold text. The
 * user id, hash, name and id card number are then sent as text/plain parts, plus five captcha
 * parts when captcha result JSON is supplied. The response is pushed into the shared liveData
 * field, which the page observes directly or through getLiveData; failures go to the base class's
 * getFailure.
 */
package com.dev.lib_mine.vm;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dev.common.R;
import com.dev.common.base.BaseViewModel;
import com.dev.common.base.XSchedulers;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.AppGlobal;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XToastUtils;
import com.dev.lib_mine.api.MineApiService;
import com.dev.lib_mine.entity.VerifiedBean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationViewModel extends BaseViewModel {
    /**
     * Two-way bound inputs that start empty, so the checks in getAuthentication block any
     * submission until the user types.
     */
    public ObservableField<String> realName = new ObservableField<>("");
    public ObservableField<String> idCardNumber = new ObservableField<>("");
    /**
     * One instance for the model's lifetime, so every submission, with or without captcha, reports
     * to the same observer.
     */
    public MutableLiveData<VerifiedBean> liveData = new MutableLiveData<>();


    public AuthenticationViewModel(Application application) {
        super(application);
    }

    public void getAuthentication(String captchaStr) {

        // Only the first missing field is toasted, and no request is sent until both are filled.
        if (XStringUtils.isEmpty(realName.get())) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.please_enter_real_name));
            return;
        }

        if (XStringUtils.isEmpty(idCardNumber.get())) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.please_enter_id_card_number));
            return;
        }

        MediaType mediaType = MediaType.parse("text/plain");

        RequestBody rUsrId = RequestBody.create(UserInfoUtils.getUsrId(), mediaType);
        RequestBody rUsrHash = RequestBody.create(UserInfoUtils.getUsrHash(), mediaType);
        RequestBody rRealName = RequestBody.create(realName.get(), mediaType);
        RequestBody rIdCardNumber = RequestBody.create(idCardNumber.get(), mediaType);

        // A non-empty captchaStr must be a JSON object carrying captcha_id, lot_number,
        // pass_token, gen_time and captcha_output; getString throws JSONException when any key is
        // absent.
        if (!XStringUtils.isEmpty(captchaStr)) {
            try {
                JSONObject jsonObject = new JSONObject(captchaStr);
                String captcha_id = XStringUtils.getStrEmpty(jsonObject.getString("captcha_id"));
                String lot_number = XStringUtils.getStrEmpty(jsonObject.getString("lot_number"));
                String pass_token = XStringUtils.getStrEmpty(jsonObject.getString("pass_token"));
                String gen_time = XStringUtils.getStrEmpty(jsonObject.getString("gen_time"));
                String captcha_output = XStringUtils.getStrEmpty(jsonObject.getString("captcha_output"));

                RequestBody rCaptchaId = RequestBody.create(captcha_id, mediaType);
                RequestBody rLotNumber = RequestBody.create(lot_number, mediaType);
                RequestBody rPassToken = RequestBody.create(pass_token, mediaType);
                RequestBody rGenTime = RequestBody.create(gen_time, mediaType);
                RequestBody rCaptchaOutput = RequestBody.create(captcha_output, mediaType);
                addSubscribe(
                        AppNetworkApi.getInstance().getApiService(MineApiService.class).
                                getAuthentication(rUsrId, rUsrHash, rRealName, rIdCardNumber, rCaptchaId, rLotNumber, rPassToken, rGenTime, rCaptchaOutput)
                                .compose(loading())
                                .compose(XSchedulers.getResultData())
                                .subscribe(liveData::setValue, this::getFailure)
                );
            } catch (JSONException e) {
                // On malformed or incomplete captcha JSON the exception is only printed: no
                // request is made, no toast is shown and liveData keeps its old value.
                e.printStackTrace();
            }
        } else {
            // With no captcha data, the four-part overload of the endpoint is called.
            addSubscribe(
                    AppNetworkApi.getInstance().getApiService(MineApiService.class).
                            getAuthentication(rUsrId, rUsrHash, rRealName, rIdCardNumber)
                            .compose(loading())
                            .compose(XSchedulers.getResultData())
                            .subscribe(liveData::setValue, this::getFailure)
            );
        }

    }

    public MutableLiveData<VerifiedBean> getLiveData() {
        return liveData;
    }
}
