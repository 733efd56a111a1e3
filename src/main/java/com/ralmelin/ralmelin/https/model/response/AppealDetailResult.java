/*
 * Plain data holder for an appeal record: nineteen string fields, each with a getter and a setter
 * and no logic. No constructor is declared, so Java supplies a public no-arg one, and every field
 * starts as null until a setter assigns it.
 */
package com.ralmelin.ralmelin.https.model.response;

public class AppealDetailResult {

    /**
     * Status, type and time fields are plain strings with no enum, date parsing or validation, so
     * any comparison made on them compares text.
     */
    private String appealImg;
    private String appealStatus;
    private String appealType;
    private String auditor;
    private String carPhone;
    private String carrierVehicle;
    private String createTime;
    private String createorderTime;
    private String goodsName;
    /**
     * goodsNum and goodsUnitprice are text too. A total such as 3 units at 12.5 needs both parsed,
     * to 3 and 12.5, before they can be multiplied to 37.5.
     */
    private String goodsNum;
    private String goodsPhone;
    private String goodsUnit;
    private String goodsUnitprice;
    private String id;
    private String orderNo;
    private String orderType;
    private String problemEscription;
    private String refusalReason;
    private String updateTime;

    /**
     * Getters return the stored reference as it is, so a field that was never set comes back as
     * null rather than an empty string.
     */
    public String getAppealImg() {
        return appealImg;
    }

    public String getAppealStatus() {
        return appealStatus;
    }

    public String getAppealType() {
        return appealType;
    }

    public String getAuditor() {
        return auditor;
    }

    public String getCarPhone() {
        return carPhone;
    }

    public String getCarrierVehicle() {
        return carrierVehicle;
    }

    public String getCreateTime() {
        return createTime;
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

    public String getGoodsPhone() {
        return goodsPhone;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public String getGoodsUnitprice() {
        return goodsUnitprice;
    }

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * The getter and setter keep the field's spelling, problemEscription, so code that matches
     * JavaBean property names through accessors must use that spelling.
     */
    public String getProblemEscription() {
        return problemEscription;
    }

    public String getRefusalReason() {
        return refusalReason;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Setters accept null and empty strings without checks, and the last value set wins.
     */
    public void setAppealImg(String appealImg) {
        this.appealImg = appealImg;
    }

    public void setAppealStatus(String appealStatus) {
        this.appealStatus = appealStatus;
    }

    public void setAppealType(String appealType) {
        this.appealType = appealType;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public void setCarPhone(String carPhone) {
        this.carPhone = carPhone;
    }

    public void setCarrierVehicle(String carrierVehicle) {
        this.carrierVehicle = carrierVehicle;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public void setGoodsPhone(String goodsPhone) {
        this.goodsPhone = goodsPhone;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public void setGoodsUnitprice(String goodsUnitprice) {
        this.goodsUnitprice = goodsUnitprice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setProblemEscription(String problemEscription) {
        this.problemEscription = problemEscription;
    }

    /**
     * refusalReason is stored independently of appealStatus; nothing here keeps the two
     * consistent.
     */
    public void setRefusalReason(String refusalReason) {
        this.refusalReason = refusalReason;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
