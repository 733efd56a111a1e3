/*
 * Request body carrying a single order number, set once by the constructor.
 */
package com.ralmelin.ralmelin.https.model.request;

public class LockOrderParams {

    private String orderNum;

    /**
     * 锁定货源：订单号
     */
    public LockOrderParams(String orderNum) {
        this.orderNum = orderNum;
    }
}
