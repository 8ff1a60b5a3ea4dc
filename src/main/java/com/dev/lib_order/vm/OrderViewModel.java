/*
 * Loads order lists from OrderApiService and hands the results to the UI through LiveData. Each
 * request puts its parameters in a map and passes it through XUtils.getRequestBody. It unwraps the
 * response with XSchedulers.getResultData and registers the subscription with the BaseViewModel
 * through addSubscribe. Errors go to getFailure. Most methods return a new LiveData on each call,
 * but getOrderList writes to the shared orderListLiveData. getOrderMerge zips a page of orders
 * with the first blind-box page into one OrderMergeBean.
 */
package com.dev.lib_order.vm;

import android.app.Application;
import android.util.Log;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.dev.common.R;
import com.dev.common.base.BaseViewModel;
import com.dev.common.base.XSchedulers;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.util.UserInfoUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_order.api.OrderApiService;
import com.dev.lib_order.entity.BlindBoxOrderBean;
import com.dev.lib_order.entity.OrderBean;
import com.dev.lib_order.entity.OrderBean2;
import com.dev.lib_order.entity.OrderMergeBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderViewModel extends BaseViewModel {
    /**
     * Holds a drawable resource id rather than an image, and the constructor sets it to the
     * customer-service icon.
     */
    public ObservableInt img = new ObservableInt();
    public OrderViewModel(Application application) {
        super(application);
        img.set(R.drawable.icon_contact_customer_service);
    }

    private static final String TAG = "XException";

    /**
     * This is shared by every getOrderList call, so each success replaces the value and observers
     * see only the latest page. getOrderListLiveData returns this same instance.
     */
    public MutableLiveData<List<OrderBean>> orderListLiveData = new MutableLiveData<>();

    /**
     * A new LiveData is made on each call, so the caller must observe the returned object; an
     * observer on an earlier call's LiveData never sees later pages. The page size is fixed at 20.
     */
    public MutableLiveData<OrderMergeBean> getOrderMerge(String status, int pageNo) {
        MutableLiveData<OrderMergeBean> liveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        Observable<List<OrderBean>> observable1 = AppNetworkApi.getInstance().getApiService(OrderApiService.class)
                .getOrderList(XUtils.getRequestBody(map))
                .compose(XSchedulers.<List<OrderBean>>getResultData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // The blind-box request ignores the status and pageNo arguments. It always asks for status
        // 0, page 1 and 20 items, so every order page is paired with the same first blind-box
        // page.
        Map<String, Object> map1 = new HashMap<>();
        map1.put("status", 0);
        map1.put("pageNo", 1);
        map1.put("pageSize", 20);
        Observable<List<BlindBoxOrderBean>> observable2 = AppNetworkApi.getInstance().getApiService(OrderApiService.class)
                .getBlindBoxOrderList(XUtils.getRequestBody(map1))
                .compose(XSchedulers.<List<BlindBoxOrderBean>>getResultData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // zip pairs one result from each request before building the bean. An error from either
        // request goes to the error consumer instead, so a failed blind-box call also loses the
        // order list.
        addSubscribe(Observable.zip(observable1, observable2, (orderBeans, blindBoxOrders) -> {
            OrderMergeBean orderMergeBean = new OrderMergeBean();
            orderMergeBean.setOrderBeans(orderBeans);
            orderMergeBean.setBoxOrderBeans(blindBoxOrders);
            return orderMergeBean;
        }).compose(loading())
                .subscribe(liveData::setValue, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Logs under the XException tag, then passes the error to the shared
                        // getFailure handling.
                        Log.e(TAG, "订单列表->ERROR>accept: " + throwable.toString());
                        getFailure(throwable);
                    }
                }));
        return liveData;
    }

    /**
     * Returns nothing; the result reaches the UI only through orderListLiveData, with a fixed page
     * size of 20.
     */
    public void getOrderList(String status, int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        addSubscribe(AppNetworkApi.getInstance().getApiService(OrderApiService.class)
                .getOrderList(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.<List<OrderBean>>getResultData())
                .subscribe(orderListLiveData::setValue, this::getFailure));
    }

    public MutableLiveData<List<OrderBean2>> getOrderList2(String status, int pageNo) {
        MutableLiveData<List<OrderBean2>> liveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNo", pageNo);
        // Only this request sends the user id, read from UserInfoUtils at call time.
        map.put("userId", UserInfoUtils.getUsrId());
        map.put("pageSize", 20);
        addSubscribe(AppNetworkApi.getInstance().getApiService(OrderApiService.class)
                .getOrderList2(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.<List<OrderBean2>>getResultData())
                .subscribe(liveData::setValue, this::getFailure));
        return liveData;
    }


    /**
     * Unlike the other requests, the page size here comes from the caller.
     */
    public MutableLiveData<List<BlindBoxOrderBean>> getBlindBoxOrderList(String status, int pageNo, int pageSize) {
        MutableLiveData<List<BlindBoxOrderBean>> liveData = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        addSubscribe(AppNetworkApi.getInstance().getApiService(OrderApiService.class)
                .getBlindBoxOrderList(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.<List<BlindBoxOrderBean>>getResultData())
                .subscribe(liveData::setValue, this::getFailure));
        return liveData;
    }


    /**
     * Returns the same object as the public orderListLiveData field.
     */
    public MutableLiveData<List<OrderBean>> getOrderListLiveData() {
        return orderListLiveData;
    }

}
