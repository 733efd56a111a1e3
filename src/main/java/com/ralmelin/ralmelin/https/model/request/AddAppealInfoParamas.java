/*
 * Holds twelve String fields for an appeal record in a mutable bean: order number, problem text,
 * appeal type, image, vehicle, goods details and two phone numbers. Each field has one getter and
 * one setter. Nothing is set at construction, so every field starts as null and stays null until
 * its setter runs, and no setter checks or changes its input.
 */
package com.ralmelin.ralmelin.https.model.request;

public class AddAppealInfoParamas {
    private String orderNo;
    private String problemEscription;
    private String appealType;
    private String appealImg;
    private String carrierVehicle;
    private String goodsName;
    private String carPhone;
    /**
     * Quantity, unit price and unit are all kept as text. A value such as "3" or "12.50" is stored
     * and returned exactly as given, with no parsing, rounding or range check.
     */
    private String goodsNum;
    private String goodsUnitprice;
    /**
     * No date format is imposed, so the getter later returns whatever string the caller supplied.
     */
    private String createorderTime;
    private String goodsOwnerPhone;
    private String goodsUnit;

    /**
     * Each getter returns the field as stored, which is null for any field whose setter was never
     * called.
     */
    public String getAppealImg() {
        return appealImg;
    }

    public String getAppealType() {
        return appealType;
    }

    public String getCarPhone() {
        return carPhone;
    }

    public String getCarrierVehicle() {
        return carrierVehicle;
    }

    public String getCreateorderTime() {
        return createorderTime;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public String getGoodsOwnerPhone() {
        return goodsOwnerPhone;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public String getGoodsUnitprice() {
        return goodsUnitprice;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getProblemEscription() {
        return problemEscription;
    }

    public void setAppealImg(String appealImg) {
        this.appealImg = appealImg;
    }

    public void setAppealType(String appealType) {
        this.appealType = appealType;
    }

    public void setCarPhone(String carPhone) {
        this.carPhone = carPhone;
    }

    public void setCarrierVehicle(String carrierVehicle) {
        this.carrierVehicle = carrierVehicle;
    }

    public void setCreateorderTime(String createorderTime) {
        this.createorderTime = createorderTime;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsOwnerPhone(String goodsOwnerPhone) {
        this.goodsOwnerPhone = goodsOwnerPhone;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public void setGoodsUnitprice(String goodsUnitprice) {
        this.goodsUnitprice = goodsUnitprice;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setProblemEscription(String problemEscription) {
        this.problemEscription = problemEscription;
    }
}
