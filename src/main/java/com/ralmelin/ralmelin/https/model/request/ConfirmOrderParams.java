/*
 * Wraps a single order id that only the constructor sets; the class has no accessor for it.
 */
package com.ralmelin.ralmelin.https.model.request;

public class ConfirmOrderParams {

    //订单号
    private String id;

    public ConfirmOrderParams(String id) {
        this.id = id;
    }



}
