/*
 * Holds the result of a vehicle load check for one plate: cargo space and remaining load as
 * doubles.
 */
package com.ralmelin.ralmelin.https.model.response;

/**
 * 项目: RalmeLin
 * 包名: com.ralmelin.ralmelin.https.model.response
 * 描述: 校验车载重量
 */
public class VerifyLoadResult {
    /**
     * Unset doubles default to 0.0, so a missing value cannot be told from a real zero.
     */
    private double cargoSpace;
    private String licensePlate;
    private double theResidualLoad;

    public double getCargoSpace() {
        return cargoSpace;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public double getTheResidualLoad() {
        return theResidualLoad;
    }

    public void setCargoSpace(double cargoSpace) {
        this.cargoSpace = cargoSpace;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setTheResidualLoad(double theResidualLoad) {
        this.theResidualLoad = theResidualLoad;
    }
}
