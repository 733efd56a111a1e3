/*
 * Wraps a single order number, fixed at construction and exposed through no accessor.
 */
package com.ralmelin.ralmelin.https.model.request;

public class AppealDetailParamas {

    private String orderNo;

    public AppealDetailParamas(String orderNo) {
        this.orderNo = orderNo;
    }
}
