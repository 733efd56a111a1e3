/*
 * Holds a license plate, load weight, cargo space and price unit as strings; the constructor sets
 * all four together and the setters can change them later.
 */
package com.ralmelin.ralmelin.https.model.request;

public class VerificationCarLoadParams {

    private String licensePlate ;
    private String loadWeight ;
    private String cargoSpace;
    private String priceUnit;

    /**
     * All four parameters are strings, so the compiler cannot catch arguments passed in the wrong
     * order, such as a cargo space value given as the load weight.
     */
    public VerificationCarLoadParams(String licensePlate, String loadWeight, String cargoSpace, String priceUnit) {
        this.licensePlate = licensePlate;
        this.loadWeight = loadWeight;
        this.cargoSpace = cargoSpace;
        this.priceUnit = priceUnit;
    }

    public String getCargoSpace() {
        return cargoSpace;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getLoadWeight() {
        return loadWeight;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setCargoSpace(String cargoSpace) {
        this.cargoSpace = cargoSpace;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setLoadWeight(String loadWeight) {
        this.loadWeight = loadWeight;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }
}
