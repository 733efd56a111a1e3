/*
 * Carries the load weight and cargo space, which AddCarActivity shows as "<weight>kg/<space>m3".
 */
package com.ralmelin.ralmelin.model.vehiclemanage.event;

/**
 * ================================================
 * 车辆的吨位
 * ================================================
 */

public class CarWeightEvent {
    public String weight;
    public String cargoSpace;
}
