/*
 * Request body of phone, code and type, all strings stored by the constructor; nothing in the
 * class checks or alters them.
 */
package com.ralmelin.ralmelin.https.model.request;

public class ValidateCodeParamas {

    private String phone;
    private String code;
    private String type;

    /**
     * 验证码校验：手机号、验证码、类型
     */
    public ValidateCodeParamas(String phone, String code, String type) {
        this.phone = phone;
        this.code = code;
        this.type = type;
    }
}
