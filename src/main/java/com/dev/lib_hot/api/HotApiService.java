/*
 * Declares the HTTP endpoints for the hot-activity screens as a Retrofit interface. Each method
 * returns an RxJava Observable wrapping a BaseResponse, and Retrofit turns each call into a
 * request on the relative path against its base URL. POST calls carry a JSON body, given either as
 * a prebuilt OkHttp RequestBody or as a Map that the Retrofit converter serializes. GET calls put
 * their arguments into the URL through Path placeholders.
 */
package com.dev.lib_hot.api;

import com.dev.common.bean.GasRecordBean;
import com.dev.common.bean.HotActivityProjectBean;
import com.dev.common.bean.HotListRankingBean;
import com.dev.common.entity.BaseResponse;
import com.dev.lib_hot.entity.HotBean;
import com.dev.lib_hot.entity.HotDetailsBean;
import com.dev.lib_hot.entity.HotMaxPeakBean;
import com.dev.lib_hot.entity.HotTabBean;
import com.dev.lib_hot.entity.HotTabLayoutBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Each Path argument replaces the braced name given in its annotation, not a position. The
 * Map-bodied POSTs rely on the converter to write the map as the JSON body.
 */
public interface HotApiService {

    /**
     * The caller builds the JSON RequestBody itself; the Headers annotation adds JSON Content-Type
     * and Accept headers to the request.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("theme/getThemeList")
    Observable<BaseResponse<List<HotBean>>> getHotList(@Body RequestBody requestBody);

    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("theme/getDetail")
    Observable<BaseResponse<HotDetailsBean>> getHotDetails(@Body RequestBody requestBody);

    /**
     * Marked deprecated, so callers get a compile warning; unlike the GET endpoints below, it
     * needs a RequestBody.
     */
    @Deprecated
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("config/featureList")
    Observable<BaseResponse<List<HotTabBean>>> getHotTab(@Body RequestBody requestBody);

    //活动列表
    @GET("operator/hot/listActivity")
    Observable<BaseResponse<List<HotTabLayoutBean>>> getHotTabNew();

    /**
     * 获取热点说明文案
     */
    @GET("operator/hot/getDesc/{activityId}")
    Observable<BaseResponse<String>> getDesc(@Path("activityId") String activityId);

    // 获取最高峰数据
    @GET("operator/hot/listActivityProjects/{activityId}")
    Observable<BaseResponse<List<HotMaxPeakBean>>> getMaxPeakList(@Path("activityId") String activityId);

    // 获取最高峰个人信息
    @GET("operator/hot/getUserHotActivityCondition/{userId}/{activityId}")
    Observable<BaseResponse<HotActivityProjectBean>> getMaxPeakInfo(@Path("userId") String userId, @Path("activityId") String activityId);

    /**
     * 参与热点活动
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("operator/hot/doHotActivity")
    Observable<BaseResponse<String>> doHotActivity(@Body Map<String,Object> map);


    // 榜单列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("operator/hot/raking/listRanking")
    Observable<BaseResponse<List<HotListRankingBean>>> listRanking(@Body Map<String,Object> map);


    // 消气记录
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("operator/hot/getGasRecord")
    Observable<BaseResponse<List<GasRecordBean>>> getGasRecord(@Body Map<String, Object> bodyParams);
}
