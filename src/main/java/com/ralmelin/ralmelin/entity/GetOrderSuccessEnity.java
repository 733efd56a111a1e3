/*
 * Serializable data holder for one order result: a status code and message, a URL path, shipper
 * and car account ids, order and order-detail ids, an order number and a pay amount. Each accessor
 * reads or overwrites one private field with no checks, so an unset int reads as 0, the double as
 * 0.0 and a String as null.
 */
package com.ralmelin.ralmelin.entity;

import java.io.Serializable;

public class GetOrderSuccessEnity implements Serializable {

    private int code;
    private String msg;
    private String urlPath;
    private int shipperAccountId;
    private int carAccountId;
    private int orderId;
    /**
     * Stored as a double, so a value like 0.1 is kept in binary floating point; any rounding for
     * display or for sums is left to the callers.
     */
    private double payMoney;
    private String orderNo;
    private int orderDetailId;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public int getShipperAccountId() {
        return shipperAccountId;
    }

    public void setShipperAccountId(int shipperAccountId) {
        this.shipperAccountId = shipperAccountId;
    }

    public int getCarAccountId() {
        return carAccountId;
    }

    public void setCarAccountId(int carAccountId) {
        this.carAccountId = carAccountId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(int orderDetailId) {
        this.orderDetailId = orderDetailId;
    }


}
