/*
 * Holds an ID card's name and number plus a photo URL string, each with a getter and setter and
 * each null until set.
 */
package com.ralmelin.ralmelin.https.model.response;

public class IdCardResult {

    private String idCardName;
    private String idCardNo;
    private String photourl;

    public String getIdCardName() {
        return idCardName;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getPhotourl() {
        return photourl;
    }

    public void setPhotourl(String photourl) {
        this.photourl = photourl;
    }
}
