/*
 * Pairs a user id with a bank card number. Both come from the constructor and can be replaced
 * through setters, with no format check on the card number.
 */
package com.ralmelin.ralmelin.https.model.request;

public class BankNumberParamas {
    private String userid;
    /**
     * 银行卡号
     */
    private String bankcardno;

    public BankNumberParamas(String userid, String bankcardno) {
        this.userid = userid;
        this.bankcardno = bankcardno;
    }

    public String getBankcardno() {
        return bankcardno;
    }

    public String getUserid() {
        return userid;
    }

    public void setBankcardno(String bankcardno) {
        this.bankcardno = bankcardno;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
