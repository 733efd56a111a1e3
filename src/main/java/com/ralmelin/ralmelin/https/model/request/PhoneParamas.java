/*
 * Request body holding one phone number; UserInfoApi.getUserInfo posts it.
 */
package com.ralmelin.ralmelin.https.model.request;

public class PhoneParamas {

    private String phone;

    /**
     * 手机号
     */
    public PhoneParamas(String phone) {
        this.phone = phone;
    }
}
