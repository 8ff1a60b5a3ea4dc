/*
 * String keys for LiveEventBus channels: a screen posts under one of these keys and every observer
 * registered under the same key is told to refresh. LiveEventBus looks a channel up by the exact
 * string, so sender and receiver must use the same constant, and case matters. The values here are
 * all distinct, so each constant names its own channel. Posting through LiveEventUtils.post(type)
 * with no payload sends the key string itself as the value.
 */
package com.dev.common.util;

/**
 * @function 消息通知
 */
public class LiveEventCode {
    /**登录成功刷新页面*/
    public static final String MINE_AUTHENTICATION = "mine_authentication";
    /**个人中心修改昵称 */
    public static final String MINE_CHANGE_NICKNAME = "mine_change_nickname";
    /**个人中心修改头像 */
    public static final String MINE_HEADER_IMAGE = "mine_header_image";
    /**钱包去提现刷新首页 */
    public static final String UPDATE_MODULE_WALLET = "update_module_wallet";
    /**钱包去提现刷新首页 */
    public static final String UPDATE_WALLET = "update_wallet";
    /**订单详情和支付成功刷新页面 */
    public static final String UPDATE_ORDER = "update_order";
    /**分享后刷新发售数据并刷新我的页面 */
    public static final String UPDATE_ORDER_DOT = "update_order_dot";
    /**我的藏品刷新数据并刷新钱包余额 */
    public static final String UPDATE_COLLECT = "update_collect";
    /**刷新进入市场发售数据*/
    public static final String UPDATE_HOT_NAVIGATION = "update_hot_navigation";
    /**寄售成功和出售失败刷新数据 */
    public static final String UPDATE_RESALE = "update_resale";
    /**寄售市场置顶刷新 */
    public static final String UPDATE_MARKET_RESALE = "update_market_resale";
    /**寄售成功刷新寄售中心 */
    public static final String UPDATE_RESALE_LIST = "update_resale_list";
    /**小程序更新 */
    public static final String CHANGE_MODULE_HOT = "change_module_hot";
    /**藏品详情也点优惠券刷新页面 */
    public static final String UPDATE_COUPON_LIST = "update_coupon_list";
    /**合成刷新首页 */
    public static final String COMPOUND_UPDATE = "compound_update";
    /**添加银行卡成功 */
    public static final String UPDATE_BIND_BANK_CARD = "update_bind_bank_card";
    /**交易完成，刷新我的持有 */
    public static final String UPDATE_HOLD_BLIND_BOX = "update_hold_blind_box";
    /**云交易绑定成功刷新页面 */
    public static final String UPDATE_WORK_INFO = "update_work_info";
    //打开筛选弹框
    public static final String OPEN_DIALOG_FILTER = "OPEN_DIALOG_FILTER";
    //发售详情页面盲盒开盒完成
    public static final String BLIND_BOX_OPEN_UPDATE = "blind_box_open_update";
    /**
     * These keys have no description; each value is the constant's name in lower case.
     */
    public static final String UPDATE_NON_ORIGINAL = "update_non_original";
    public static final String UPDATE_MINE_YEE_PAY = "update_mine_yee_pay";
    public static final String BLIND_BOX_ORDER_UPDATE = "blind_box_order_update";
    public static final String BLIND_BOX_DETAILS_UPDATE = "blind_box_details_update";
    /**
     * This key and the next two use upper-case values, unlike most keys here, so a lower-case
     * literal would reach a different channel.
     */
    public static final String REFRESH_LIST_DATA = "REFRESH_LIST_DATA";
    public static final String WALLET_SD_REGISTER = "WALLET_SD_REGISTER";
    public static final String WECHAT_PAY_SUCCESS = "wechat_pay_success";

    /**
     * Kept apart from the others by a blank line but works the same way as every other key.
     */
    public static final String HOME_SEAL_CLICK = "HOME_SEAL_CLICK";
}
