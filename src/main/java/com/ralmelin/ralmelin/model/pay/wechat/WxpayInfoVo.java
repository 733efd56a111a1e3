/*
 * Holds the fields of a WeChat payment request and exposes them only through getters. With no
 * setters and no constructor, the fields can be filled only by code that writes private fields, as
 * reflection-based JSON parsing does. Until then, every getter returns null.
 */
package com.ralmelin.ralmelin.model.pay.wechat;

/**
 * WeChat payment parameters returned by PayApi; WXPayController copies them into a PayReq.
 */
public class WxpayInfoVo {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String packagevalue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackagevalue() {
        return packagevalue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
