/*
 * Sends paged coupon requests to CouponApiService and hands each result to the UI through a
 * LiveData. Both methods put their parameters in a map, turn it into a request body with
 * XUtils.getRequestBody, pass the call through loading() and XSchedulers.getResultData(), and
 * register the subscription with addSubscribe.
 */
package com.dev.module_coupon.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dev.common.base.BaseViewModel;
import com.dev.common.base.XSchedulers;
import com.dev.common.entity.CollectionBean;
import com.dev.common.entity.CouponListBean;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.util.XUtils;
import com.dev.module_coupon.api.CouponApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponViewModel extends BaseViewModel {
    /**
     * Starts as an empty string, so a bound view reads "" before any title is set.
     */
    public ObservableField<String> title = new ObservableField<>("");
    public CouponViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns a new, empty LiveData at once; its value is set only when the request succeeds, and
     * errors go to getFailure instead, so each page request needs its own observer.
     */
    public MutableLiveData<List<CouponListBean>> getCouponList(int pageNo,int pageSize){
        MutableLiveData<List<CouponListBean>> data = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        addSubscribe(AppNetworkApi.getInstance().getApiService(CouponApiService.class).getCouponList(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.<List<CouponListBean>>getResultData())
                .subscribe(data::setValue, this::getFailure));


        return  data;
    }
    public MutableLiveData<List<CollectionBean>> getCouponCollection(int pageNo, int pageSize, String couponId){
        MutableLiveData<List<CollectionBean>> data = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        // Uses the same paging keys as getCouponList plus couponId, which goes into the map as
        // given, null included.
        map.put("couponId",couponId);
        addSubscribe(AppNetworkApi.getInstance().getApiService(CouponApiService.class)
                .getCouponCollection(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.<List<CollectionBean>>getResultData())
                .subscribe(data::setValue, this::getFailure));

        return  data;
    }



}
