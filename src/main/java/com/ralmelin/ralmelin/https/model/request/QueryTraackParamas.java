/*
 * Request body with a single child order number, set once in the constructor and never exposed.
 */
package com.ralmelin.ralmelin.https.model.request;

public class QueryTraackParamas {

    private String orderNumChild;

    /**
     * 查询轨迹：子订单号
     */
    public QueryTraackParamas(String orderNumChild) {
        this.orderNumChild = orderNumChild;
    }
}
