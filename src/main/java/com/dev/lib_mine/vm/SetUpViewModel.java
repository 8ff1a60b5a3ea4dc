/*
 * Sends account-settings requests and hands each result to the UI through LiveData. The requests
 * cover file upload, avatar, nickname, phone number change, verification codes, password change
 * and reset, version check, and WeChat binding. Each method builds a request body from its
 * arguments, runs the call through loading() and getResultData, and registers it with
 * addSubscribe. It sets the returned LiveData on success or calls getFailure on error. The two
 * code-request methods also read five captcha fields from a JSON string and add them to the body.
 */
package com.dev.lib_mine.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dev.common.api.ApiService;
import com.dev.common.base.BaseViewModel;
import com.dev.common.base.XSchedulers;
import com.dev.common.entity.CommonBean;
import com.dev.common.entity.NewVersionBean;
import com.dev.common.entity.UploadFileBean;
import com.dev.common.entity.UserInfoBean;
import com.dev.common.entity.VCodeBean;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.api.MineApiService;

import java.util.HashMap;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SetUpViewModel extends BaseViewModel {

    public SetUpViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Uploads a multipart file part through the common ApiService, not MineApiService. The result
     * is an UploadFileBean.
     */
    public MutableLiveData<UploadFileBean> getUploadFile(MultipartBody.Part file) {
        MutableLiveData<UploadFileBean> mutableLiveData = new MutableLiveData<>();
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class)
                .getUploadFile(file)
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));
        return mutableLiveData;
    }

    /**
     * Updates the avatar. It sends headPortrait as a string, not a file, under that same key.
     */
    public MutableLiveData<CommonBean> getUploadHead(String headPortrait) {
        MutableLiveData<CommonBean> mutableLiveData = new MutableLiveData<>();
        HashMap map = new HashMap();
        map.put("headPortrait", headPortrait);
        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getUpdateHead(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;
    }

    /**
     * Changes the nickname; the updated user is returned as a UserInfoBean.
     */
    public MutableLiveData<UserInfoBean> getChangeNickName(String nickname) {
        MutableLiveData<UserInfoBean> mutableLiveData = new MutableLiveData<>();
        HashMap map = new HashMap();
        map.put("nickname", nickname);

        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getChangNickName(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;
    }

    /**
     * Requests a code for changing the phone number. rawResult is a JSON string of captcha
     * results; its fields are added to the body beside the phone. For rawResult
     * {"captcha_id":"a","lot_number":"b","pass_token":"c","gen_time":"d","captcha_output":"e"},
     * the body holds phone plus those five keys.
     */
    public MutableLiveData<VCodeBean> getChangePhoneCode(String phone, String rawResult) {
        MutableLiveData<VCodeBean> mutableLiveData = new MutableLiveData<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);

        // If XStringUtils.isEmpty reports rawResult as empty, parsing is skipped, and the request
        // goes out with only the phone.
        if (!XStringUtils.isEmpty(rawResult)) {
            try {
                // getString throws JSONException when a key is missing. All five values are read
                // before any is put into the map. So if one key is missing, none of the captcha
                // fields is added, and the request is still sent with only the phone.
                JSONObject jsonObject = new JSONObject(rawResult);
                String captcha_id = XStringUtils.getStrEmpty(jsonObject.getString("captcha_id"));
                String lot_number = XStringUtils.getStrEmpty(jsonObject.getString("lot_number"));
                String pass_token = XStringUtils.getStrEmpty(jsonObject.getString("pass_token"));
                String gen_time = XStringUtils.getStrEmpty(jsonObject.getString("gen_time"));
                String captcha_output = XStringUtils.getStrEmpty(jsonObject.getString("captcha_output"));

                map.put("captcha_id", captcha_id);
                map.put("lot_number", lot_number);
                map.put("pass_token", pass_token);
                map.put("gen_time", gen_time);
                map.put("captcha_output", captcha_output);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The code is requested from the common getRegisterCode endpoint, not from MineApiService.
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class)
                .getRegisterCode(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;

    }

    /**
     * Submits the new phone number with the received code and its phoneCodeId. The updated user is
     * returned.
     */
    public MutableLiveData<UserInfoBean> getChangePhone(String phone, String code, String phoneCodeId) {
        MutableLiveData<UserInfoBean> mutableLiveData = new MutableLiveData<>();
        HashMap map = new HashMap();
        map.put("phone", phone);
        map.put("phoneCodeId", phoneCodeId);
        map.put("code", code);

        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getChangePhone(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;

    }

    /**
     * Same captcha handling as getChangePhoneCode, but the request goes to getVerificationCode. A
     * missing captcha key likewise leaves the body with only the phone.
     */
    public MutableLiveData<VCodeBean> getSendVerificationCode(String phone, String rawResult) {
        MutableLiveData<VCodeBean> mutableLiveData = new MutableLiveData<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);

        if (!XStringUtils.isEmpty(rawResult)) {
            try {
                JSONObject jsonObject = new JSONObject(rawResult);
                String captcha_id = XStringUtils.getStrEmpty(jsonObject.getString("captcha_id"));
                String lot_number = XStringUtils.getStrEmpty(jsonObject.getString("lot_number"));
                String pass_token = XStringUtils.getStrEmpty(jsonObject.getString("pass_token"));
                String gen_time = XStringUtils.getStrEmpty(jsonObject.getString("gen_time"));
                String captcha_output = XStringUtils.getStrEmpty(jsonObject.getString("captcha_output"));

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
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));
        return mutableLiveData;

    }

    /**
     * Changes the login password. The new password is sent under "password", not "newPassword",
     * together with the old password and the code pair.
     */
    public MutableLiveData<CommonBean> changePassword(String oldPassword, String newPassword, String code, String phoneCodeId) {
        MutableLiveData<CommonBean> mutableLiveData = new MutableLiveData<>();
        HashMap map = new HashMap();
        map.put("oldPassword", oldPassword);
        map.put("password", newPassword);
        map.put("phoneCodeId", phoneCodeId);
        map.put("code", code);

        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getChangeLoginPwd(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;

    }

    /**
     * Resets the login password by phone and code. No old password is sent; the new one goes under
     * "password".
     */
    public MutableLiveData<CommonBean> getResetLoginPwd(String phone, String code, String newPassword, String phoneCodeId) {
        MutableLiveData<CommonBean> mutableLiveData = new MutableLiveData<>();
        HashMap map = new HashMap();
        map.put("phone", phone);
        map.put("phoneCodeId", phoneCodeId);
        map.put("code", code);
        map.put("password", newPassword);
        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getRestLoginPwd(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));
        return mutableLiveData;
    }

    /**
     * Asks for the newest version for the platform given by the fixed string "android".
     */
    public MutableLiveData<NewVersionBean> getNewVersion() {
        MutableLiveData<NewVersionBean> mutableLiveData = new MutableLiveData<>();

        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class)
                .getNewVersion("android")
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;
    }

    /**
     * Binds a WeChat account by its openid.
     */
    public MutableLiveData<CommonBean> getBindingWechat(String openid) {
        MutableLiveData<CommonBean> mutableLiveData = new MutableLiveData<>();
        HashMap map = new HashMap();
        map.put("openid", openid);

        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getBindingWechat(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;
    }

    /**
     * Unbinds WeChat; the request takes no parameters.
     */
    public MutableLiveData<CommonBean> getUnBindingWechat() {
        MutableLiveData<CommonBean> mutableLiveData = new MutableLiveData<>();

        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getUnBindingWechat()
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;
    }
}
