/*
 * Holds a card number, an identity number and an owner id. They are set once by the constructor,
 * and the class has no accessors to read or change them.
 */
package com.ralmelin.ralmelin.https.model.request;

public class BankCardVerificationParamas {

        private String bankcardNo;
        private String idCardNo;
        private String carownerId;

    public BankCardVerificationParamas(String bankcardNo, String idCardNo, String carownerId) {
        this.bankcardNo = bankcardNo;
        this.idCardNo = idCardNo;
        this.carownerId = carownerId;
    }
}
