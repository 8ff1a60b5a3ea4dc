/*
 * Sends collection requests over the network and hands each result back through a new
 * MutableLiveData: details, token-number pages, resale-number pages, transfer to a phone number,
 * resale rules, and creating, listing, cancelling and repricing consignments. Every method builds
 * a String-keyed map and turns it into a body with XUtils.getRequestBody. It then calls an
 * endpoint on NftApiService or the shared ApiService obtained from AppNetworkApi, composes
 * loading() and XSchedulers.getResultData(), and subscribes with data::setValue and
 * this::getFailure. The subscription is passed to addSubscribe from BaseViewModel. No state is
 * kept between calls, so each call is an independent request.
 */
package com.dev.lib_nft.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dev.common.api.ApiService;
import com.dev.common.base.BaseViewModel;
import com.dev.common.base.XSchedulers;
import com.dev.common.entity.CollectionNumberBean;
import com.dev.common.entity.CommonBean;
import com.dev.common.entity.ConsignmentListBean;
import com.dev.common.entity.NftCollectionDetailsBean;
import com.dev.common.entity.ResaleNoticeBean;
import com.dev.common.http.AppNetworkApi;
import com.dev.common.library.utils.XStringUtils;
import com.dev.common.util.XUtils;
import com.dev.lib_nft.api.NftApiService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Callers must observe the LiveData that each call returns; calling a method twice starts two
 * requests with two separate LiveData objects, and nothing is ever emitted to one returned
 * earlier.
 */
public class NftViewModel extends BaseViewModel {
    public NftViewModel(@NonNull Application application) {
        super(application);
    }

    //获取藏品详情
    public MutableLiveData<NftCollectionDetailsBean> getNonOriginalArtworkDetails(String artsId) {
        // The LiveData starts with no value, so an observer fires only once the request succeeds;
        // on error nothing is set here and the throwable goes to getFailure instead.
        MutableLiveData<NftCollectionDetailsBean> data = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("artsId", artsId);
        // status is fixed at 0 for this request and the caller cannot choose it.
        map.put("status", 0);
        // setValue must run on the main thread, so the composed transformers have to deliver
        // results there before subscribe is reached.
        addSubscribe(AppNetworkApi.getInstance().getApiService(NftApiService.class)
                .getNonOriginalCollectionDetails(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    //获取藏品编号列表
    public MutableLiveData<List<CollectionNumberBean>> getCollectionNumber(int pageNo, String artsId, String tokenId) {
        MutableLiveData<List<CollectionNumberBean>> data = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        // Page size is fixed at 20 here and in the other paged requests of this class; callers
        // only change pageNo.
        map.put("pageSize", 20);
        map.put("artsId", artsId);
        // tokenId passes through XStringUtils.getStrEmpty before being sent, unlike the transfer
        // and consignment requests, which put their tokenId in the map unchanged.
        map.put("tokenId", XStringUtils.getStrEmpty(tokenId));
        addSubscribe(AppNetworkApi.getInstance().getApiService(NftApiService.class)
                .getCollectionNumber(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    //获取转售编号列表
    public MutableLiveData<List<CollectionNumberBean>> getCollectionResaleNumber(int pageNo, String artsId, String tokenId) {
        MutableLiveData<List<CollectionNumberBean>> data = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        map.put("artsId", artsId);
        // Same body shape as getCollectionNumber; only the endpoint differs, so both number lists
        // page the same way.
        map.put("tokenId", XStringUtils.getStrEmpty(tokenId));
        addSubscribe(AppNetworkApi.getInstance().getApiService(NftApiService.class)
                .getCollectionResaleNumber(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    //转赠
    public MutableLiveData<CommonBean> getCollectionGiveAway(String artsId, String tokenId, String phone, String password) {
        MutableLiveData<CommonBean> data = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("artsId", artsId);
        map.put("tokenId", tokenId);
        map.put("phone", phone);
        // The password travels in the request body together with the other three fields, and the
        // server's answer comes back as a CommonBean.
        map.put("password", password);
        addSubscribe(AppNetworkApi.getInstance().getApiService(NftApiService.class)
                .getCollectionGiveAway(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    //获取流转规则
    public MutableLiveData<ResaleNoticeBean> getResaleNotice() {
        MutableLiveData<ResaleNoticeBean> data = new MutableLiveData<>();
        // The resale rules need no parameters, yet an empty map is still turned into a request
        // body; this endpoint lives on the shared ApiService, not on NftApiService.
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class)
                .getResaleNotice(XUtils.getRequestBody(new HashMap<>()))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    //发起寄售
    public MutableLiveData<CommonBean> getInitiateConsignment(String artsId, String tokenId, String price, String password) {
        MutableLiveData<CommonBean> data = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("artsId", artsId);
        map.put("tokenId", tokenId);
        // price stays the caller's String with no parsing or range check here, so its format is
        // left to the caller and the server.
        map.put("price", price);
        map.put("password", password);
        addSubscribe(AppNetworkApi.getInstance().getApiService(NftApiService.class)
                .getInitiateConsignment(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    //获取寄售列表
    public MutableLiveData<List<ConsignmentListBean>> getConsignmentList(int pageNo, String status, int type,String relateId) {
        MutableLiveData<List<ConsignmentListBean>> data = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);
        map.put("status", status);
        map.put("type", type);
        // status is sent as a String while type is an int, and relateId is put in the map exactly
        // as given.
        map.put("relateId", relateId);
        addSubscribe(AppNetworkApi.getInstance().getApiService(NftApiService.class)
                .getConsignmentList(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    //取消寄售
    public MutableLiveData<CommonBean> getConsignmentCancel(String id) {
        MutableLiveData<CommonBean> data = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Cancel and reprice use the shared ApiService's resale endpoints and identify the
        // consignment by its id rather than by artsId and tokenId.
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class)
                .getResaleCancel(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }

    //修改寄售价格
    public MutableLiveData<CommonBean> getConsignmentModifyPrice(String id, String price, String password) {
        MutableLiveData<CommonBean> data = new MutableLiveData<>();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("price", price);
        map.put("password", password);
        addSubscribe(AppNetworkApi.getInstance().getApiService(ApiService.class)
                .getResaleModifyPrice(XUtils.getRequestBody(map))
                .compose(loading())
                .compose(XSchedulers.getResultData())
                .subscribe(data::setValue, this::getFailure));
        return data;
    }
}
