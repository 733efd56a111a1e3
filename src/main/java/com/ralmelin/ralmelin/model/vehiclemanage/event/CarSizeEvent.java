/*
 * Carries the length, width and height picked for the vehicle; AddCarActivity stores them and
 * shows them as length*width*height.
 */
package com.ralmelin.ralmelin.model.vehiclemanage.event;

/**
 * ================================================
 * 车辆的尺寸
 * ================================================
 */

public class CarSizeEvent {
    public String length;
    public String width;
    public String height;
}
