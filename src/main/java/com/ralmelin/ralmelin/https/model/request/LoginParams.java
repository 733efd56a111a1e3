/*
 * Request body posted by LoginApi.login; its three string fields are fixed at construction, and
 * the class has no getters or setters.
 */
package com.ralmelin.ralmelin.https.model.request;

public class LoginParams {

    private String phone;
    private String type;
    private String password;

    /**
     * 密码登陆：手机号、用户类型（1车主 3司机）、MD5后的密码
     */
    public LoginParams(String phone, String type, String password) {
        this.phone = phone;
        this.type = type;
        this.password = password;
    }
}
