/*
 * Request body of a phone number and a type code, both strings, stored once by the constructor.
 */
package com.ralmelin.ralmelin.https.model.request;

public class SMSInterface {

    private String phone;
    private String type;

    /**
     * 发送短信：手机号和短信类型（1登陆 2注册 3找回密码 4换手机号 5身份验证）
     */
    public SMSInterface(String phone, String type) {
        this.phone = phone;
        this.type = type;
    }
}
