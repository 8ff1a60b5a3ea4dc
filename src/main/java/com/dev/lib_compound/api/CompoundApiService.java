/*
 * Declares three Retrofit POST calls for the compound feature. Each one sends a JSON RequestBody
 * that the caller builds and returns an RxJava Observable of the common BaseResponse wrapper.
 * Retrofit Observables are cold, so no request goes out until a caller subscribes.
 */
package com.dev.lib_compound.api;

import com.dev.common.entity.BaseResponse;
import com.dev.lib_compound.entity.CompoundDetailsBean;
import com.dev.lib_compound.entity.CompoundListBean;
import com.dev.lib_compound.entity.CompoundSuccessBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface CompoundApiService {

    /**
     *  提交合成
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("assemble/assembleArt")
    Observable<BaseResponse<CompoundSuccessBean>> getCompound(@Body RequestBody body);

    /**
     * 获取合成列表
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("assemble/getAssembleList")
    Observable<BaseResponse<List<CompoundListBean>>> getCompoundList(@Body RequestBody body);

    /**
     * 获取合成详情
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("assemble/getAssemble")
    Observable<BaseResponse<CompoundDetailsBean>> getCompoundDetails(@Body RequestBody body);

}
