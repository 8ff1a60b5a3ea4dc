/*
 * Declares the home module's HTTP calls for Retrofit: the user home page, the sale calendar and
 * its draw results, collection details, search and discovery lists, and notices. Every call is a
 * POST to a path relative to the client's base URL and sends and accepts JSON through fixed
 * headers. Each returns an RxJava Observable of BaseResponse wrapping the payload type, so callers
 * unwrap the same envelope everywhere. Apart from getNoticeTypeList, each call takes a prebuilt
 * okhttp3 RequestBody, so callers serialize their own request JSON.
 */
package com.dev.lib_home.api;

import com.dev.common.bean.SellCalendarBean;
import com.dev.common.bean.SellResultBean;
import com.dev.common.entity.BaseResponse;
import com.dev.common.entity.CollectionBean;
import com.dev.common.entity.CollectionDetailsBean;
import com.dev.common.entity.CommonBean;
import com.dev.common.entity.NoticeListBean;
import com.dev.common.entity.NoticeTypeListBean;
import com.dev.lib_home.entity.HomePageBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * With Retrofit's RxJava adapter, nothing is sent until an Observable is subscribed, and each
 * subscription sends a new request. The home page has three variants (unversioned, v2, v3) and the
 * detail call has two; the unversioned ones are marked deprecated. getNoticeTypeList sends no body
 * at all, so it is the one call whose request carries only the fixed headers.
 */
public interface HomeApiService {

    //新的藏品签编号接口
    @POST("user/v2/userHome")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<HomePageBean>> getHomePageV2(@Body RequestBody body);


    //新的藏品列表接口
    @POST("user/v3/userHome")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<HomePageBean>> getHomePageV3(@Body RequestBody body);

    //获取卖品列表
    @POST("operator/sell/calendar/listPage")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<List<SellCalendarBean>>> getSellListPage(@Body RequestBody body);

    //卖品日历-抽签结果列表分页
    @POST("operator/sell/calendar/drawResultListPage")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<List<SellResultBean>>> drawResultListPage(@Body RequestBody body);

    //查看免费的藏品
    @POST("arts/getArtsForFree")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<CommonBean>> getFreeColl(@Body RequestBody body);
    //查看商品详情
    @POST("arts/getDetail")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @Deprecated
    Observable<BaseResponse<CollectionDetailsBean>> getCollectionDetails(@Body RequestBody body);

    //查看商品详情-新接口
    @POST("arts/v2/getDetail")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<CollectionDetailsBean>> getCollectionDetailsV2(@Body RequestBody body);


    //获取用户藏品列表/主页面列表
    @POST("user/userHome")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    @Deprecated
    Observable<BaseResponse<HomePageBean>> getHomePage(@Body RequestBody body);


    //获取发现藏品列表
    @POST("user/see")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<List<CollectionBean>>> getHomeFindList(@Body RequestBody body);

    //发现藏品搜索列表
    @POST("arts/artsSearch")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<List<CollectionBean>>> getCollectionSearch(@Body RequestBody body);


    //通知列表
    @POST("operator/notice/list")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<List<NoticeListBean>>> getNoticeList(@Body RequestBody body);

    //通知类型列表
    @POST("operator/notice/noticeTypeList")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<List<NoticeTypeListBean>>> getNoticeTypeList();

    //消息详情
    @POST("operator/notice/detail")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<NoticeListBean>> getNoticeDetail(@Body RequestBody body);

    //设置提醒
    @POST("operator/sell/calendar/setReminder")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<Boolean>> setReminder(@Body RequestBody body);

    //报名抽签
    @POST("operator/sell/calendar/signUpDraw")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<Boolean>> signUpDraw(@Body RequestBody body);
}
