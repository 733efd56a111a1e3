/*
 * Groups a phone number, bank card number, ID card number and name as strings; the constructor
 * fills them and the setters can change them.
 */
package com.ralmelin.ralmelin.https.model.request;

public class VerifyBankCadrParamas {

    private String phone ;
    private String bankcardNo ;
    private String idCardNo ;
    private String name ;

    /**
     * The argument order is phone, card number, ID card number, name. Because all four are
     * strings, a swapped pair still compiles and is stored under the wrong field.
     */
    public VerifyBankCadrParamas(String phone, String bankcardNo, String idCardNo, String name) {
        this.phone = phone;
        this.bankcardNo = bankcardNo;
        this.idCardNo = idCardNo;
        this.name = name;
    }

    public String getBankcardNo() {
        return bankcardNo;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setBankcardNo(String bankcardNo) {
        this.bankcardNo = bankcardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
