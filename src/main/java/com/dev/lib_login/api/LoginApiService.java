/*
 * Declares the login HTTP calls for Retrofit: seven POST endpoints under user/login, relative to
 * the client's base URL. Six send a caller-built RequestBody with JSON headers, and the WeChat
 * login sends one form field, openid. Each returns a cold RxJava Observable of BaseResponse, so no
 * request goes out until it is subscribed.
 */
package com.dev.lib_login.api;

import com.dev.common.entity.BaseResponse;
import com.dev.common.entity.CommonBean;
import com.dev.common.entity.UserInfoBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Reset password alone yields CommonBean; the rest yield UserInfoBean. A Content-Type given in the
 * Headers annotation overrides the media type carried by the body passed in.
 */
public interface LoginApiService {

    //密码登录
    @POST("user/login/passwordLogin")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<UserInfoBean>> getPasswordLogin(@Body RequestBody body);

    //验证码登录
    @POST("user/login/codeLogin")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<UserInfoBean>> getCodeLogin(@Body RequestBody body);

    //微信登录
    @FormUrlEncoded
    @POST("user/login/wechatLogin")
    Observable<BaseResponse<UserInfoBean>> getWechatLogin(@Field("openid") String openid);

    //忘记密码
    @POST("user/login/resetPassword")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<CommonBean>> getRestPassword(@Body RequestBody body);

    //一键登录
    @POST("user/login/oneLogin")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<UserInfoBean>> getOneLogin(@Body RequestBody body);

    //注册
    @POST("user/login/register")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<UserInfoBean>> getRegister(@Body RequestBody body);

    //微信绑定手机号注册
    @POST("user/login/wechatRegister")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<UserInfoBean>> getWechatRegister(@Body RequestBody body);
}
