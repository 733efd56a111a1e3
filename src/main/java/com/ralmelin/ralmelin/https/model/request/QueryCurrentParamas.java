/*
 * Wraps a driver phone number set in the constructor. pageIndex and pageSize are not assigned
 * anywhere in this class, so they hold null.
 */
package com.ralmelin.ralmelin.https.model.request;

public class QueryCurrentParamas {

    private  String pageIndex;
    private  String pageSize;
    // 司机电话
    private  String driverPhone;

    public QueryCurrentParamas(String driverPhone) {
        this.driverPhone = driverPhone;
    }
}
