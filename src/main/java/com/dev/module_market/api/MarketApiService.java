/*
 * Declares the market module's HTTP calls as a Retrofit interface. Each method POSTs to a path
 * relative to the Retrofit base URL and returns an RxJava Observable typed as BaseResponse of the
 * listed bean. Every call except listTabs takes a raw okhttp3 RequestBody, so the caller builds
 * the serialized body itself. Those calls also send JSON Content-Type and Accept headers.
 */
package com.dev.module_market.api;

import com.dev.common.bean.TreeMapDataBean;
import com.dev.common.bean.WalletBottomTabBean;
import com.dev.common.entity.BaseResponse;
import com.dev.common.entity.CollectionBean;
import com.dev.common.entity.ConsignmentDetailBean;
import com.dev.module_market.entity.FilterMultiBean;
import com.dev.module_market.entity.StarterListBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * getLabel and getLabelV2 take the same body type and return the same FilterMultiBean shape at
 * different paths. Only the v2 path is not marked deprecated.
 */
public interface MarketApiService {

    //市场标签页
    @POST("resale/listTabs")
    Observable<BaseResponse<List<WalletBottomTabBean>>> listTabs();

    //首发列表
    @POST("theme/getStarterList")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<List<StarterListBean>>> getStarterList(@Body RequestBody body);

    //寄售列表
    @POST("resale/resaleList")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<List<CollectionBean>>> getConsignmentList(@Body RequestBody body);

    //寄售详情
    @POST("resale/getResaleDetail")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<ConsignmentDetailBean>> getConsignmentDetail(@Body RequestBody body);

    //筛选条件
    @POST("resale/listFilters")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<List<TreeMapDataBean>>> listFilters(@Body RequestBody body);

    //筛选标签
    @Deprecated
    @POST("resale/getLabel")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<FilterMultiBean>> getLabel(@Body RequestBody body);

    //筛选标签-新接口
    @POST("resale/v2/getLabel")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<FilterMultiBean>> getLabelV2(@Body RequestBody body);
}
