/*
 * Bundles the six string values needed to record a delivery: the order and child order numbers,
 * the position as latitude and longitude text, the unloaded quantity and the unloading bill. The
 * constructor fills every field at once. The getters and setters give field-by-field access
 * without parsing or checking, so coordinates and quantities keep whatever text format the caller
 * used.
 */
package com.ralmelin.ralmelin.https.model.request;

public class ConfirmDeliveryParamas {

    //订单号
    private String orderNum;
    //纬度
    private String latitude;
    //经度
    private String longitude;
    //子订单号
    private String orderNumChild;
    //卸货数量
    private String numberArrivegoods;
    //卸货单
    private String unloadgoodsBill;

    /**
     * Arguments map in declared order onto the fields, with latitude before longitude, so passing
     * a point as ("116.4", "39.9") would store the two values swapped.
     */
    public ConfirmDeliveryParamas(String orderNum, String latitude, String longitude, String orderNumChild, String numberArrivegoods,String unloadgoodsBill) {
        this.orderNum = orderNum;
        this.latitude = latitude;
        this.longitude = longitude;
        this.orderNumChild = orderNumChild;
        this.numberArrivegoods = numberArrivegoods;
        this.unloadgoodsBill = unloadgoodsBill;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getNumberArrivegoods() {
        return numberArrivegoods;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderNumChild() {
        return orderNumChild;
    }

    public String getUnloadgoodsBill() {
        return unloadgoodsBill;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setNumberArrivegoods(String numberArrivegoods) {
        this.numberArrivegoods = numberArrivegoods;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderNumChild(String orderNumChild) {
        this.orderNumChild = orderNumChild;
    }

    public void setUnloadgoodsBill(String unloadgoodsBill) {
        this.unloadgoodsBill = unloadgoodsBill;
    }
}
