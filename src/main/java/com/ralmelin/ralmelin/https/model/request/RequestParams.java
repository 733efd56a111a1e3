/*
 * Holds seven strings: a mobile number, a verification code, a type, a source, the current and new
 * passwords, and a device number. There is no constructor, so each field is null until its setter
 * runs, and a caller can fill just the fields it needs and leave the rest null. The getters hand
 * values back unchanged, without trimming or checks.
 */
package com.ralmelin.ralmelin.https.model.request;

public class RequestParams {
    private String verification_code;
    private String mobile;
    private String type;
    private String source;
    /**
     * Both password fields are plain strings stored as given; nothing in this class hashes or
     * masks them.
     */
    private String passwd;
    private String new_passwd;
    private String deviceNumber;

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNew_passwd() {
        return new_passwd;
    }

    public String getPasswd() {
        return passwd;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public String getVerification_code() {
        return verification_code;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNew_passwd(String new_passwd) {
        this.new_passwd = new_passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }
}
