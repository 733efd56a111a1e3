/*
 * Holds one vehicle record with ids, type, plate, cargo space, load weight, dimensions, times,
 * licence and owner data, mostly as Strings. Most fields are exposed only through getters. Of the
 * fields, id, createTime and carOwnerId also have setters.
 */
package com.ralmelin.ralmelin.https.model.response;

public class GetVehicleInforResult {

    private String id;
    private String vehicleTypeId;
    private String vehicleTypeCode;
    private String vehicleTypeName;
    private String licensePlate;
    private String cargoSpace;
    private String loadWeight;
    private String createTime;
    private String updateTime;
    private String oilCardBinding;
    private String transportationLicense;
    private String driversMobileNumber;
    /**
     * carLength, carWidth and carHeight are strings, and no units or number parsing are applied
     * here.
     */
    private String carLength;
    private String carWidth;
    private String carHeight;
    /**
     * auditStatus and carOwnerId are ints, so they read 0 when never set, while the String fields
     * read null. failureWhy is typed Object, so it can hold any value.
     */
    private int auditStatus;
    private Object failureWhy;
    private int carOwnerId;
    private String carOwnerMobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }


    public String getVehicleTypeCode() {
        return vehicleTypeCode;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getCargoSpace() {
        return cargoSpace;
    }

    public String getLoadWeight() {
        return loadWeight;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTransportationLicense() {
        return transportationLicense;
    }

    public String getDriversMobileNumber() {
        return driversMobileNumber;
    }

    public String getCarLength() {
        return carLength;
    }

    public String getCarWidth() {
        return carWidth;
    }

    public String getCarHeight() {
        return carHeight;
    }


    /**
     * The carOwnerId getter and setter work on the int, so 0 comes back when no id was ever
     * stored.
     */
    public int getCarOwnerId() {
        return carOwnerId;
    }

    public void setCarOwnerId(int carOwnerId) {
        this.carOwnerId = carOwnerId;
    }
}
