/*
 * Read-only response model with four string fields, each exposed by a getter; there are no setters
 * or constructor arguments, so the values come only from the parsed reply.
 */
package com.ralmelin.ralmelin.https.model.response;

/**
 * 物流信息的一行：日期、时间、标题、内容
 */
public class TrackEntity {

    private String dateDate;
    private String dateTime;
    private String orderTitle;
    private String orderLogisticsCar;

    public String getDateDate() {
        return dateDate;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public String getOrderLogisticsCar() {
        return orderLogisticsCar;
    }
}
