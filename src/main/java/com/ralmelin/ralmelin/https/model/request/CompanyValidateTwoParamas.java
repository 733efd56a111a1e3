/*
 * Holds a second set of five strings for a company check: the operator's name, mobile number and
 * ID number, plus the account phone and the user type. All values are given at construction and
 * can later be read or replaced through plain accessors, with no checks.
 */
package com.ralmelin.ralmelin.https.model.request;

public class CompanyValidateTwoParamas {
    // 企业运营人
    private String companyOperate;
    // 企业运营人电话
    private String companyOperateMobile;
    // 企业运营人身份证
    private String companyOperateIdcard;
    // 运营者电话
    private String phone;
    // 用户类型
    private String userType;

    /**
     * Phone leads the parameter list, ahead of the operator fields. Because every argument is a
     * String, a misordered call, such as passing companyOperateMobile where phone goes, still
     * compiles and stores the wrong value.
     */
    public CompanyValidateTwoParamas(String phone,String companyOperate, String companyOperateMobile, String companyOperateIdcard, String userType) {
        this.phone=phone;
        this.companyOperate = companyOperate;
        this.companyOperateMobile = companyOperateMobile;
        this.companyOperateIdcard = companyOperateIdcard;
        this.userType=userType;
    }

    public String getCompanyOperate() {
        return companyOperate;
    }

    public String getCompanyOperateIdcard() {
        return companyOperateIdcard;
    }

    public String getCompanyOperateMobile() {
        return companyOperateMobile;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserType() {
        return userType;
    }

    public void setCompanyOperate(String companyOperate) {
        this.companyOperate = companyOperate;
    }

    public void setCompanyOperateIdcard(String companyOperateIdcard) {
        this.companyOperateIdcard = companyOperateIdcard;
    }

    public void setCompanyOperateMobile(String companyOperateMobile) {
        this.companyOperateMobile = companyOperateMobile;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
