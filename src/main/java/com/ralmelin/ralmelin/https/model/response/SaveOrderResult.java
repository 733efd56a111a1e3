/*
 * Carries the result of a grab-order request: the grab order number, a child order number, an int
 * deposit switch and the deposit amount. It has plain getters and setters only, with no validation
 * or derivation. The amount is held as text, so any numeric use needs parsing by the caller.
 */
package com.ralmelin.ralmelin.https.model.response;

/**
 * 项目: RalmeLin
 * 包名: com.ralmelin.ralmelin.https.model.response
 * 描述: 抢单
 */
public class SaveOrderResult {

    private String robOrderNumber;
    private String orderNumChild;

    //押金开关
    private int isBond;

    private String bond;//押金

    public String getBond() {
        return bond;
    }

    public int getIsBond() {
        return isBond;
    }

    public String getOrderNumChild() {
        return orderNumChild;
    }

    public String getRobOrderNumber() {
        return robOrderNumber;
    }

    public void setBond(String bond) {
        this.bond = bond;
    }

    public void setIsBond(int isBond) {
        this.isBond = isBond;
    }

    public void setOrderNumChild(String orderNumChild) {
        this.orderNumChild = orderNumChild;
    }

    public void setRobOrderNumber(String robOrderNumber) {
        this.robOrderNumber = robOrderNumber;
    }
}
