/*
 * Builds the network requests behind the "mine" and wallet screens and hands each result to the UI
 * through LiveData. Every public method follows one pattern: create a MutableLiveData, build an
 * RxJava chain on a MineApiService call, register it with addSubscribe, and return the LiveData
 * right away, before the request finishes. On success the value is set on the LiveData; on error
 * the chain calls getFailure instead, and the LiveData gets no value. The two merge methods and
 * getWalletMerge zip several requests into one combined bean, so the UI receives a single update
 * only after every source has answered.
 */
package com.dev.lib_mine.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dev.common.base.BaseViewModel;
import com.dev.common.base.XSchedulers;
import com.dev.common.bean.ResponseGetMyCollectBean;
import com.dev.common.bean.SDCanPayBean;
import com.dev.common.bean.WalletBottomTabBean;
import com.dev.common.entity.ALiPayAuthBean;
import com.dev.common.entity.AliPayBean;
import com.dev.common.entity.BaseResponse;
import com.dev.common.entity.CommonBean;
import com.dev.common.entity.CreateOrderBean;
import com.dev.common.entity.NftNonOriginalBean;
import com.dev.common.entity.PayOrderInfo;
import com.dev.common.entity.PaymentBean;
import com.dev.common.entity.SDInfoBean;
import com.dev.common.entity.WeChatPayBean;
import com.dev.common.entity.YBPayBean;
import com.dev.common.entity.YBPayInfoBean;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_mine.api.MineApiService;
import com.dev.lib_mine.entity.MineBean;
import com.dev.lib_mine.entity.MineMergeBean;
import com.dev.lib_mine.entity.WalletBean;
import com.dev.lib_mine.entity.WalletMergeBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each call returns a new MutableLiveData, so a caller must observe the instance returned by that
 * call; an observer of an earlier instance never sees the result of a later request.
 */
public class MineViewModel extends BaseViewModel {

    public MineViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Runs five requests at once: profile, non-original items for the given page, YB pay, SD pay
     * info and wallet tabs. It joins them into one MineMergeBean. If any one of them fails, the
     * whole merge fails and the LiveData stays empty.
     */
    public MutableLiveData<MineMergeBean> getMineMerge(int pageNo) {
        MutableLiveData<MineMergeBean> liveData = new MutableLiveData<>();
        // getResultData turns each response into its bare data type, such as MineBean. Each source
        // gets its own IO subscription and main-thread delivery, so the five calls run side by
        // side.
        Observable<MineBean> observable1 = AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getMineData(XUtils.getRequestBody(new HashMap<>()))
                .compose(XSchedulers.getResultData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // The body for pageNo 2 is {"pageNo":2,"pageSize":50}; the page size is fixed at 50 here
        // and in the other paged requests.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 50);
        Observable<NftNonOriginalBean> observable2 = AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getNftNonOriginal(XUtils.getRequestBody(map))
                .compose(XSchedulers.getResultData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Observable<YBPayBean> observable3 = AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getYBPay(XUtils.getRequestBody(new HashMap<>()))
                .compose(XSchedulers.getResultData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Observable<SDInfoBean> observable4 = AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getSDPayInfo()
                .compose(XSchedulers.getResultData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Observable<List<WalletBottomTabBean>> observable5 = AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getWalletTab()
                .compose(XSchedulers.getResultData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // The sources deliver on the main thread, so setValue is called on the thread LiveData
        // requires for it.
        Consumer<MineMergeBean> consumer = new Consumer<MineMergeBean>() {
            @Override
            public void accept(MineMergeBean bean) throws Throwable {
                liveData.setValue(bean);
            }
        };

        // zip waits until each of the five sources has emitted before it calls the combiner. The
        // arguments arrive in the order of the sources: observable1 first, observable5 last. An
        // error from any source ends the zip and goes to getFailure.
        addSubscribe(Observable.zip(observable1, observable2, observable3,observable4,observable5,
                (mineBean, nftNonOriginalBean,ybPayBean,sdInfoBean, walletbottomTtabBean) -> {
                    MineMergeBean bean = new MineMergeBean();
                    bean.setMineBean(mineBean);
                    // From the non-original response only the arts list is kept. Any other fields
                    // of NftNonOriginalBean are dropped.
                    bean.setNonOriginalBeans(nftNonOriginalBean.getArtsList());
                    bean.setYbPayBean(ybPayBean);
                    bean.setSdInfoBean(sdInfoBean);
                    bean.setTabBeanList(walletbottomTtabBean);
                    return bean;
                }).compose(loading())
                .subscribe(consumer, this::getFailure));
        return liveData;
    }

    /**
     * Same five requests as getMineMerge, but it keeps the BaseResponse wrappers and tolerates a
     * failed SD pay info call. When that call fails, the merge still completes without an
     * SdInfoBean instead of ending in getFailure.
     */
    public MutableLiveData<MineMergeBean> getMineMerge2(int pageNo) {
        MutableLiveData<MineMergeBean> liveData = new MutableLiveData<>();
        // getResultData2 keeps the BaseResponse wrapper, unlike getResultData. The combiner below
        // must therefore unwrap each value with getData().
        Observable<BaseResponse<MineBean>> observable1 = AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getMineData(XUtils.getRequestBody(new HashMap<>()))
                .compose(XSchedulers.getResultData2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 50);
        Observable<BaseResponse<NftNonOriginalBean>> observable2 = AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getNftNonOriginal(XUtils.getRequestBody(map))
                .compose(XSchedulers.getResultData2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Observable<BaseResponse<YBPayBean>> observable3 = AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getYBPay(XUtils.getRequestBody(new HashMap<>()))
                .compose(XSchedulers.getResultData2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // A failed SD pay info request falls back to an empty response so the merge still completes
        Observable<BaseResponse<SDInfoBean>> observable4 = AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getSDPayInfo()
                .compose(XSchedulers.getResultData2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Function<Throwable, BaseResponse<SDInfoBean>>() {
                    @Override
                    public BaseResponse<SDInfoBean> apply(Throwable throwable) throws Throwable {
                        BaseResponse<SDInfoBean> baseResponse = new BaseResponse<>();
                        baseResponse.setCode("200");
                        baseResponse.setCode("操作成功");
                        baseResponse.setData(null);
                        return baseResponse;
                    }
                });

        Observable<BaseResponse<List<WalletBottomTabBean>>> observable5 = AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getWalletTab()
                .compose(XSchedulers.getResultData2())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Consumer<MineMergeBean> consumer = new Consumer<MineMergeBean>() {
            @Override
            public void accept(MineMergeBean bean) throws Throwable {
                liveData.setValue(bean);
            }
        };

        // The combiner unwraps the five responses in source order. Any exception thrown inside it
        // is routed to getFailure, just like a source error.
        addSubscribe(Observable.zip(observable1, observable2, observable3, observable4, observable5, (response1, response2, response3, response4, response5) -> {
                    MineMergeBean mineMergeBean = new MineMergeBean();
                    MineBean mineBean = response1.getData();
                    NftNonOriginalBean nftNonOriginalBean = response2.getData();
                    YBPayBean ybPayBean = response3.getData();
                    SDInfoBean sdInfoBean = response4.getData();
                    List<WalletBottomTabBean> bottomTabBeans = response5.getData();

                    mineMergeBean.setMineBean(mineBean);
                    // getArtsList is called on the unwrapped data. If response2 carried null data,
                    // this line throws, and the merge ends in getFailure.
                    mineMergeBean.setNonOriginalBeans(nftNonOriginalBean.getArtsList());
                    mineMergeBean.setYbPayBean(ybPayBean);
                    // sdInfoBean is null when the fallback response from observable4 was used.
                    // Skipping the setter then leaves the bean's SD info field at whatever
                    // MineMergeBean holds by default.
                    if (sdInfoBean != null) {
                        mineMergeBean.setSdInfoBean(sdInfoBean);
                    }
                    mineMergeBean.setTabBeanList(bottomTabBeans);

                    return mineMergeBean;

                }).compose(loading())
                .subscribe(consumer, this::getFailure));
        return liveData;
    }

    /**
     * Fetches one page of non-original items alone, 50 per page, without the rest of the merge.
     * Callers can use it to load later pages.
     */
    public MutableLiveData<NftNonOriginalBean> getNonOriginal(int pageNo) {
        MutableLiveData<NftNonOriginalBean> mutableLiveData = new MutableLiveData<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 50);
        // loading() is composed before getResultData. Unlike the zipped sources, this chain sets
        // no threads of its own.
        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getNftNonOriginal(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;
    }

    /**
     * Requests the current user's arts of one type. formatType is sent under the key "artsType".
     */
    public MutableLiveData<List<ResponseGetMyCollectBean>> getOwnerArts(int formatType) {
        MutableLiveData<List<ResponseGetMyCollectBean>> mutableLiveData = new MutableLiveData<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("artsType", formatType);
        // The user id is read when the method is called. Any later change of user does not affect
        // a request that is already built.
        map.put("userId", UserInfoUtils.getUsrId());
        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getOwnerArts(XUtils.getRequestBody(map))
                .compose(noLoading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;
    }

    /**
     * Fetches the wallet tabs alone. It uses noLoading() instead of loading(), and no request body
     * is sent.
     */
    public MutableLiveData<List<WalletBottomTabBean>> getWalletTab(int pageNo) {
        MutableLiveData<List<WalletBottomTabBean>> mutableLiveData = new MutableLiveData<>();

        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getWalletTab()
                .compose(noLoading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;
    }

    /**
     * Zips the wallet summary with one page of trading records. The LiveData receives a
     * WalletMergeBean only after both requests succeed.
     */
    public MutableLiveData<WalletMergeBean> getWalletMerge(int pageNo) {
        MutableLiveData<WalletMergeBean> mutableLiveData = new MutableLiveData<>();

        // This paging map is the body of getTradingRecordV3 below; getWallet itself takes no body.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 50);

        Observable<WalletBean> observable1 = AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getWallet()
                .compose(XSchedulers.getResultData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        Consumer<WalletMergeBean> consumer = new Consumer<WalletMergeBean>() {
            @Override
            public void accept(WalletMergeBean walletMergeBean) throws Throwable {
                mutableLiveData.setValue(walletMergeBean);
            }
        };

        // The trading-record source is built inline as the second zip argument. It has the same
        // unwrap and thread setup as observable1. Its list becomes recordBeans in the combiner.
        addSubscribe(Observable.zip(observable1, AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getTradingRecordV3(XUtils.getRequestBody(map))
                .compose(XSchedulers.getResultData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()), (walletBean, walletRecordBeans) -> {
            WalletMergeBean walletMergeBean = new WalletMergeBean();
            walletMergeBean.setWalletBean(walletBean);
            walletMergeBean.setRecordBeans(walletRecordBeans);
            return walletMergeBean;
        }).compose(loading())
                .subscribe(consumer, this::getFailure));

        return mutableLiveData;
    }

    /**
     * Fetches the list of recharge payment options, unwrapped to a List of PaymentBean.
     */
    public MutableLiveData<List<PaymentBean>> getRechargeType() {
        MutableLiveData<List<PaymentBean>> mutableLiveData = new MutableLiveData<>();

        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getRechargeType()
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));
        return mutableLiveData;
    }

    /**
     * Starts a WeChat recharge. amountNum and channelType are passed through as strings, with no
     * check in this method.
     */
    public MutableLiveData<WeChatPayBean> getRechargeWXPay(String amountNum, String channelType) {

        MutableLiveData<WeChatPayBean> mutableLiveData = new MutableLiveData<>();

        HashMap<String, Object> map = new HashMap<>();
        map.put("amountNum", amountNum);
        map.put("channelType", channelType);

        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getRechargeWXPay(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;
    }

    /**
     * Starts an Alipay recharge with the same two body fields as the WeChat recharge.
     */
    public MutableLiveData<AliPayBean> getRechargeAliPay(String amountNum, String channelType) {
        MutableLiveData<AliPayBean> mutableLiveData = new MutableLiveData<>();

        HashMap<String, Object> map = new HashMap<>();
        map.put("amountNum", amountNum);
        map.put("channelType", channelType);

        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getRechargeAliPay(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;
    }

    /**
     * Creates a recharge order from an amount and a channel type.
     */
    public MutableLiveData<CreateOrderBean> getRechargeCreateOrder(String amountNum, String channelType) {
        MutableLiveData<CreateOrderBean> mutableLiveData = new MutableLiveData<>();

        HashMap<String, Object> map = new HashMap<>();
        map.put("amountNum", amountNum);
        map.put("channelType", channelType);

        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getRechargeCreateOrder(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;
    }

    /**
     * Confirms a bank-card recharge. It sends an id and the SMS code the user received.
     */
    public MutableLiveData<CommonBean> getRechargeBankCardPay(String id, String smsCode) {
        MutableLiveData<CommonBean> mutableLiveData = new MutableLiveData<>();

        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("smsCode", smsCode);

        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getRechargeBankCardPay(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;

    }

    /**
     * Requests recharge payment info for an amount and a channel type.
     */
    public MutableLiveData<PayOrderInfo> getRechargeInfoPay(String amountNum, String channelType) {
        MutableLiveData<PayOrderInfo> mutableLiveData = new MutableLiveData<>();

        HashMap<String, Object> map = new HashMap<>();
        map.put("amountNum", amountNum);
        map.put("channelType", channelType);

        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getRechargeInfoPay(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;
    }

    /**
     * Sends a transfer request with the recipient's real name and phone, the amount and the
     * password. All are carried as string fields in the body.
     */
    public MutableLiveData<CommonBean> getTransfer(String realName, String phone, String amountNum, String password) {
        MutableLiveData<CommonBean> mutableLiveData = new MutableLiveData<>();

        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("realName", realName);
        map.put("password", password);
        map.put("amountNum", amountNum);

        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getTransfer(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;
    }

    /**
     * Fetches the list of withdrawal payment options.
     */
    public MutableLiveData<List<PaymentBean>> getWithdrawType() {
        MutableLiveData<List<PaymentBean>> mutableLiveData = new MutableLiveData<>();

        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getWithdrawType()
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;
    }

    /**
     * Fetches Alipay authorization data; the request has no body.
     */
    public MutableLiveData<ALiPayAuthBean> getALiPayAuth() {
        MutableLiveData<ALiPayAuthBean> mutableLiveData = new MutableLiveData<>();

        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getALiPayAuth()
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;
    }

    /**
     * Calls the getWithdraw endpoint. Besides the amount, password and channel, it sends
     * alipayUserId to name the Alipay account.
     */
    public MutableLiveData<CommonBean> getAliPayWithdraw(String amountNum, String alipayUserId, String password, String channelType) {
        MutableLiveData<CommonBean> mutableLiveData = new MutableLiveData<>();

        HashMap<String, Object> map = new HashMap<>();
        map.put("amountNum", amountNum);
        map.put("password", password);
        map.put("alipayUserId", alipayUserId);
        map.put("channelType", channelType);

        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getWithdraw(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;
    }

    /**
     * The body is built from an empty map, so the request carries no fields.
     */
    public MutableLiveData<YBPayInfoBean> getYBPayInfo() {
        MutableLiveData<YBPayInfoBean> mutableLiveData = new MutableLiveData<>();
        HashMap hashMap = new HashMap();
        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .getYBPayInfo(XUtils.getRequestBody(hashMap))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;
    }

    /**
     * Calls registerSDPay with no arguments; its result is an SDCanPayBean.
     */
    public MutableLiveData<SDCanPayBean> registerSDPay() {
        MutableLiveData<SDCanPayBean> mutableLiveData = new MutableLiveData<>();
        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .registerSDPay()
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;
    }

    /**
     * Calls the registerSDPay overload that takes a body. The body carries orderSn, productCode
     * and openPage, and the result is a generic Map, not a typed bean.
     */
    public MutableLiveData<Map<String,Object>> sdPay(String orderSn,String productCode,String openPage) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("openPage", openPage);
        map.put("orderSn", orderSn);
        map.put("productCode", productCode);
        MutableLiveData<Map<String,Object>> mutableLiveData = new MutableLiveData<>();
        addSubscribe(AppNetworkApi.getInstance().getApiService(MineApiService.class)
                .registerSDPay(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutableLiveData::setValue, this::getFailure));

        return mutableLiveData;
    }

}
