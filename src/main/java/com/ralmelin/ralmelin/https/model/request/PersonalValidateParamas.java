/*
 * Holds six strings for a personal identity check: phone, name, ID card number, two ID card values
 * named Just and Hand, and a user type. The constructor sets every field in declaration order.
 * Each field has a plain getter and setter with no checks, so values reach readers exactly as
 * passed, including null or empty text.
 */
package com.ralmelin.ralmelin.https.model.request;

public class PersonalValidateParamas {

    private String phone;
    private String name;
    private String idCardNo;
    private String idCardJust;
    private String idCardHand;
    private String userType;

    /**
     * Because idCardJust and idCardHand are adjacent String parameters, swapping them still
     * compiles and stores each value under the other name.
     */
    public PersonalValidateParamas(String phone, String name, String idCardNo, String idCardJust, String idCardHand,  String userType) {
        this.phone = phone;
        this.name = name;
        this.idCardNo = idCardNo;
        this.idCardJust = idCardJust;
        this.idCardHand = idCardHand;
        this.userType = userType;
    }

    public String getIdCardHand() {
        return idCardHand;
    }

    public String getIdCardJust() {
        return idCardJust;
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

    public String getUserType() {
        return userType;
    }


    public void setIdCardHand(String idCardHand) {
        this.idCardHand = idCardHand;
    }

    public void setIdCardJust(String idCardJust) {
        this.idCardJust = idCardJust;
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

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
