/*
 * Wraps a vehicle owner's mobile number, set at construction and exposed unchanged through a
 * getter and setter.
 */
package com.ralmelin.ralmelin.https.model.request;

public class GetVehicleInforParams {
    // 车主手机号
    private String carOwnerMobile;

    public GetVehicleInforParams(String carOwnerMobile) {
        this.carOwnerMobile = carOwnerMobile;
    }

    public String getCarOwnerMobile() {
        return carOwnerMobile;
    }

    public void setCarOwnerMobile(String carOwnerMobile) {
        this.carOwnerMobile = carOwnerMobile;
    }
}
