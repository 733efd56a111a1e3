/*
 * A read-only holder for one user's profile, balances, bank card and company details, every one of
 * them kept as a String. No constructor or setter assigns the fields, so a UserInfo made with new
 * returns null from every getter.
 */
package com.ralmelin.ralmelin.entity;

/**
 * 登陆用户信息（/car/finduser 返回）
 */
public class UserInfo {

    private String auditStatus;
    /**
     * Amounts are strings, not numbers, so a caller doing arithmetic must parse them itself and
     * handle null or non-numeric text.
     */
    private String balance;
    private String freezingBalance;
    private String bankcardNo;
    private String bankcardAccountbank;
    private String bankcardType;
    private String logo;
    private String carOwnerType;
    private String carownerId;
    private String userType;
    private String phone;
    private String nickName;
    private String headImage;
    /**
     * This flag is a string rather than a boolean, so a caller compares its text instead of
     * testing it directly.
     */
    private String isBindingCar;
    private String remark;
    private String name;
    private String idCardNo;
    private String idCardJust;
    private String idCardHand;
    /**
     * The company fields form a group separate from the personal ones; nothing here links the two
     * groups or checks that either is filled.
     */
    private String companyName;
    private String companyCreditcode;
    private String companyOpeningbank;
    private String companyAccountbankAccount;
    private String companyOperate;
    private String companyOperateMobile;
    private String companyOperateIdcard;
    private String companyBusinessLicense;
    private String companyOpenIcence;
    private String companyOperateIdcardimg;

    /**
     * Each getter returns its field unchanged, with no default, trimming or format check, so a
     * null passes straight to the caller.
     */
    public String getAuditStatus() {
        return auditStatus;
    }

    public String getBalance() {
        return balance;
    }

    public String getFreezingBalance() {
        return freezingBalance;
    }

    public String getBankcardNo() {
        return bankcardNo;
    }

    public String getBankcardAccountbank() {
        return bankcardAccountbank;
    }

    public String getBankcardType() {
        return bankcardType;
    }

    public String getLogo() {
        return logo;
    }

    public String getCarOwnerType() {
        return carOwnerType;
    }

    public String getCarownerId() {
        return carownerId;
    }

    public String getUserType() {
        return userType;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getIsBindingCar() {
        return isBindingCar;
    }

    public String getRemark() {
        return remark;
    }

    public String getName() {
        return name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getIdCardJust() {
        return idCardJust;
    }

    public String getIdCardHand() {
        return idCardHand;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyCreditcode() {
        return companyCreditcode;
    }

    public String getCompanyOpeningbank() {
        return companyOpeningbank;
    }

    public String getCompanyAccountbankAccount() {
        return companyAccountbankAccount;
    }

    public String getCompanyOperate() {
        return companyOperate;
    }

    public String getCompanyOperateMobile() {
        return companyOperateMobile;
    }

    public String getCompanyOperateIdcard() {
        return companyOperateIdcard;
    }

    public String getCompanyBusinessLicense() {
        return companyBusinessLicense;
    }

    public String getCompanyOpenIcence() {
        return companyOpenIcence;
    }

    /**
     * Like the other getters, this one gives null when the field was never set.
     */
    public String getCompanyOperateIdcardimg() {
        return companyOperateIdcardimg;
    }
}
