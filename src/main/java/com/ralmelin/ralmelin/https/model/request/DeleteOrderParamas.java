/*
 * Carries an order number, a child order number and a position, all set together through the
 * constructor and changeable afterwards through setters. Unlike the other position holders in this
 * package, latitude and longitude are primitive doubles, so they can never be null and always hold
 * whatever number the caller passed.
 */
package com.ralmelin.ralmelin.https.model.request;

public class DeleteOrderParamas {

    private String orderNum;
    private double latitude;
    private double longitude;
    private String orderNumChild;


    public DeleteOrderParamas(String orderNum, double latitude, double longitude, String orderNumChild) {
        this.orderNum = orderNum;
        this.latitude = latitude;
        this.longitude = longitude;
        this.orderNumChild = orderNumChild;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderNumChild() {
        return orderNumChild;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderNumChild(String orderNumChild) {
        this.orderNumChild = orderNumChild;
    }
}
