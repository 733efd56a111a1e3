/*
 * Holds four image-related String fields plus a numeric id for a vehicle record. Each has a plain
 * getter and setter and no validation.
 */
package com.ralmelin.ralmelin.https.model.request;

public class AddCarImgInfoParams {
    private String enterpriseTransportationLicense;
    private String drivingLicense;
    private String transportCertificate;
    /**
     * Unlike the String fields, which start as null, id is a primitive int and reads as 0 until
     * setId is called. An unset id therefore cannot be told apart from an explicit 0.
     */
    private int id;
    private String vehiclePhoto;

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public String getEnterpriseTransportationLicense() {
        return enterpriseTransportationLicense;
    }

    public int getId() {
        return id;
    }

    public String getTransportCertificate() {
        return transportCertificate;
    }

    public String getVehiclePhoto() {
        return vehiclePhoto;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public void setEnterpriseTransportationLicense(String enterpriseTransportationLicense) {
        this.enterpriseTransportationLicense = enterpriseTransportationLicense;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTransportCertificate(String transportCertificate) {
        this.transportCertificate = transportCertificate;
    }

    public void setVehiclePhoto(String vehiclePhoto) {
        this.vehiclePhoto = vehiclePhoto;
    }
}
