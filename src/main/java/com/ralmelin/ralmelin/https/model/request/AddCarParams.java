/*
 * Collects thirteen String fields for a vehicle (owner, plate, licence, type and size details) in
 * a mutable bean with a getter and setter each. There is no constructor with arguments, so every
 * field starts as null and callers fill it through setters. None of the setters validate or
 * convert their input.
 */
package com.ralmelin.ralmelin.https.model.request;

public class AddCarParams {
    /**
     * The vehicle type is carried three ways, by code, id and name, and the class does nothing to
     * keep them consistent. Setting one leaves the other two as they were.
     */
    private String vehicleTypeCode;
    /**
     * Width, height, length, load weight and cargo space are text, so "2.5" stays "2.5" and a
     * non-numeric value is accepted just the same.
     */
    private String carWidth;
    private String carOwnerMobile;
    private String carOwnerId;
    private String carHeight;
    private String vehicleTypeId;
    private String transportationLicense;
    private String loadWeight;
    private String cargoSpace;
    private String licensePlate;
    private String vehicleTypeName;
    /**
     * Here id is a String and defaults to null, unlike the int id of AddCarImgInfoParams, which
     * defaults to 0.
     */
    private String id;
    private String carLength;

    public String getCarHeight() {
        return carHeight;
    }

    public String getCarLength() {
        return carLength;
    }

    public String getCarOwnerId() {
        return carOwnerId;
    }

    public String getCarOwnerMobile() {
        return carOwnerMobile;
    }

    public String getCarWidth() {
        return carWidth;
    }

    public String getCargoSpace() {
        return cargoSpace;
    }

    public String getId() {
        return id;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getLoadWeight() {
        return loadWeight;
    }

    public String getTransportationLicense() {
        return transportationLicense;
    }

    public String getVehicleTypeCode() {
        return vehicleTypeCode;
    }

    public String getVehicleTypeId() {
        return vehicleTypeId;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setCarHeight(String carHeight) {
        this.carHeight = carHeight;
    }

    public void setCarLength(String carLength) {
        this.carLength = carLength;
    }

    public void setCarOwnerId(String carOwnerId) {
        this.carOwnerId = carOwnerId;
    }

    public void setCarOwnerMobile(String carOwnerMobile) {
        this.carOwnerMobile = carOwnerMobile;
    }

    public void setCarWidth(String carWidth) {
        this.carWidth = carWidth;
    }

    public void setCargoSpace(String cargoSpace) {
        this.cargoSpace = cargoSpace;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setLoadWeight(String loadWeight) {
        this.loadWeight = loadWeight;
    }

    public void setTransportationLicense(String transportationLicense) {
        this.transportationLicense = transportationLicense;
    }

    public void setVehicleTypeCode(String vehicleTypeCode) {
        this.vehicleTypeCode = vehicleTypeCode;
    }

    public void setVehicleTypeId(String vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }
}
