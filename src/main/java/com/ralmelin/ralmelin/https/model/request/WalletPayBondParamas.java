/*
 * Carries a child order number, a bond price and an owner id as strings that only the constructor
 * sets; the price is kept as unparsed text.
 */
package com.ralmelin.ralmelin.https.model.request;

public class WalletPayBondParamas {

    private String orderNumChild ;
    private String bondPrice ;
    private String carOwnerId ;

    public WalletPayBondParamas(String orderNumChild, String bondPrice, String carOwnerId) {
        this.orderNumChild = orderNumChild;
        this.bondPrice = bondPrice;
        this.carOwnerId = carOwnerId;
    }
}
