/*
 * Bundles an owner id with bank card details (password, holder name, mobile, card number, ID card)
 * as six strings. The only constructor takes all six, so no instance can be built without
 * arguments. The setters can replace any field afterwards.
 */
package com.ralmelin.ralmelin.https.model.response;

public class BoundBankCadrParamas {

    private String carownerId ;
    private String bankcardPassword ;
    private String bankcardName ;
    private String bankcardMobile ;
    private String bankcardNo ;
    private String bankcardIdcard ;

    /**
     * The parameter order differs from the alphabetical getter order. Because all six are strings,
     * passing the mobile number where the card number goes still compiles and stores the values
     * under the wrong fields.
     */
    public BoundBankCadrParamas(String carownerId, String bankcardPassword, String bankcardName, String bankcardMobile, String bankcardNo, String bankcardIdcard) {
        this.carownerId = carownerId;
        this.bankcardPassword = bankcardPassword;
        this.bankcardName = bankcardName;
        this.bankcardMobile = bankcardMobile;
        this.bankcardNo = bankcardNo;
        this.bankcardIdcard = bankcardIdcard;
    }

    public String getBankcardIdcard() {
        return bankcardIdcard;
    }

    public String getBankcardMobile() {
        return bankcardMobile;
    }

    public String getBankcardName() {
        return bankcardName;
    }

    public String getBankcardNo() {
        return bankcardNo;
    }

    public String getBankcardPassword() {
        return bankcardPassword;
    }

    public String getCarownerId() {
        return carownerId;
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

    public void setBankcardNo(String bankcardNo) {
        this.bankcardNo = bankcardNo;
    }

    public void setBankcardPassword(String bankcardPassword) {
        this.bankcardPassword = bankcardPassword;
    }

    public void setCarownerId(String carownerId) {
        this.carownerId = carownerId;
    }
}
