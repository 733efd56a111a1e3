/*
 * Groups a phone number with three company identifiers, all set once by the constructor; the class
 * has no accessors, so the values stay fixed after construction.
 */
package com.ralmelin.ralmelin.https.model.request;

public class CompanyBusinessParamas {
    private   String   phone;                  //用户手机号码
    private   String    companyBusinessLicense;//企业营业执照编号
    private   String    companyName;           //企业名称
    private   String    companyCreditcode;      //企业社会统一信用代码


    public  CompanyBusinessParamas( String phone,String companyBusinessLicense,String companyName,String companyCreditcode) {
       this.phone =  phone;
       this.companyBusinessLicense = companyBusinessLicense;
       this.companyName  = companyName;
       this.companyCreditcode =  companyCreditcode;


    }

}
