/*
 * Holds five strings for a company check: a phone number, a user type and three values that the
 * field comments describe as document images. All five are set together through the constructor
 * and can then be read or replaced one by one through the accessors. Nothing is validated or
 * converted, so null or empty strings pass through unchanged.
 */
package com.ralmelin.ralmelin.https.model.request;

public class CompanyValidateParamas {

    // 企业营业执照
    private String companyBusinessLicense;
    // 运营者身份证照片
    private String companyOperateIdcardimg;
    // 企业开户许可证照片
    private String companyOpenIcence;
    // 运营者电话
    private String phone;
    // 用户类型
    private String userType;

    /**
     * The phone number comes first and the opening-licence value third, which differs from the
     * field order. Callers passing positional strings must follow this parameter list, since
     * swapping two Strings compiles without error.
     */
    public CompanyValidateParamas(String phone,String companyBusinessLicense, String companyOpenIcence, String companyOperateIdcardimg, String userType) {
        this.phone=phone;
        this.companyBusinessLicense = companyBusinessLicense;
        this.companyOpenIcence = companyOpenIcence;
        this.companyOperateIdcardimg = companyOperateIdcardimg;
        this.userType=userType;
    }

    public String getCompanyBusinessLicense() {
        return companyBusinessLicense;
    }

    public String getCompanyOpenIcence() {
        return companyOpenIcence;
    }

    public String getCompanyOperateIdcardimg() {
        return companyOperateIdcardimg;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserType() {
        return userType;
    }

    public void setCompanyBusinessLicense(String companyBusinessLicense) {
        this.companyBusinessLicense = companyBusinessLicense;
    }

    public void setCompanyOpenIcence(String companyOpenIcence) {
        this.companyOpenIcence = companyOpenIcence;
    }

    public void setCompanyOperateIdcardimg(String companyOperateIdcardimg) {
        this.companyOperateIdcardimg = companyOperateIdcardimg;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
