/*
 * Route path constants for ARouter, one per screen, fragment or service. ARouter takes the first
 * path segment as the route group, such as "lib_login" or "sdk". A path is matched by its exact
 * string, so each value must equal the path its target registers. The constant name plays no part
 * in matching.
 */
package com.dev.common.util;

/**
 * Description：路由地址
 */
public class RoutePath {

    /**
     * Both login screens share the lib_login group.
     */
    public static final String LoginActivity = "/lib_login/LoginActivity";
    public static final String OneLoginActivity = "/lib_login/OneLoginActivity";

    public static final String MainActivity = "/lib_main/MainActivity";
    public static final String AdActivity = "/lib_main/AdActivity";

    /**
     * Home group. H5Activity and NativateHtmlActivity in this group are the targets of
     * NavUtils.toH5 and NavUtils.toNativate.
     */
    public static final String HomeFragment = "/lib_home/HomeFragment";
    public static final String HomeNewFragment = "/lib_home/HomeNewFragment";
    public static final String CollectionDetailsActivity = "/lib_home/CollectionDetailsActivity";
    public static final String HomeSellCalendarActivity = "/lib_home/HomeSellCalendarActivity";
    public static final String HomeSellCalendarResultActivity = "/lib_home/HomeSellCalendarResultActivity";
    public static final String HomeFindActivity = "/lib_home/HomeFindActivity";
    public static final String CollectionSearchActivity = "/lib_home/CollectionSearchActivity";
    public static final String CustomScanActivity = "/lib_home/CustomScanActivity";
    public static final String H5Activity = "/lib_home/H5Activity";
    public static final String NativateHtmlActivity = "/lib_home/NativateHtmlActivity";
    public static final String HomeNoticeActivity = "/lib_home/HomeNoticeActivity";
    public static final String NoticeSystemFragment = "/lib_home/NoticeSystemFragment";

    /**
     * The group prefix here is "module_", not "lib_", and must be written exactly as shown.
     */
    public final static String MarketFragment = "/module_market/MarketFragment";
    public final static String ConsignmentDetailActivity = "/module_market/ConsignmentDetailActivity";


    /**
     * Hot-list screens in the lib_hot group.
     */
    public final static String HotFragment = "/lib_hot/HotFragment";
    public final static String HotDetailsActivity = "/lib_hot/HotDetailsActivity";
    public final static String MaxPeakRecordActivity = "/lib_hot/MaxPeakRecordActivity";
    public final static String MaxPeakRuleActivity = "/lib_hot/MaxPeakRuleActivity";

    /**
     * RankingFragment and RuleFragment also sit in the lib_hot group alongside the hot screens
     * above.
     */
    public static final String RankingFragment = "/lib_hot/RankingFragment";
    public static final String RuleFragment = "/lib_hot/RuleFragment";

    /**
     * WalletFragment and WalletFragment2 are separate routes with distinct paths.
     */
    public final static String WalletFragment = "/lib_mine/WalletFragment";
    public final static String WalletFragment2 = "/lib_mine/WalletFragment2";
    public final static String WalletActivity = "/lib_mine/WalletActivity";
    public final static String CollectActivity = "/lib_mine/CollectActivity";
    public final static String InviteFriendsActivity = "/lib_mine/InviteFriendsActivity";
    public final static String AuthenticationActivity = "/lib_mine/AuthenticationActivity";
    public final static String SetUpActivity = "/lib_mine/SetUpActivity";
    /**
     * The constant ends in "Fragments" but the path ends in "BottomListFragment"; only the path
     * value is matched.
     */
    public final static String BottomListFragments = "/lib_mine/BottomListFragment";
    public final static String WebViewActivity = "/lib_mine/WebViewActivity";
    public final static String YBWebViewActivity = "/lib_mine/YBWebViewActivity";
    public final static String PullNewActivity = "/lib_mine/PullNewActivity";
    public final static String YBPayWebViewActivity = "/lib_mine/YBPayWebViewActivity/";

    /**
     * NFT screens under the lib_nft group.
     */
    public final static String ConsignmentActivity = "/lib_nft/ConsignmentActivity";
    public final static String NftCollectionDetailsActivity = "/lib_nft/NftCollectionDetailsActivity";
    public final static String PoapListActivity = "/lib_nft/PoapListActivity";

    /**
     * These paths name services rather than screens, all under the sdk group.
     */
    public static final String GT_SERVICE = "/sdk/gt_service";
    public final static String ALI_PAY_SERVICE = "/sdk/ali_pay_service";
    public final static String SD_PAY_SERVICE = "/sdk/sd_pay_service";
    public final static String ONE_LOGIN_SERVICE = "/sdk/one_login_service";
    public final static String WE_CHAT_SERVICE = "/sdk/we_chat_service";
    public final static String BUGLY_SERVICE = "/sdk/bugly_service";
    public final static String UM_SERVICE = "/sdk/um_service";


    /**
     * CompoundActivity is opened by NavUtils for fast-button code "1".
     */
    public static final String CompoundActivity = "/lib_compound/CompoundActivity";
    public static final String CompoundDetailsActivity = "/lib_compound/CompoundDetailsActivity";

    /**
     * The constant names say Coupon, but the paths end in BuyFirstActivity and
     * BuyFirstCollectionActivity; callers should use the constants.
     */
    public final static String CouponActivity = "/module_coupon/BuyFirstActivity";
    public final static String CouponCollectionActivity = "/module_coupon/BuyFirstCollectionActivity";


    /**
     * Blind-box screens under the lib_box group.
     */
    public final static String BlindBoxActivity = "/lib_box/BlindBoxActivity";
    public final static String BlindBoxDetailsActivity = "/lib_box/BlindBoxDetailsActivity";
    public final static String BlindBoxResaleDetailActivity = "/lib_box/BlindBoxResaleDetailActivity";
    public final static String BlindBoxHoldDetailsActivity = "/lib_box/BlindBoxHoldDetailsActivity";

    /**
     * Both order screens sit in the lib_order group.
     */
    public final static String OrderActivity = "/lib_order/OrderActivity";
    public final static String BlindBoxOrderActivity = "/lib_order/BlindBoxOrderActivity";


}
