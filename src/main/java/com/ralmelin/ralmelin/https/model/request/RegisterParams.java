/*
 * Request body with the same three fields as LoginParams (phone, user type and password), each
 * fixed at construction with no accessors.
 */
package com.ralmelin.ralmelin.https.model.request;

public class RegisterParams {

    private String phone;
    private String type;
    private String password;

    /**
     * 注册设置密码：手机号、用户类型、MD5后的密码
     */
    public RegisterParams(String phone, String type, String password) {
        this.phone = phone;
        this.type = type;
        this.password = password;
    }
}
