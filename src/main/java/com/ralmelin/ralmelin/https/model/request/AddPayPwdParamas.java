/*
 * Pairs a user id with a payment password; both are given to the constructor and both can be
 * replaced through setters.
 */
package com.ralmelin.ralmelin.https.model.request;

public class AddPayPwdParamas {

    private String userid;
    /**
     * 支付密码
     */
    private String pwd;

    public AddPayPwdParamas(String userid, String pwd) {
        this.userid = userid;
        this.pwd = pwd;
    }

    /**
     * Returns the password exactly as stored, with no masking.
     */
    public String getPwd() {
        return pwd;
    }

    public String getUserid() {
        return userid;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
