/*
 * Declares a Retrofit interface for account settings, invitations, favorites, owned items,
 * wallets, recharge, withdrawal and transfer. Each method POSTs to a path relative to the client's
 * base URL and returns an RxJava Observable of BaseResponse wrapping the decoded payload. Most
 * calls take one prebuilt RequestBody and declare JSON Content-Type and Accept headers, so the
 * caller must serialize the parameters into that body. A few calls send no body at all, and
 * real-name authentication sends multipart form parts instead. As with any Retrofit Observable, no
 * request is made until the result is subscribed.
 */
package com.dev.lib_mine.api;

import com.dev.common.bean.ResponseGetMyCollectBean;
import com.dev.common.bean.SDCanPayBean;
import com.dev.common.bean.WalletBottomTabBean;
import com.dev.common.entity.ALiPayAuthBean;
import com.dev.common.entity.AliPayBean;
import com.dev.common.entity.BaseResponse;
import com.dev.common.entity.CollectionBean;
import com.dev.common.entity.CommonBean;
import com.dev.common.entity.CreateOrderBean;
import com.dev.common.entity.NftNonOriginalBean;
import com.dev.common.entity.PayOrderInfo;
import com.dev.common.entity.PaymentBean;
import com.dev.common.entity.SDInfoBean;
import com.dev.common.entity.UserInfoBean;
import com.dev.common.entity.WeChatPayBean;
import com.dev.common.entity.YBPayBean;
import com.dev.common.entity.YBPayInfoBean;
import com.dev.lib_mine.entity.InvitationDataBean;
import com.dev.lib_mine.entity.InviteFriendsBean;
import com.dev.lib_mine.entity.InviteRankBean;
import com.dev.lib_mine.entity.MineBean;
import com.dev.lib_mine.entity.TradingRecordBean;
import com.dev.lib_mine.entity.VerifiedBean;
import com.dev.lib_mine.entity.WalletBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Two names are overloaded. Both getAuthentication methods post to user/setup/realNameAuth, and
 * the second adds captcha_id, lot_number, pass_token, gen_time and captcha_output parts to the
 * same multipart form. registerSDPay with no argument posts to isAllowEntry, while the overload
 * taking a body posts to createOrder and returns an untyped Map. In the multipart calls, each
 * RequestBody becomes its own part under the quoted name, with the content type the caller gave
 * it. List results such as getInviteRank or getTradingRecordV3 arrive as BaseResponse wrapping a
 * List.
 */
public interface MineApiService {

    //实名认证
    @Multipart
    @POST("user/setup/realNameAuth")
    Observable<BaseResponse<VerifiedBean>> getAuthentication(@Part("usrId") RequestBody usrId, @Part("usrHash") RequestBody usrHash,
                                                             @Part("realName") RequestBody realName, @Part("idCardNumber") RequestBody idCardNumber);

    //实名认证(极验)
    @Multipart
    @POST("user/setup/realNameAuth")
    Observable<BaseResponse<VerifiedBean>> getAuthentication(@Part("usrId") RequestBody usrId, @Part("usrHash") RequestBody usrHash,
                                                             @Part("realName") RequestBody realName, @Part("idCardNumber") RequestBody idCardNumber,
                                                             @Part("captcha_id") RequestBody captchaId, @Part("lot_number") RequestBody lotNumber,
                                                             @Part("pass_token") RequestBody passToken, @Part("gen_time") RequestBody genTime,
                                                             @Part("captcha_output") RequestBody captchaOutput);

    //修改昵称
    @POST("user/setup/updateNickname")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<UserInfoBean>> getChangNickName(@Body RequestBody body);

    //更换手机号
    @POST("user/setup/changePhone")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<UserInfoBean>> getChangePhone(@Body RequestBody body);

    //修改登录密码
    @POST("user/setup/changeLoginPassword")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<CommonBean>> getChangeLoginPwd(@Body RequestBody body);

    //重置登录密码
    @POST("user/setup/resetLoginPassword")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<CommonBean>> getRestLoginPwd(@Body RequestBody body);

    //绑定微信
    @POST("user/setup/bindWechat")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<CommonBean>> getBindingWechat(@Body RequestBody body);

    //解绑微信
    @POST("user/setup/unbindWechat")
    Observable<BaseResponse<CommonBean>> getUnBindingWechat();

    //修改头像
    @POST("user/setup/updateHeadPortrait")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<CommonBean>> getUpdateHead(@Body RequestBody body);

    //邀请信息
    @POST("user/invite/getInviteInfo")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<InviteFriendsBean>> getInviteFriends(@Body RequestBody body);

    //邀请排行
    @POST("user/invite/getInviteRank")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<List<InviteRankBean>>> getInviteRank(@Body RequestBody body);

    //邀请的好友
    @POST("user/invite/getFriends")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<List<InvitationDataBean>>> getFriends(@Body RequestBody body);

    //我的收藏
    @POST("favorite/list")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<List<CollectionBean>>> getCollect(@Body RequestBody body);

    //我的页面数据
    @POST("user/mine/getMineData")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<MineBean>> getMineData(@Body RequestBody body);

    //我的藏品
    @POST("arts/myOwnNFTList")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<NftNonOriginalBean>> getNftNonOriginal(@Body RequestBody body);

    //易宝钱包信息
    @POST("yeepay/getWalletInfo")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<YBPayBean>> getYBPay(@Body RequestBody body);

    //云账户信息
    @POST("payment-server/api/sand/wallet/getAccountInfo")
    Observable<BaseResponse<SDInfoBean>> getSDPayInfo();

    //持有藏品标签页
    @POST("arts/ownerArtsTabs")
    Observable<BaseResponse<List<WalletBottomTabBean>>> getWalletTab();

    //持有藏品
    @POST("arts/getOwnerArts")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<List<ResponseGetMyCollectBean>>> getOwnerArts(@Body RequestBody body);

    //钱包
    @POST("account/getWallet")
    Observable<BaseResponse<WalletBean>> getWallet();

    //交易记录
    @POST("account/v3/getTradingRecord")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<List<TradingRecordBean>>> getTradingRecordV3(@Body RequestBody body);

    //充值方式
    @POST("payment/getRechargeType")
    Observable<BaseResponse<List<PaymentBean>>> getRechargeType();

    //微信充值
    @POST("payment/recharge/wxPay")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<WeChatPayBean>> getRechargeWXPay(@Body RequestBody body);

    //支付宝充值
    @POST("payment/recharge/aliPay")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<AliPayBean>> getRechargeAliPay(@Body RequestBody body);

    //杉德充值
    @POST("payment/recharge/sandPay")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<PayOrderInfo>> getRechargeInfoPay(@Body RequestBody body);

    //银行卡充值下单
    @POST("payment/recharge/createOrder")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<CreateOrderBean>> getRechargeCreateOrder(@Body RequestBody body);

    //银行卡充值确认
    @POST("payment/recharge/bankCardPay")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<CommonBean>> getRechargeBankCardPay(@Body RequestBody body);

    //提现方式
    @POST("payment/getWithdrawType")
    Observable<BaseResponse<List<PaymentBean>>> getWithdrawType();

    //支付宝授权信息
    @POST("payment/alipay/getAuthInfo")
    Observable<BaseResponse<ALiPayAuthBean>> getALiPayAuth();

    //提现
    @POST("account/withdraw")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<CommonBean>> getWithdraw(@Body RequestBody body);

    //转账
    @POST("account/transfer")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<CommonBean>> getTransfer(@Body RequestBody body);

    //易宝钱包开户
    @POST("yeepay/walletRegister")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<YBPayInfoBean>> getYBPayInfo(@Body RequestBody body);

    //云账户是否可开通
    @POST("payment-server/api/sand/wallet/isAllowEntry")
    Observable<BaseResponse<SDCanPayBean>> registerSDPay();

    //云账户下单
    @POST("payment-server/api/sand/wallet/createOrder")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<BaseResponse<Map<String, Object>>> registerSDPay(@Body RequestBody body);
}
