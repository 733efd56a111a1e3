/*
 * Request body that DriverApi's car info and delete calls post, holding only the car id.
 */
package com.ralmelin.ralmelin.https.model.request;

public class CarIdParams {

    private String carId;

    /**
     * 车辆id
     */
    public CarIdParams(String carId) {
        this.carId = carId;
    }
}
