/*
 * Declares the Retrofit endpoints for the blind-box feature: listing boxes, fetching purchase,
 * owned and resale details, creating an order, opening a box and putting one up for resale. Every
 * method POSTs a caller-built RequestBody with JSON content and accept headers, and returns an
 * RxJava Observable that emits the server's BaseResponse wrapper around the typed payload. The
 * three detail lookups each come as a pair, a deprecated path and a v2 path, and both paths decode
 * to the same BlindBoxDetailsBean, so a caller can switch paths without changing how it parses the
 * reply.
 */
package com.dev.lib_box.api;

import com.dev.common.entity.BaseResponse;
import com.dev.common.entity.BlindBoxBean;
import com.dev.common.entity.CommonBean;
import com.dev.lib_box.entity.BlindBoxCreateOrderBean;
import com.dev.lib_box.entity.BlindBoxDetailsBean;
import com.dev.lib_box.entity.BlindBoxOpenBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation from these annotations, and each path is resolved against the
 * base URL of the Retrofit instance that creates it. A call does nothing until its Observable is
 * subscribed. The resale action sits under resale/ rather than mystery/box/ and returns only a
 * CommonBean, while the other endpoints return feature-specific beans.
 */
public interface BoxApiService {

    /**
     * 获取盲盒列表
     */
    @POST("mystery/box/getMysteryBoxList")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<List<BlindBoxBean>>> getBlindBox(@Body RequestBody body);


    /**
     * 获取盲盒详情
     */
    @Deprecated
    @POST("mystery/box/getPurchaseMysteryBoxDetail")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<BlindBoxDetailsBean>> getBlindBoxDetails(@Body RequestBody body);

    /**
     * 获取盲盒详情
     */
    @POST("mystery/box/v2/getPurchaseMysteryBoxDetail")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<BlindBoxDetailsBean>> getBlindBoxDetailsV2(@Body RequestBody body);

    /**
     * 获取持有盲盒详情
     */
    @Deprecated
    @POST("mystery/box/getOwnerMysteryBoxDetail")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<BlindBoxDetailsBean>> getBlindBoxHoldDetails(@Body RequestBody body);

    /**
     * 获取持有盲盒详情
     */
    @POST("mystery/box/v2/getOwnerMysteryBoxDetail")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<BlindBoxDetailsBean>> getBlindBoxHoldDetailsV2(@Body RequestBody body);

    /**
     * 获取转售盲盒详情
     */
    @Deprecated
    @POST("mystery/box/getResaleMysteryBoxDetail")
    @Headers({"Content-Type: application/json", "Accept: application/json"})

    Observable<BaseResponse<BlindBoxDetailsBean>> getBlindBoxResaleDetails(@Body RequestBody body);

    /**
     * 获取转售盲盒详情
     */
    @POST("mystery/box/v2/getResaleMysteryBoxDetail")
    @Headers({"Content-Type: application/json", "Accept: application/json"})

    Observable<BaseResponse<BlindBoxDetailsBean>> getBlindBoxResaleDetailsV2(@Body RequestBody body);


    /**
     * 创建订单
     */
    @POST("mystery/box/createOrder")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<BlindBoxCreateOrderBean>> getBlindBoxCreateOrder(@Body RequestBody body);

    /**
     * 开箱
     */
    @POST("mystery/box/openBox")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<BlindBoxOpenBean>> getBlindBoxOpen(@Body RequestBody body);

    /**
     * 盲盒转售
     */
    @POST("resale/resaleMysteryBox")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CommonBean>> getBlindBoxResale(@Body RequestBody body);
}
