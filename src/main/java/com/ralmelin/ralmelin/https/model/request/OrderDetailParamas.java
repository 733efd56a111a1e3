/*
 * Wraps a single order id set by the constructor; the class exposes no accessor for it.
 */
package com.ralmelin.ralmelin.https.model.request;

public class OrderDetailParamas {

    //订单号
    private String id;

    public OrderDetailParamas(String id) {
        this.id = id;
    }

}
