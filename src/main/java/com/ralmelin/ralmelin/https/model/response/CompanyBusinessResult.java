/*
 * Holds the registration details of one company as nine string fields, each reached through a
 * matching getter and setter with no checks or conversion. Every value, including photourl, is
 * plain text that nothing here fetches, validates or formats. A field stays null until its setter
 * is called.
 */
package com.ralmelin.ralmelin.https.model.response;

public class CompanyBusinessResult {
    /**
     * Each accessor pair is named after its field exactly, so renaming a field means renaming both
     * of its accessors together.
     */
    private    String       creditCode;              //统一社会信用代码
    private    String       photourl;                //营业执照
    private    String       companyName;             //企业名称
    private    String       companyType;            //	类型
    private    String       legalRepresentative;   //法定代表人
    private    String       registrationNo;          //注册号
    private    String       crganizationCode;       //组织机构代码
    private    String       taxRegistrationAccount;   //税务登记号
    private    String       statisticalCertificateNo; //统计证号


    /**
     * Getters return the stored reference unchanged, which is null when the value was never set.
     */
    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyType() {
        return companyType;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getCrganizationCode() {
        return crganizationCode;
    }

    public String getLegalRepresentative() {
        return legalRepresentative;
    }

    public String getPhotourl() {
        return photourl;
    }

    public String getRegistrationNo() {
        return registrationNo;
    }

    public String getStatisticalCertificateNo() {
        return statisticalCertificateNo;
    }

    public String getTaxRegistrationAccount() {
        return taxRegistrationAccount;
    }

    /**
     * Setters overwrite the current value outright, including with null.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setCrganizationCode(String crganizationCode) {
        this.crganizationCode = crganizationCode;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        this.legalRepresentative = legalRepresentative;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }

    public void setRegistrationNo(String registrationNo) {
        this.registrationNo = registrationNo;
    }

    public void setStatisticalCertificateNo(String statisticalCertificateNo) {
        this.statisticalCertificateNo = statisticalCertificateNo;
    }

    public void setTaxRegistrationAccount(String taxRegistrationAccount) {
        this.taxRegistrationAccount = taxRegistrationAccount;
    }


}
