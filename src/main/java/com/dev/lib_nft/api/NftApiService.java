package com.dev.lib_nft.api;

import com.dev.common.entity.BaseResponse;
import com.dev.common.entity.CollectionNumberBean;
import com.dev.common.entity.CommonBean;
import com.dev.common.entity.ConsignmentListBean;
import com.dev.common.entity.NftCollectionDetailsBean;
import com.dev.lib_nft.entity.PoapBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * NFT接口
 */
public interface NftApiService {

    /**
     * Poap-Poap列表
     *
     * @param requestBody 参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("arts/myPoapList")
    Observable<BaseResponse<PoapBean>> getPoapList(@Body RequestBody requestBody);

    /**
     * ART-非原创数据
     *
     * @param requestBody 参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("arts/myOwnNFTDetail")
    Observable<BaseResponse<NftCollectionDetailsBean>> getNonOriginalCollectionDetails(@Body RequestBody requestBody);

    /**
     * ART-赠送藏品
     *
     * @param requestBody 参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("arts/artGift")
    Observable<BaseResponse<CommonBean>> getCollectionGiveAway(@Body RequestBody requestBody);

    /**
     * ART-查拥有的编号
     *
     * @param requestBody 参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("order/getArtsStockListOwned")
    Observable<BaseResponse<List<CollectionNumberBean>>> getCollectionNumber(@Body RequestBody requestBody);


    /**
     * ART-查寄售的编号
     *
     * @param requestBody 参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("order/getArtsStockListResale")
    Observable<BaseResponse<List<CollectionNumberBean>>> getCollectionResaleNumber(@Body RequestBody requestBody);


    /**
     * ART-寄售列表
     *
     * @param requestBody 参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("resale/userResaleList")
    Observable<BaseResponse<List<ConsignmentListBean>>> getConsignmentList(@Body RequestBody requestBody);


    /**
     * ART-发起寄售
     *
     * @param requestBody 参数
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("resale/resale")
    Observable<BaseResponse<CommonBean>> getInitiateConsignment(@Body RequestBody requestBody);

}
