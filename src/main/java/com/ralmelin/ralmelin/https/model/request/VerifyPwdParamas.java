/*
 * Pairs an owner id with a bank card password; both are fixed at construction and there are no
 * getters or setters.
 */
package com.ralmelin.ralmelin.https.model.request;

public class VerifyPwdParamas {

    private String carownerId ;
    private String  bankcardPassword;

    public VerifyPwdParamas(String carownerId, String bankcardPassword) {
        this.carownerId = carownerId;
        this.bankcardPassword = bankcardPassword;
    }
}
