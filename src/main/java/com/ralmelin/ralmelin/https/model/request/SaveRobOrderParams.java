/*
 * Holds nine strings describing a claim on an order: the order number, car id, car number and car
 * type, owner id and name, an order type, a priceUnit and a robOrderNumber. With no constructor,
 * all fields start as null and are filled one by one through setters. The getters return values
 * unchanged, so a value never set reads back as null.
 */
package com.ralmelin.ralmelin.https.model.request;

public class SaveRobOrderParams {
    //订单号
    private String orderNum;
    //车辆ID
    private String carId;
    /**
     * robOrderNumber and priceUnit are stored as text, so neither is parsed or range-checked here;
     * "abc" would be kept as readily as "3".
     */
    private String robOrderNumber;
    // 车主ID
    private String carownerId;
    // 订单类型
    private String orderType;
    private String carType;
    //车主名称
    private String carownerName;
    private String priceUnit;
    //车牌号
    private String carNo;

    public String getCarId() {
        return carId;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarType() {
        return carType;
    }

    public String getCarownerId() {
        return carownerId;
    }

    public String getCarownerName() {
        return carownerName;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getRobOrderNumber() {
        return robOrderNumber;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public void setCarownerId(String carownerId) {
        this.carownerId = carownerId;
    }

    public void setCarownerName(String carownerName) {
        this.carownerName = carownerName;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setRobOrderNumber(String robOrderNumber) {
        this.robOrderNumber = robOrderNumber;
    }
}
