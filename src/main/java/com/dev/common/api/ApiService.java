/*
 * Declares the app's HTTP calls for Retrofit, which generates the implementation. Every method is
 * a POST to a path relative to the configured base URL and returns an RxJava Observable of
 * BaseResponse wrapping the typed payload, so nothing is sent until a caller subscribes. Calls
 * take one of three shapes: form fields through FormUrlEncoded and Field, a caller-built JSON
 * RequestBody sent with explicit Content-Type and Accept headers, or no body at all. registerSDPay
 * is overloaded, and its no-argument form and body form post to different paths. The file upload
 * is the only multipart call.
 */
package com.dev.common.api;

import com.dev.common.bean.SDCanPayBean;
import com.dev.common.entity.AppConfigBean;
import com.dev.common.entity.BankCardBindInfoBean;
import com.dev.common.entity.BaseResponse;
import com.dev.common.entity.BindBankCardCoderBean;
import com.dev.common.entity.CollectionNumberBean;
import com.dev.common.entity.CommonBean;
import com.dev.common.entity.ConfirmBindBankCardBean;
import com.dev.common.entity.CreateOrderBean;
import com.dev.common.entity.MultiplePaymentBean;
import com.dev.common.entity.NewVersionBean;
import com.dev.common.entity.OrderStatusBean;
import com.dev.common.entity.PaymentBean;
import com.dev.common.entity.ResaleNoticeBean;
import com.dev.common.entity.UploadFileBean;
import com.dev.common.entity.VCodeBean;
import com.dev.common.entity.YBPayInfoBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Api相关
 */
public interface ApiService {

    /**
     * 获取app版本信息
     */
    @FormUrlEncoded
    @POST("user/home/getVersion")
    Observable<BaseResponse<NewVersionBean>> getNewVersion(
            @Field("device") String device);

    /**
     * 获取app配置信息
     */
    @POST("config/appConfig")
    Observable<BaseResponse<AppConfigBean>> getAppConfig();

    /**
     * 获取注册验证码
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("user/util/sendValidateCode")
    Observable<BaseResponse<VCodeBean>> getRegisterCode(
            @Body RequestBody object);
    /**
     * 直接购买
     * */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("order/getArtsStockList")
    Observable<BaseResponse<List<CollectionNumberBean>>> getCollectionNumber(
            @Body RequestBody object);

    /**
     * 获取修改密码验证码
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("user/util/sendValidateCodeRegisted")
    Observable<BaseResponse<VCodeBean>> getVerificationCode(
            @Body RequestBody object);

    /**
     * For this multipart upload, Retrofit adds the MultipartBody.Part as given. The caller must
     * therefore build it with its own form-field name, file name and content body, for example
     * through MultipartBody.Part.createFormData, and the Part annotation here must carry no name.
     * The server's reply is parsed into UploadFileBean inside the usual BaseResponse wrapper.
     */
    @Multipart
    @POST("ossfile/uploadOSSFile")
    Observable<BaseResponse<UploadFileBean>> getUploadFile(
            @Part MultipartBody.Part multipartBody);
    /**
     *一番赏
     * 请求唯一编号 standardCode String   necessary  ”APZU-23I43-10I93-121-I234“
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("mystery/box/getPrePayParams")
    Observable<BaseResponse<MultiplePaymentBean>> getBlindBoxPayment(
            @Body RequestBody object);

    /**
     * 藏品-预约-立即预约-支付
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("payment/getArtsOrderPrePayParams")
    Observable<BaseResponse<MultiplePaymentBean>> getCollectionPayment(
            @Body RequestBody object);

    /**
     *云币
     */
    @POST("payment/v2/getPayType")
    Observable<BaseResponse<List<PaymentBean>>> getPayment();

    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST("favorite/add")
    Observable<BaseResponse<CommonBean>> getAddCollect(
            @Field("artsId") String artsId);

    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("favorite/delete")
    Observable<BaseResponse<CommonBean>> getCancelCollect(
            @Field("artsId") String artsId);

    /**
     * 子订单续充
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("tb/order/getPrePayParams")
    Observable<BaseResponse<MultiplePaymentBean>> getPrePayParams(
            @Body RequestBody object);

    /**
     * 再售-公告页（insertData = 0） 支付页（insertData = 0）
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("resale/getResaleParams")
    Observable<BaseResponse<ResaleNoticeBean>> getResaleNotice(
            @Body RequestBody object);
    /**
     * 再售支付
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("resale/getResalePrePayParams")
    Observable<BaseResponse<MultiplePaymentBean>> getResalePayment(
            @Body RequestBody object);
    /**
     *再售 用户 详情获取默认交易收款方式
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("resaleOrder/v2/getPayType")
    Observable<BaseResponse<List<PaymentBean>>> getResalePaymentMethod(
            @Body RequestBody object);

    /**
     * 修改再售价格
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("resale/resetResalePrice")
    Observable<BaseResponse<CommonBean>> getResaleModifyPrice(
            @Body RequestBody object);
    /**
     * 取消寄售
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("resale/cancel")
    Observable<BaseResponse<CommonBean>> getResaleCancel(
            @Body RequestBody object);

    /**
     * 创建再售订单
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("resale/createResaleOrder")
    Observable<BaseResponse<CreateOrderBean>> getResaleCreateOrder(
            @Body RequestBody object);
    /**
     * 一番赏&藏品 创建普通订单
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("order/createPreMarketOrder")
    Observable<BaseResponse<CreateOrderBean>> getCreateOrder(
            @Body RequestBody object);
    /**
     * 设置支付密码（绑定）
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("user/setup/resetUserPayPassword")
    Observable<BaseResponse<CommonBean>> getResetPayPwd(
            @Body RequestBody object);
    /**
     * 兑换券兑换
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("operator/coupon/exchangeByCode")
    Observable<BaseResponse<Boolean>> exchangeByCode(
            @Body RequestBody object);

    /**
     * 轮询获取订单状态
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("order/orderStatus")
    Observable<BaseResponse<OrderStatusBean>> getOrderStatus(
            @Body RequestBody object);
    /**
     * 报名预约抽签
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("operator/sell/calendar/signUpDraw")
    Observable<BaseResponse<Boolean>> signUpDraw(
            @Body RequestBody object);
    /**
     * 藏品预约提醒
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("operator/sell/calendar/setReminder")
    Observable<BaseResponse<Boolean>> setReminder(
            @Body RequestBody object);

    /**
     * 查询易宝钱包信息
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST(" yeepay/walletRegister")
    Observable<BaseResponse<YBPayInfoBean>> getYBPayInfo(
            @Body RequestBody object);

    /**
     * 查询银行卡绑定信息
     */
    @POST("sand/pay/bank/getBindInfo")
    Observable<BaseResponse<BankCardBindInfoBean>> getBankCardBindInfo();

    /**
     * 银行卡申请绑卡（获取bindCoder）
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("sand/pay/bank/applyBindCard")
    Observable<BaseResponse<BindBankCardCoderBean>> getBindBankCardCoder(
            @Body RequestBody object);

    /**
     * 银行卡申请绑卡确认
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("sand/pay/bank/confirmBindCard")
    Observable<BaseResponse<ConfirmBindBankCardBean>> getConfirmBindBankCard(
            @Body RequestBody object);

    /**
     * 解绑银行卡
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("sand/pay/bank/unbindCard")
    Observable<BaseResponse<CommonBean>> getUnbindBankCard(
            @Body RequestBody object);

    /**
     * 判断是否注册
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("payment-server/api/sand/wallet/isAllowEntry")
    Observable<BaseResponse<SDCanPayBean>> registerSDPay();

    /**
     * 创建注册订单
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("payment-server/api/sand/wallet/createOrder")
    Observable<BaseResponse<Map<String, Object>>> registerSDPay(
            @Body RequestBody object);

    /**
     * 获取银行卡支付验证码
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json"
    })
    @POST("sand/pay/bank/sendSMS")
    Observable<BaseResponse<CommonBean>> getBankCardPayCode(
            @Body RequestBody object);

}
