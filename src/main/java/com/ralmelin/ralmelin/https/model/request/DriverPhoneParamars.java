/*
 * Wraps one driver mobile number, fixed at construction; the class offers no getter or setter.
 */
package com.ralmelin.ralmelin.https.model.request;

public class DriverPhoneParamars {
    // 司机电话
    private String driversMobileNumber;

    public DriverPhoneParamars(String driversMobileNumber) {
        this.driversMobileNumber = driversMobileNumber;
    }
}
