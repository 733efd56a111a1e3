/*
 * Wraps one child order number set in the constructor; no getter or setter exists for it.
 */
package com.ralmelin.ralmelin.https.model.request;

public class GetTrackEntityParamas {

    //子订单号
    private String orderNumChild;

    public GetTrackEntityParamas(String orderNumChild) {
        this.orderNumChild = orderNumChild;
    }


}
