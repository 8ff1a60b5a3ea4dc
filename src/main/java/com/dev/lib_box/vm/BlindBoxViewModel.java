/*
 * Sends the blind-box network requests and hands their results to the UI through LiveData. Each
 * method builds a parameter map, turns it into a body with XUtils.getRequestBody, and calls either
 * BoxApiService or the common ApiService from AppNetworkApi. The call then goes through loading()
 * and XSchedulers.getResultData(), and the subscription is passed to addSubscribe. Three calls
 * write into long-lived public LiveData fields that the getters also return. The other calls
 * create a new LiveData on each call and return it, so a caller must observe that returned
 * instance.
 */
package com.dev.lib_box.vm;

import android.app.Application;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dev.common.api.ApiService;
import com.dev.common.base.BaseViewModel;
import com.dev.common.base.XSchedulers;
import com.dev.common.entity.BlindBoxBean;
import com.dev.common.entity.CommonBean;
import com.dev.common.entity.CreateOrderBean;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_box.api.BoxApiService;
import com.dev.lib_box.entity.BlindBoxCreateOrderBean;
import com.dev.lib_box.entity.BlindBoxDetailsBean;
import com.dev.lib_box.entity.BlindBoxOpenBean;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 盲盒
 */
public class BlindBoxViewModel extends BaseViewModel {

    public BlindBoxViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Holds the result of getBlindBox. setValue replaces the previous list, so a later page
     * overwrites an earlier one here instead of being appended to it.
     */
    public MutableLiveData<List<BlindBoxBean>> blindBoxLiveData = new MutableLiveData<>();
    /**
     * Only getBlindBoxSaleDetails writes to this field. The hold-details and resale-details calls
     * use their own local LiveData, so observers of this field never see their results.
     */
    public MutableLiveData<BlindBoxDetailsBean> blindBoxDetailsLiveData = new MutableLiveData<>();
    /**
     * Only getBlindBoxCreateOrder writes to this field. Each successful order replaces the
     * previous value.
     */
    public MutableLiveData<BlindBoxCreateOrderBean> blindBoxCreateOrderLiveData = new MutableLiveData<>();
    public ObservableField<Boolean> isEnd = new ObservableField<>();
    public ObservableField<Integer> shareImg = new ObservableField<>();
    public ObservableField<Integer> collectImg = new ObservableField<>();
    public ObservableField<Boolean> isShare = new ObservableField<>();
    public ObservableField<Boolean> isCollect = new ObservableField<>();

    /**
     * Requests one page of boxes with status fixed at 0 and 20 items per page. For example,
     * pageNum 3 sends pageNo 3 and pageSize 20. The caller chooses the page numbering.
     */
    public void getBlindBox(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", 0);
        map.put("pageNo", pageNum);
        map.put("pageSize", 20);
        // loading() is composed before XSchedulers.getResultData(). A successful value goes to
        // blindBoxLiveData through setValue, and any error goes to getFailure.
        addSubscribe(AppNetworkApi.getInstance().getApiService(BoxApiService.class)
                .getBlindBox(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(blindBoxLiveData::setValue, this::getFailure));
    }

    /**
     * Sends id and status exactly as the caller passes them, both as strings.
     */
    public void getBlindBoxSaleDetails(String id, String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", status);
        addSubscribe(AppNetworkApi.getInstance().getApiService(BoxApiService.class)
                .getBlindBoxDetailsV2(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(blindBoxDetailsLiveData::setValue, this::getFailure));

    }

    /**
     * Returns the same instance as the public field, so observing either one gives the same
     * updates.
     */
    public MutableLiveData<List<BlindBoxBean>> getBlindBoxLiveData() {
        return blindBoxLiveData;
    }

    /**
     * count is sent under the key "num". couponIds is added only when XStringUtils.isEmpty says
     * couponId has content, so a blank coupon leaves the key out of the request entirely.
     */
    public void getBlindBoxCreateOrder(String id, String count, String couponId) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("num", count);
        if (!XStringUtils.isEmpty(couponId)){
            map.put("couponIds", couponId);
        }
        addSubscribe(AppNetworkApi.getInstance().getApiService(BoxApiService.class)
                .getBlindBoxCreateOrder(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(blindBoxCreateOrderLiveData::setValue, this::getFailure));

    }

    public MutableLiveData<BlindBoxDetailsBean> getBlindBoxDetailsLiveData() {
        return blindBoxDetailsLiveData;
    }

    public MutableLiveData<BlindBoxCreateOrderBean> getBlindBoxCreateOrderLiveData() {
        return blindBoxCreateOrderLiveData;
    }

    /**
     * 开盲盒
     */
    public MutableLiveData<BlindBoxOpenBean> getBlindBoxOpen(String nftId) {
        // A new LiveData is created on every call, so two opens give two separate instances. A
        // result reaches only whoever observes the instance this call returned.
        MutableLiveData<BlindBoxOpenBean> boxOpenBeanMutableLiveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        // nftId is sent under the key "id", not under a key named after nft.
        map.put("id", nftId);
        addSubscribe(AppNetworkApi.getInstance().getApiService(BoxApiService.class)
                .getBlindBoxOpen(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(boxOpenBeanMutableLiveData::setValue, this::getFailure));
        return boxOpenBeanMutableLiveData;
    }

    /**
     * 获取持有详情
     */
    public MutableLiveData<BlindBoxDetailsBean> getBlindBoxHoldDetails(String id, String status) {
        // This local variable shadows the field of the same name. The hold-details result
        // therefore never reaches getBlindBoxDetailsLiveData observers; it reaches only the
        // returned instance.
        MutableLiveData<BlindBoxDetailsBean> blindBoxDetailsLiveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("status", status);
        addSubscribe(AppNetworkApi.getInstance().getApiService(BoxApiService.class)
                .getBlindBoxHoldDetailsV2(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(blindBoxDetailsLiveData::setValue, this::getFailure));
        return blindBoxDetailsLiveData;
    }

    /**
     * 获取寄售详情
     */
    public MutableLiveData<BlindBoxDetailsBean> getBlindBoxResaleDetails(String id) {
        // This local variable also shadows the shared field, so resale details are delivered only
        // through the returned instance.
        MutableLiveData<BlindBoxDetailsBean> blindBoxDetailsLiveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        addSubscribe(AppNetworkApi.getInstance().getApiService(BoxApiService.class)
                .getBlindBoxResaleDetailsV2(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(blindBoxDetailsLiveData::setValue, this::getFailure));
        return blindBoxDetailsLiveData;
    }

    /**
     * 盲盒寄售
     *
     * @param nftId    盲盒id
     * @param price    价格
     * @param password 密码
     */
    public MutableLiveData<CommonBean> getBlindBoxResale(String nftId, String price, String password) {
        MutableLiveData<CommonBean> commonBeanMutableLiveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        // The box id goes under "mysteryBoxId" here, while the other calls use "id". price and
        // password are passed through as strings without any checks.
        map.put("mysteryBoxId", nftId);
        map.put("price", price);
        map.put("password", password);
        addSubscribe(AppNetworkApi.getInstance().getApiService(BoxApiService.class)
                .getBlindBoxResale(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(commonBeanMutableLiveData::setValue, this::getFailure));
        return commonBeanMutableLiveData;
    }
    /**
     * 取消寄卖
     *
     * @param sffId id
     */
    public MutableLiveData<CommonBean> getResaleCancel(String sffId) {
        MutableLiveData<CommonBean> commonBeanMutableLiveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("id", sffId);
        // Unlike the box calls above, this one uses the common ApiService instead of
        // BoxApiService.
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class)
                .getResaleCancel(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(commonBeanMutableLiveData::setValue, this::getFailure));
        return commonBeanMutableLiveData;
    }
    /**
     * 修改寄售价格
     *
     * @param nftId    id
     * @param price    价格
     * @param password 密码
     */
    public MutableLiveData<CommonBean> getResaleModifyPrice(String nftId, String price, String password) {
        MutableLiveData<CommonBean> commonBeanMutableLiveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        // The modify-price call keys the item as "id", while the listing call above keys it as
        // "mysteryBoxId".
        map.put("id", nftId);
        map.put("price", price);
        map.put("password", password);
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class)
                .getResaleModifyPrice(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(commonBeanMutableLiveData::setValue, this::getFailure));
        return commonBeanMutableLiveData;
    }
    /**
     * 寄售购买
     *
     * @param captchaResult 验证码结果 JSON
     */
    public MutableLiveData<CreateOrderBean> getResaleCreateOrder(String id, String sellerId, String captchaResult) {
        MutableLiveData<CreateOrderBean> createOrderBeanMutableLiveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("sellerId", sellerId);
        // The five captcha fields are added only when captchaResult has content. Otherwise only id
        // and sellerId are sent.
        if (!XStringUtils.isEmpty(captchaResult)){
            try {
                JSONObject object = new JSONObject(captchaResult);
                // getString throws JSONException when a key is missing. All five reads happen
                // before any put, so a single missing key leaves all five captcha fields out of
                // the map.
                String captcha_id = XStringUtils.getStrEmpty(object.getString("captcha_id"));
                String lot_number = XStringUtils.getStrEmpty(object.getString("lot_number"));
                String pass_token = XStringUtils.getStrEmpty(object.getString("pass_token"));
                String gen_time = XStringUtils.getStrEmpty(object.getString("gen_time"));
                String captcha_output = XStringUtils.getStrEmpty(object.getString("captcha_output"));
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
                .getResaleCreateOrder(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(createOrderBeanMutableLiveData::setValue, this::getFailure));
        return createOrderBeanMutableLiveData;
    }

    /**
     * 设置提醒
     */
    public MutableLiveData<Boolean> setReminder(String id) {
        // Uses android.util.ArrayMap. userId is read from UserInfoUtils.getUsrId() at call time
        // and sent along with sellCalId.
        Map<String, Object> map = new ArrayMap<>();
        map.put("sellCalId", id);
        map.put("userId", UserInfoUtils.getUsrId());
        MutableLiveData<Boolean> booleanMutableLiveData = new MutableLiveData<>();
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class)
                .setReminder(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(booleanMutableLiveData::setValue, this::getFailure));
        return booleanMutableLiveData;
    }

    /**
     * 报名抽签，失败时不做处理
     */
    public MutableLiveData<Boolean> signUpDraw(String id) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("sellCalId", id);
        map.put("userId", UserInfoUtils.getUsrId());
        MutableLiveData<Boolean> booleanMutableLiveData = new MutableLiveData<>();
        // Goes through loading() like every other call, but its errors go to the empty consumer
        // below and not to getFailure.
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class)
                .signUpDraw(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(booleanMutableLiveData::setValue, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                }));
        return booleanMutableLiveData;
    }
}
