/*
 * Bundles the values for recording a pickup: quantity and bill text, order and child order
 * numbers, a phone number and a position, all as strings set by the constructor. Getters and
 * setters cover every field except phone, which can only be given at construction.
 */
package com.ralmelin.ralmelin.https.model.request;

public class PiceGoodsParamas {

    //提货数量
    private String numberExtractgoods;
   //提货单
    private String extractgoodsBill;

    private String orderNumChild;
    private String orderNum;
    // 纬度
    private String latitude;
    // 经度
    private String longitude;
    // 电话
    private String phone;

    /**
     * The parameter order differs from the field order: phone comes fifth, before latitude and
     * longitude. For example, a call like ("10", bill, child, order, phone, "39.9", "116.4")
     * stores a latitude of 39.9 and a longitude of 116.4.
     */
    public PiceGoodsParamas(String numberExtractgoods, String extractgoodsBill, String orderNumChild, String orderNum, String phone,String latitude,String longitude) {
        this.numberExtractgoods = numberExtractgoods;
        this.extractgoodsBill = extractgoodsBill;
        this.orderNumChild = orderNumChild;
        this.orderNum = orderNum;
        this.latitude = latitude;
        this.longitude = longitude;
        this.phone = phone;
    }

    public String getExtractgoodsBill() {
        return extractgoodsBill;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNumberExtractgoods() {
        return numberExtractgoods;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderNumChild() {
        return orderNumChild;
    }

    public void setExtractgoodsBill(String extractgoodsBill) {
        this.extractgoodsBill = extractgoodsBill;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNumberExtractgoods(String numberExtractgoods) {
        this.numberExtractgoods = numberExtractgoods;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderNumChild(String orderNumChild) {
        this.orderNumChild = orderNumChild;
    }
}
