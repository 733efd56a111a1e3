/*
 * Carries a car number, an owner id and a recharge price as strings fixed by the constructor, with
 * no getters or setters.
 */
package com.ralmelin.ralmelin.https.model.request;

public class WalletPayOilCardParamas {

    private String carNum ;
    private String carOwnerId ;
    private String rechargePrice ;

    public WalletPayOilCardParamas(String carNum, String carOwnerId, String rechargePrice) {
        this.carNum = carNum;
        this.carOwnerId = carOwnerId;
        this.rechargePrice = rechargePrice;
    }
}
