/*
 * Holds a driver's name, license and mobile number as three strings with getters and setters. An
 * instance made with the implicit no-arg constructor has all three set to null until they are
 * assigned.
 */
package com.ralmelin.ralmelin.https.model.response;

public class DriverInfo {

    private String driverName ;
    private String driversLicense ;
    private String driversMobileNumber ;


    public String getDriverName() {
        return driverName;
    }

    public String getDriversLicense() {
        return driversLicense;
    }

    public String getDriversMobileNumber() {
        return driversMobileNumber;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriversLicense(String driversLicense) {
        this.driversLicense = driversLicense;
    }

    public void setDriversMobileNumber(String driversMobileNumber) {
        this.driversMobileNumber = driversMobileNumber;
    }
}
