/*
 * Wraps one owner id, set in the constructor and readable or replaceable through a getter and
 * setter without checks.
 */
package com.ralmelin.ralmelin.https.model.request;

public class OrderCarParams {

    //车主ID
    private String carownerId;

    public OrderCarParams(String carownerId) {
        this.carownerId = carownerId;
    }

    public String getCarownerId() {
        return carownerId;
    }

    public void setCarownerId(String carownerId) {
        this.carownerId = carownerId;
    }
}
