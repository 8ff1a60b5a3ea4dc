/*
 * Declares the coupon screen's two Retrofit POST calls. Each one sends a JSON RequestBody and
 * returns an Observable of a BaseResponse that wraps a list.
 */
package com.dev.module_coupon.api;

import com.dev.common.entity.BaseResponse;
import com.dev.common.entity.CollectionBean;
import com.dev.common.entity.CouponListBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Paths are relative to the base URL of the Retrofit instance that builds this interface.
 */
public interface CouponApiService {

    //优先购券列表
    @POST("operator/coupon/list")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<List<CouponListBean>>> getCouponList(@Body RequestBody body);

    //券可用的藏品
    @POST("operator/coupon/artsList")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<List<CollectionBean>>> getCouponCollection(@Body RequestBody body);
}
