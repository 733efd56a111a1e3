/*
 * Carries the picked vehicle type; AddCarActivity uses the name, code and id but not remark.
 */
package com.ralmelin.ralmelin.model.vehiclemanage.event;

/**
 * ================================================
 * 车辆的类型
 * ================================================
 */

public class CarTypeEvent {
    public String typeName;
    public String remark;
    public String typeCode;
    public int typeId;
}
