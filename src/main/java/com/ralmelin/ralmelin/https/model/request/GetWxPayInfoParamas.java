/*
 * Holds six payment-related strings, all set in the constructor, with no accessors. The
 * constructor takes oilcardId before carNum, the reverse of the field order.
 */
package com.ralmelin.ralmelin.https.model.request;

public class GetWxPayInfoParamas {

    private String phone;
    private String price;
    private String orderChildNum;
    private String type;
    private String carNum;
    private String oilcardId;

    public GetWxPayInfoParamas(String phone, String price, String orderChildNum, String type, String oilcardId,String carNum) {
        this.phone = phone;
        this.price = price;
        this.orderChildNum = orderChildNum;
        this.type = type;
        this.carNum=carNum;
        this.oilcardId=oilcardId;
    }
}
