/*
 * Wraps a driver's mobile number, which the constructor sets and the getter and setter expose
 * unchanged, with no format check.
 */
package com.ralmelin.ralmelin.https.model.request;

public class GetCarParams {
    //司机手机号
    private String driversMobileNumber;

    public GetCarParams(String driversMobileNumber) {
        this.driversMobileNumber = driversMobileNumber;
    }

    public String getDriversMobileNumber() {
        return driversMobileNumber;
    }

    public void setDriversMobileNumber(String driversMobileNumber) {
        this.driversMobileNumber = driversMobileNumber;
    }
}
