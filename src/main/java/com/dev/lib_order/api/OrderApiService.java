/*
 * Declares Retrofit POST calls for three order lists. Each call takes a caller-built JSON
 * RequestBody and emits an RxJava Observable of a BaseResponse wrapping a list of the matching
 * order bean. The calls differ only in path and element type, and every call sends the same fixed
 * JSON content-type and accept headers.
 */
package com.dev.lib_order.api;

import com.dev.common.entity.BaseResponse;
import com.dev.lib_order.entity.BlindBoxOrderBean;
import com.dev.lib_order.entity.OrderBean;
import com.dev.lib_order.entity.OrderBean2;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface OrderApiService {

    //订单列表
    @POST("order/v2/getOrderList")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<List<OrderBean2>>> getOrderList2(@Body RequestBody body);

    //藏品订单列表
    @POST("order/getOrderList")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<List<OrderBean>>> getOrderList(@Body RequestBody body);

    //盲盒订单列表
    @POST("mystery/box/getOrderList")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<List<BlindBoxOrderBean>>> getBlindBoxOrderList(@Body RequestBody body);
}
