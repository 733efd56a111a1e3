/*
 * Pairs a phone number with a new password string for a password reset. The password is stored
 * exactly as given, with no hashing or checks, and both values have plain accessors.
 */
package com.ralmelin.ralmelin.https.model.request;

public class ForgetPasswordParamas {

    private String phone;
    private String newpwd;


    public ForgetPasswordParamas(String phone, String newpwd) {
        this.phone = phone;
        this.newpwd = newpwd;
    }

    public String getNewpwd() {
        return newpwd;
    }

    public String getPhone() {
        return phone;
    }

    public void setNewpwd(String newpwd) {
        this.newpwd = newpwd;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
