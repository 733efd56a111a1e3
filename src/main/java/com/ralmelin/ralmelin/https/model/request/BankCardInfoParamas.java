/*
 * Holds a user id plus the holder name, identity number and reserved mobile of a bank card. All
 * four are passed to one constructor in that order.
 */
package com.ralmelin.ralmelin.https.model.request;

public class BankCardInfoParamas {
    private String userid;
    /**
     * 银行卡持有人姓名
     */
    private String bankcardName;
    /**
     * 银行卡持有人身份证号码
     */
    private String bankcardIdcard;
    /**
     * 银行卡预留的手机号
     */
    private String bankcardMobile;

    /**
     * All four arguments are Strings, so the compiler cannot catch a swapped name and identity
     * number. Values, including null, are stored as given.
     */
    public BankCardInfoParamas(String userid, String bankcardName, String bankcardIdcard, String bankcardMobile) {
        this.userid = userid;
        this.bankcardName = bankcardName;
        this.bankcardIdcard = bankcardIdcard;
        this.bankcardMobile = bankcardMobile;
    }

    /**
     * Getters return the stored text unchanged, with no masking of the identity number or mobile.
     */
    public String getBankcardIdcard() {
        return bankcardIdcard;
    }

    public String getBankcardMobile() {
        return bankcardMobile;
    }

    public String getBankcardName() {
        return bankcardName;
    }

    public String getUserid() {
        return userid;
    }

    public void setBankcardIdcard(String bankcardIdcard) {
        this.bankcardIdcard = bankcardIdcard;
    }

    public void setBankcardMobile(String bankcardMobile) {
        this.bankcardMobile = bankcardMobile;
    }

    public void setBankcardName(String bankcardName) {
        this.bankcardName = bankcardName;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
