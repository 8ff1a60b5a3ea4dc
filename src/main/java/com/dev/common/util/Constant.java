/*
 * Holds app-wide constants: H5 page addresses built on H5_URL, analytics event ids, API base URLs
 * for each environment, response codes, display symbols and keys.
 */
package com.dev.common.util;

public class Constant {

    /**
     * Constant.H5_URL is a compile-time constant, so this qualified forward reference is inlined
     * with its full value and is not null even though it is declared further down.
     */
    public static final String BANK_CARD_INFO = Constant.H5_URL + "/bank-limit-table";
    public static final String USER_AGREEMENT = Constant.H5_URL + "/agreement";
    public static final String PRIVACY_AGREEMENT = Constant.H5_URL + "/privicy";
    /**
     * Event ids for screens and payment, passed on as plain strings.
     */
    public static final String EVENT_ID_SCREEN_MARKET = "screen_market";
    public static final String EVENT_ID_SCREEN_COLLECTION = "screen_collection";
    public static final String EVENT_ID_SCREEN_PROFILE = "screen_profile";
    public static final String EVENT_ID_SCREEN_RANK = "screen_rank";
    public static final String EVENT_ID_SCREEN_ITEM = "screen_item";
    public static final String EVENT_ID_PAY = "pay";
    public static final String EVENT_ID_SCREEN_EXPLORE = "screen_explore";
    public static final String H5_URL = "https://h5.app.example";
    /**
     * 发布环境
     */
    public static final String RELEASE_BASE_URL = "https://api.app.example/nft/api/";
    /**
     * 测试环境
     */
    public static final String DEBUG_BASE_URL = "http://203.0.113.67:80/nft/api/";
    /**
     * 测试本地环境1
     */
    public static final String DEBUG_BASE_URL_LOCAL1 = "http://192.168.0.9:9100/nft/api/";

    /**
     * 测试本地环境2
     */
    public static final String DEBUG_BASE_URL_LOCAL2 = "http://192.168.0.200:8080/nft/api/";

    /**
     * dev开发环境
     */
    public static final String DEBUG_BASE_URL_LOCAL3 = "http://apidev.app.example/nft/api/";

    /**
     * Response code compared as a string, like SUCCESS_CODE below.
     */
    public static final String LOGIN_LOSE_EFFICACY = "-2";

    public static final String SUCCESS_CODE = "200";
    public static final String APP_MARKET_PACKAGE_NAME = "com.huawei.appmarket";
    /**
     * Currency sign for prices; the "@" prefix in CollectionUtils.getAtString uses its own
     * literal, not AT.
     */
    public static final String CNY = "¥";
    public static final String AT = "@";
    public static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCEEo0d0MGFrCouoEuyiRWzNysxcgvpdR8cecK+ObYSguhro4ljUe4xibjPvhGMcGK7VGWVmKVWEZ/uGR8aRayxJC/gyPhSXl4nqOEJgO8y1hU0aToBmP99eMvOWpConWDohKZGXYK4ZOF9eB0s0VakNhB5WfS1troPbnozhNZgKQIDAQAB";
    public static final String APP_KEY = "YOUR_APP_KEY";
}
