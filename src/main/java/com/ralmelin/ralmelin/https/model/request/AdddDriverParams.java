/*
 * Holds a driver's mobile number, name, licence and id, plus a second, older mobile number, with a
 * getter and setter for each.
 */
package com.ralmelin.ralmelin.https.model.request;

public class AdddDriverParams {
        /**
         * oldDriverMobile is not a constructor argument, so it stays null unless
         * setOldDriverMobile is called after construction.
         */
        private String oldDriverMobile;
        private String driversMobileNumber;
        private String driverName;
        private String driversLicense;
        private String id;

    /**
     * Arguments come in the order new mobile, name, licence, id. All four are Strings, so the
     * caller must keep that order; the compiler cannot catch a swap.
     */
    public AdddDriverParams(String driversMobileNumber, String driverName, String driversLicense, String id) {
        this.driversMobileNumber = driversMobileNumber;
        this.driverName = driverName;
        this.driversLicense = driversLicense;
        this.id = id;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriversLicense() {
        return driversLicense;
    }

    public String getDriversMobileNumber() {
        return driversMobileNumber;
    }

    public String getId() {
        return id;
    }

    public String getOldDriverMobile() {
        return oldDriverMobile;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setOldDriverMobile(String oldDriverMobile) {
        this.oldDriverMobile = oldDriverMobile;
    }
}
