/*
 * Keeps the signed-in user's profile as flat key-value entries in the store returned by
 * XMMKVUtils.getInstance(). setUserInfo writes one string per profile field plus the isLogin flag,
 * and each getter reads back the entry under the same key, so renaming a key on one side means
 * renaming it on the other. The is-checks turn stored strings into booleans by comparing them with
 * "1". The four encode and decode helpers at the bottom are the only code here that touches the
 * store.
 */
package com.dev.common.util;

import com.dev.common.entity.UserInfoBean;
import com.dev.common.library.utils.XMMKVUtils;
import com.dev.common.library.utils.XStringUtils;

public class UserInfoUtils {

    /**
     * user must not be null, since every line calls a getter on it. Each value goes through
     * XStringUtils.getStrEmpty before it is stored, and isLogin is set to true first. Some keys
     * differ from the bean's getter names: getCardNo is stored under userBankCard, and the
     * institution and service company entries are read back by the getArtCenter and
     * getServiceProvider methods.
     */
    public static void setUserInfo(UserInfoBean user) {
        enCodeBool("isLogin", true);
        enCodeString("usrPhone", XStringUtils.getStrEmpty(user.getUsrPhone()));
        enCodeString("usrId", XStringUtils.getStrEmpty(user.getUsrId()));
        enCodeString("usrHash", XStringUtils.getStrEmpty(user.getUsrHash()));
        enCodeString("usrIsIdentity", XStringUtils.getStrEmpty(user.getUsrIsIdentity()));
        enCodeString("usrNickname", XStringUtils.getStrEmpty(user.getUsrNickname()));
        enCodeString("bindWeixin", XStringUtils.getStrEmpty(user.getBindWeixin()));
        enCodeString("headPortrait", XStringUtils.getStrEmpty(user.getHeadPortrait()));
        enCodeString("usrCreateTime", XStringUtils.getStrEmpty(user.getUsrCreateTime()));
        enCodeString("usrCode", XStringUtils.getStrEmpty(user.getUsrCode()));
        enCodeString("institutionName", XStringUtils.getStrEmpty(user.getInstitutionName()));
        enCodeString("institutionSerial", XStringUtils.getStrEmpty(user.getInstitutionSerial()));
        enCodeString("serviceCoName", XStringUtils.getStrEmpty(user.getServiceCoName()));
        enCodeString("serviceCoSerial", XStringUtils.getStrEmpty(user.getServiceCoSerial()));
        enCodeString("setPayPassword", XStringUtils.getStrEmpty(user.getSetPayPassword()));
        enCodeString("usrLevel", XStringUtils.getStrEmpty(user.getUsrLevel()));
        enCodeString("userBankCard", XStringUtils.getStrEmpty(user.getCardNo()));
    }

    /**
     * setUserInfo writes neither init nor isPrivacyPolicy, so their values come only from other
     * calls to enCodeBool with those keys.
     */
    public static boolean init() {
        return decodeBool("init");
    }

    /**
     * Becomes true once setUserInfo has run; no method here sets it back to false.
     */
    public static boolean isLogin() {
        return decodeBool("isLogin");
    }

    public static boolean isPrivacyPolicy() {
        return decodeBool("isPrivacyPolicy");
    }

    public static String getUsrLevel() {
        return decodeString("usrLevel");
    }

    public static String getUsrCreateTime() {
        return decodeString("usrCreateTime");
    }

    public static String getUsrId() {
        return decodeString("usrId");
    }

    public static String getUsrHash() {
        return decodeString("usrHash");
    }

    public static String getUsrCode() {
        return decodeString("usrCode");
    }

    public static String getUsrPhone() {
        return decodeString("usrPhone");
    }

    public static String getUsrNickname() {
        return decodeString("usrNickname");
    }

    public static String getUsrHeadPortrait() {
        return decodeString("headPortrait");
    }

    /**
     * Reads the institutionName entry written by setUserInfo; getArtCenterCode below reads
     * institutionSerial the same way.
     */
    public static String getArtCenterName() {
        return decodeString("institutionName");
    }

    public static String getArtCenterCode() {
        return decodeString("institutionSerial");
    }

    public static String getServiceProviderName() {
        return decodeString("serviceCoName");
    }

    public static String getServiceProviderCode() {
        return decodeString("serviceCoSerial");
    }

    public static String getUserBankCard() {
        return decodeString("userBankCard");
    }

    /* ↓-------------------↓判断实名认证-------------------↓ */
    public static boolean isRealName() {
        // Only the exact stored string "1" counts as verified, and any other value gives false.
        // isSetPayPassword and isBindingWeChat apply the same rule to their own keys.
        return XStringUtils.isEquals(decodeString("usrIsIdentity"), "1");
    }
    /* ↑-------------------↑判断实名认证-------------------↑ */

    /* ↓-------------------↓设定支付密码-------------------↓ */
    public static boolean isSetPayPassword() {
        return XStringUtils.isEquals(decodeString("setPayPassword"), "1");
    }
    /* ↑-------------------↑设定支付密码-------------------↑ */

    /* ↓-------------------↓判断是否已绑定微信-------------------↓ */
    public static boolean isBindingWeChat() {
        return XStringUtils.isEquals(decodeString("bindWeixin"), "1");
    }
    /* ↑-------------------↑判断是否已绑定微信-------------------↑ */

    public static void enCodeString(String key, String value) {
        // These helpers are public, so callers can read and write other keys in the same store as
        // the profile.
        XMMKVUtils.getInstance().enCodeString(key, value);
    }

    public static void enCodeBool(String key, boolean value) {
        XMMKVUtils.getInstance().enCodeBool(key, value);
    }

    /**
     * For a key that was never written, the result is whatever XMMKVUtils returns by default.
     */
    public static boolean decodeBool(String key) {
        return XMMKVUtils.getInstance().decodeBool(key);
    }

    public static String decodeString(String key) {
        return XMMKVUtils.getInstance().decodeString(key);
    }
}
