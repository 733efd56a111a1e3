/*
 * Pairs a phone number with a new one, both set by the constructor and replaceable through
 * setters. Nothing checks that the two differ or are well formed.
 */
package com.ralmelin.ralmelin.https.model.request;

public class ChangePhoneParamas {
    private String phone;
    /**
     * 新手机号
     */
    private String newphone;

    public ChangePhoneParamas(String phone, String newphone) {
        this.phone = phone;
        this.newphone = newphone;
    }

    public String getNewphone() {
        return newphone;
    }

    public String getPhone() {
        return phone;
    }

    public void setNewphone(String newphone) {
        this.newphone = newphone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
