/*
 * Holds three ID-card values as strings with plain getters and setters; photourl is stored as text
 * only and nothing here loads or checks it, and unset fields read as null.
 */
package com.ralmelin.ralmelin.https.model.response;

public class CompanyOperateResult {

    private   String     photourl;                        //身份证照片
    private   String     idCardNo;                       //身份证号码
    private   String     idCardName;                     //身份证姓名

    public String getIdCardName() {
        return idCardName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }
}
