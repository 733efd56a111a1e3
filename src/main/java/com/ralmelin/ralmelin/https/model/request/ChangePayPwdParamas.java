/*
 * Holds a phone number, a card password, a card number, an identity number and an owner id. All
 * are fixed by the constructor, and there are no accessors to read or change them.
 */
package com.ralmelin.ralmelin.https.model.request;

public class ChangePayPwdParamas {

        private String phone;
        private String bankcardPassword;
        private String bankcardNo;
        private String idCardNo;
        private String carownerId;

    public ChangePayPwdParamas(String phone, String bankcardPassword, String bankcardNo, String idCardNo, String carownerId) {
        this.phone = phone;
        this.bankcardPassword = bankcardPassword;
        this.bankcardNo = bankcardNo;
        this.idCardNo = idCardNo;
        this.carownerId = carownerId;
    }
}
