/*
 * Backs the home screens: each method builds a request body as a map, turns it into a request with
 * XUtils.getRequestBody, and sends it through a service obtained from AppNetworkApi. Each
 * subscription is registered with addSubscribe. Most methods return a new MutableLiveData per
 * call, fed by the result unwrapped by XSchedulers.getResultData, so callers must observe the
 * returned object. The exceptions are getHome and getCollectionSearch, which write into the shared
 * fields homePageLiveData, appConfigLiveData and collectionLiveData, read through their getters.
 * The bindable fields hold screen state, and name supplies the search keyword.
 */
package com.dev.lib_home.vm;

import android.app.Application;
import android.util.ArrayMap;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dev.common.R;
import com.dev.common.api.ApiService;
import com.dev.common.base.BaseViewModel;
import com.dev.common.base.XSchedulers;
import com.dev.common.entity.AppConfigBean;
import com.dev.common.entity.CollectionBean;
import com.dev.common.entity.CollectionDetailsBean;
import com.dev.common.entity.CollectionNumberBean;
import com.dev.common.entity.CommonBean;
import com.dev.common.entity.CreateOrderBean;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.AppGlobal;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XToastUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_home.api.HomeApiService;
import com.dev.lib_home.entity.HomePageBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeViewModel extends BaseViewModel {

    public ObservableField<Integer> shareImg = new ObservableField<>();
    public ObservableField<Integer> collectImg = new ObservableField<>();
    public ObservableField<Boolean> isShare = new ObservableField<>();
    //是否收藏或未收藏
    public ObservableField<Boolean> isCollect = new ObservableField<>();
    //搜索关键字
    public ObservableField<String> name = new ObservableField<>("");

    /**
     * Shared result of getCollectionSearch: each successful search replaces the previous value, so
     * a later page overwrites an earlier one in this holder.
     */
    public MutableLiveData<List<CollectionBean>> collectionLiveData = new MutableLiveData<>();
    /**
     * Filled only by getHome, together with appConfigLiveData; getHomePage and the other page
     * loaders return their own holders and leave this one untouched.
     */
    public MutableLiveData<HomePageBean> homePageLiveData = new MutableLiveData<>();
    public MutableLiveData<AppConfigBean> appConfigLiveData = new MutableLiveData<>();

    public HomeViewModel(Application application) {
        super(application);
    }

    /**
     * Returns a new holder per call, so two calls make two independent requests; noLoading is
     * composed here, while getHome composes loading over the same config request.
     */
    public MutableLiveData<AppConfigBean> getAppConfig() {
        MutableLiveData<AppConfigBean> mutable = new MutableLiveData<>();
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class).getAppConfig()
                .compose(noLoading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutable::setValue, this::getFailure));
        return mutable;
    }

    /**
     * 获取首页数据，包含配置信息和首页数据
     */
    public void getHome(int pageNo) {
        // Each source gets getResultData and its own io/main-thread scheduling before the merge,
        // so both requests run in parallel and every emission reaches the subscriber on the main
        // thread, where LiveData.setValue must be called.
        Observable<AppConfigBean> getAppConfig = AppNetworkApi.getInstance().getApiService(ApiService.class).getAppConfig()
                .compose(XSchedulers.getResultData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Page size is fixed at 30, as in the other home loaders; only pageNo comes from the
        // caller.
        Map<String, Object> body = new HashMap<>();
        body.put("pageNo", pageNo);
        body.put("pageSize", 30);
        Observable<HomePageBean> getHome = AppNetworkApi.getInstance().getApiService(HomeApiService.class).getHomePage(XUtils.getRequestBody(body))
                .compose(XSchedulers.getResultData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // mergeDelayError emits whichever response arrives first, so the order of the two setValue
        // calls is not fixed; if one request fails, the other's result is still delivered, and the
        // error reaches getFailure only after both sources end (if both fail, RxJava combines the
        // errors in a CompositeException).
        addSubscribe(Observable.mergeDelayError(getAppConfig, getHome)
                .compose(loading())
                .subscribe((result) -> {
                    // The merged stream only knows a common supertype, so each item is routed back
                    // by instanceof; an item of any other type is dropped without notice.
                    if (result instanceof AppConfigBean){
                        appConfigLiveData.setValue((AppConfigBean) result);
                    }else if (result instanceof HomePageBean){
                        homePageLiveData.setValue((HomePageBean) result);
                    }
                },this::getFailure));
    }

    public MutableLiveData<HomePageBean> getHomePageLiveData(){
        return homePageLiveData;
    }
    public MutableLiveData<AppConfigBean> getAppConfigLiveData(){
        return appConfigLiveData;
    }

    /**
     * 获取首页数据
     */
    public MutableLiveData<HomePageBean> getHomePage(int pageNo) {
        // New holder each call; unlike getHome this leaves homePageLiveData untouched, and
        // loading() is composed before getResultData.
        MutableLiveData<HomePageBean> mutable = new MutableLiveData<>();
        Map<String, Object> body = new HashMap<>();
        body.put("pageNo", pageNo);
        body.put("pageSize", 30);
        addSubscribe(AppNetworkApi.getInstance().getApiService(HomeApiService.class).getHomePage(XUtils.getRequestBody(body))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutable::setValue, this::getFailure));
        return mutable;
    }

    /**
     * 获取首页数据  无loading
     */
    @Deprecated
    public MutableLiveData<HomePageBean> getHomePageV2(int pageNo) {
        // Same body as getHomePage, but sent to the getHomePageV2 endpoint with noLoading instead
        // of loading.
        MutableLiveData<HomePageBean> mutable = new MutableLiveData<>();
        Map<String, Object> body = new HashMap<>();
        body.put("pageNo", pageNo);
        body.put("pageSize", 30);
        addSubscribe(AppNetworkApi.getInstance().getApiService(HomeApiService.class).getHomePageV2(XUtils.getRequestBody(body))
                .compose(noLoading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutable::setValue, this::getFailure));
        return mutable;
    }

    /**
     * 获取首页数据 无loading
     */
    public MutableLiveData<HomePageBean> getHomePageV3(int pageNo) {
        // Same body again, sent to the getHomePageV3 endpoint with noLoading.
        MutableLiveData<HomePageBean> mutable = new MutableLiveData<>();
        Map<String, Object> body = new HashMap<>();
        body.put("pageNo", pageNo);
        body.put("pageSize", 30);
        addSubscribe(AppNetworkApi.getInstance().getApiService(HomeApiService.class).getHomePageV3(XUtils.getRequestBody(body))
                .compose(noLoading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutable::setValue, this::getFailure));
        return mutable;
    }

    /**
     * 发现藏品列表
     */
    public MutableLiveData<List<CollectionBean>> getHomeFindList(int pageNo) {
        // Returns one page of up to 30 CollectionBean items in a new holder, with noLoading.
        MutableLiveData<List<CollectionBean>> mutable = new MutableLiveData<>();
        Map<String, Object> body = new HashMap<>();
        body.put("pageNo", pageNo);
        body.put("pageSize", 30);
        addSubscribe(AppNetworkApi.getInstance().getApiService(HomeApiService.class).getHomeFindList(XUtils.getRequestBody(body))
                .compose(noLoading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutable::setValue, this::getFailure));
        return mutable;
    }

    /**
     * 获取中间艺术品轮播和 首页藏品
     */
    public MutableLiveData<HomePageBean> getHomeData(int pageNo) {
        // Same endpoint, body and composition as getHomePage; the result arrives only in the
        // returned holder.
        MutableLiveData<HomePageBean> mutable = new MutableLiveData<>();
        Map<String, Object> body = new HashMap<>();
        body.put("pageNo", pageNo);
        body.put("pageSize", 30);
        addSubscribe(AppNetworkApi.getInstance().getApiService(HomeApiService.class).getHomePage(XUtils.getRequestBody(body))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutable::setValue, this::getFailure));
        return mutable;
    }

    /**
     * 藏品详情
     */
    public MutableLiveData<CollectionDetailsBean> getCollectionDetails(String id) {
        // The body carries only the id and is sent to getCollectionDetailsV2, with loading
        // composed.
        MutableLiveData<CollectionDetailsBean> mutable = new MutableLiveData<>();
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        addSubscribe(AppNetworkApi.getInstance().getApiService(HomeApiService.class).getCollectionDetailsV2(XUtils.getRequestBody(body))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutable::setValue, this::getFailure));
        return mutable;
    }

    /**
     * 添加收藏
     */
    public MutableLiveData<CommonBean> getAddCollect(String artsId) {
        MutableLiveData<CommonBean> mutable = new MutableLiveData<>();
        // artsId is passed to the service as a direct argument rather than in a request body, the
        // same as in getCancelCollect.
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class).getAddCollect(artsId)
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutable::setValue, this::getFailure));
        return mutable;
    }

    /**
     * 取消收藏
     */
    public MutableLiveData<CommonBean> getCancelCollect(String artsId) {
        MutableLiveData<CommonBean> data = new MutableLiveData<>();
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class).getCancelCollect(artsId)
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    /**
     * 获取收藏藏品编号
     */
    public MutableLiveData<List<CollectionNumberBean>> getCollectionNumber(int pageNo, int pageSize, String artsId, String isSell, String tokenId) {
        // Unlike the home loaders, the caller chooses pageSize here, and artsId, isSell and
        // tokenId go into the map as given, null included.
        MutableLiveData<List<CollectionNumberBean>> mutable = new MutableLiveData<>();
        Map<String, Object> param = new HashMap<>();
        param.put("pageNo", pageNo);
        param.put("pageSize", pageSize);
        param.put("artsId", artsId);
        param.put("isSell", isSell);
        param.put("tokenId", tokenId);
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class).getCollectionNumber(XUtils.getRequestBody(param))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(mutable::setValue, this::getFailure));
        return mutable;
    }

    /**
     * 搜索藏品
     */
    public void getCollectionSearch(int pageNo) {
        // With an empty keyword the request is never sent: a toast asks for input and
        // collectionLiveData keeps its previous value.
        if (XStringUtils.isEmpty(name.get())) {
            XToastUtils.show(AppGlobal.getApplication().getString(R.string.please_enter_work_search));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The keyword travels under the key params; this search pages by 20, not the 30 used by
        // the home lists.
        params.put("params", name.get());
        params.put("pageNo", pageNo);
        params.put("pageSize", 20);
        // The result lands in the shared collectionLiveData, read through getCollectionLiveData,
        // rather than in a returned holder.
        addSubscribe(AppNetworkApi.getInstance().getApiService(HomeApiService.class).getCollectionSearch(XUtils.getRequestBody(params))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(collectionLiveData::setValue, this::getFailure));
    }

    public MutableLiveData<List<CollectionBean>> getCollectionLiveData(){
        return collectionLiveData;
    }

    /**
     * 获取免费领取
     */
    public MutableLiveData<CommonBean> getFreeColl(String id) {
        MutableLiveData<CommonBean> data = new MutableLiveData<>();
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        // The body holds only the id; the server's CommonBean reply goes to the returned holder.
        addSubscribe(AppNetworkApi.getInstance().getApiService(HomeApiService.class).getFreeColl(XUtils.getRequestBody(body))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    /**
     * Builds an order request: artsId is always sent with an empty addressId, and either num or
     * tokenId is chosen, never both.
     */
    public MutableLiveData<CreateOrderBean> getCreateOrder(String artsId, String tokenId, String num, String couponIds) {
        MutableLiveData<CreateOrderBean> data = new MutableLiveData<>();

        Map<String, Object> params = new HashMap<>();
        params.put("artsId", artsId);
        params.put("addressId", "");
        // Example: num "3" sends num=3 and omits tokenId; an empty num sends tokenId instead.
        if (!XStringUtils.isEmpty(num)) {
            params.put("num", num);
        } else {
            params.put("tokenId", tokenId);
        }
        // couponIds is added only when non-empty, so an empty string leaves the key out of the
        // body.
        if (!XStringUtils.isEmpty(couponIds)) {
            params.put("couponIds", couponIds);
        }

        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class).getCreateOrder(XUtils.getRequestBody(params))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    /**
     * 设置提醒
     */
    public MutableLiveData<Boolean> setReminder(String sellCalId) {
        //请求身体集合
        Map<String, Object> body = new ArrayMap<>();
        body.put("sellCalId", sellCalId);
        // userId is read from UserInfoUtils at call time, so the request carries the id stored
        // when setReminder runs.
        body.put("userId", UserInfoUtils.getUsrId());
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        // Same request as SellCalendarViewModel.setReminder; the holder receives the Boolean the
        // server returns.
        addSubscribe(AppNetworkApi.getInstance().getApiService(HomeApiService.class)
                .setReminder(XUtils.getRequestBody(body)).compose(loading()).compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    /**
     * 抽签报名
     */
    public MutableLiveData<Boolean> signUpDraw(String sellCalId) {
        //请求身体集合
        Map<String, Object> body = new ArrayMap<>();
        body.put("sellCalId", sellCalId);
        body.put("userId", UserInfoUtils.getUsrId());
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        // Failures here bypass getFailure, so after a failed sign-up data gets no value and the
        // caller's observer is never called.
        addSubscribe(AppNetworkApi.getInstance().getApiService(HomeApiService.class)
                .signUpDraw(XUtils.getRequestBody(body)).compose(loading()).compose(XSchedulers.getResultData())
                .subscribe(data::setValue, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // errors are ignored
                    }
                }));
        return data;
    }


}
