/*
 * Holds a user profile as plain text fields with getters and setters and no logic; several fields
 * are declared after their accessors, which Java permits. phone and usrPhone are independent
 * fields, and so are phoneCodeId here and in VCodeBean; nothing copies or syncs values between
 * them.
 */
package com.dev.common.entity;

/**
 * Every field is a String, including flags and codes, so tests compare text, and a missing value
 * is null, not false or 0.
 */
public class UserInfoBean {
    private String usrId;
    private String phoneCodeId;
    private String phone;


    /**
     * The null case listed here means an unset field, so test for null before calling equals on
     * it.
     */
    private String usrCode;//null:作品  1001：门店  1003：个人
    private String bindWeixin;
    private String institutionName;
    private String usrCreateTime;
    private String headPortrait;
    private String toAuth;
    private String cardNo;
    private String code;
    private String usrNickname;
    private String usrPhone;
    private String serviceCoName;
    private String usrHash;
    private String serviceCoSerial;
    /**
     * Because the field is named setPayPassword, its accessors become getSetPayPassword and
     * setSetPayPassword.
     */
    private String setPayPassword;


    /**
     * Named the same way, giving getSetLoginPassword and setSetLoginPassword.
     */
    private String setLoginPassword;
    /**
     * Level codes are text; compare with "3", not 3.
     */
    private String usrLevel;//1：普通 2：审核中 3：已审核

    /**
     * Reads usrIsIdentity, declared just below; its value is text and null when unset.
     */
    public String getUsrIsIdentity() {
        return usrIsIdentity;
    }

    public void setUsrIsIdentity(String usrIsIdentity) {
        this.usrIsIdentity = usrIsIdentity;
    }

    //判断是不是认证过的账号
    private String usrIsIdentity;

    public String getUsrCreateTime() {
        return usrCreateTime;
    }

    public void setUsrCreateTime(String usrCreateTime) {
        this.usrCreateTime = usrCreateTime;
    }

    public String getUsrId() {
        return usrId;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    public String getUsrPhone() {
        return usrPhone;
    }

    public void setUsrPhone(String usrPhone) {
        this.usrPhone = usrPhone;
    }

    public String getUsrNickname() {
        return usrNickname;
    }

    public void setUsrNickname(String usrNickname) {
        this.usrNickname = usrNickname;
    }


    public String getUsrHash() {
        return usrHash;
    }

    public void setUsrHash(String usrHash) {
        this.usrHash = usrHash;
    }

    public String getBindWeixin() {
        return bindWeixin;
    }

    public void setBindWeixin(String bindWeixin) {
        this.bindWeixin = bindWeixin;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(String isRegister) {
        this.isRegister = isRegister;
    }

    /**
     * isRegister is declared after its accessors; order within the class body does not matter.
     */
    private String isRegister;


    public String getUsrCode() {
        return usrCode;
    }

    public void setUsrCode(String usrCode) {
        this.usrCode = usrCode;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getInstitutionSerial() {
        return institutionSerial;
    }

    public void setInstitutionSerial(String institutionSerial) {
        this.institutionSerial = institutionSerial;
    }

    private String institutionSerial;//库自定义编号

    public String getServiceCoName() {
        return serviceCoName;
    }

    public void setServiceCoName(String serviceCoName) {
        this.serviceCoName = serviceCoName;
    }

    public String getServiceCoSerial() {
        return serviceCoSerial;
    }

    public void setServiceCoSerial(String serviceCoSerial) {
        this.serviceCoSerial = serviceCoSerial;
    }


    public String getSetPayPassword() {
        return setPayPassword;
    }

    public void setSetPayPassword(String setPayPassword) {
        this.setPayPassword = setPayPassword;
    }


    public String getUsrLevel() {
        return usrLevel;
    }

    public void setUsrLevel(String usrLevel) {
        this.usrLevel = usrLevel;
    }


    public String getSetLoginPassword() {
        return setLoginPassword;
    }

    public void setSetLoginPassword(String setLoginPassword) {
        this.setLoginPassword = setLoginPassword;
    }


    public String getToAuth() {
        return toAuth;
    }

    public void setToAuth(String toAuth) {
        this.toAuth = toAuth;
    }

    /**
     * Returned as stored; nothing here masks or formats the number.
     */
    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Same field name as in VCodeBean; a value from there reaches this bean only if a caller
     * copies it.
     */
    public String getPhoneCodeId() {
        return phoneCodeId;
    }

    public void setPhoneCodeId(String phoneCodeId) {
        this.phoneCodeId = phoneCodeId;
    }

    /**
     * phone is separate from usrPhone; setting one leaves the other unchanged.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

}
