/*
 * Describes a car that passed, with driver state, load weight and plate number all kept as
 * Strings. It has plain accessors only, and each field is null until set.
 */
package com.ralmelin.ralmelin.https.model.response;

/**
 * 项目: RalmeLin
 * 包名: com.ralmelin.ralmelin.https.model.response
 * 描述: 通过车辆实体类
 */
public class ThroughCarEntity {

    private String driverState;//司机状态
    /**
     * The weight is text here, unlike the double load figures in VerifyLoadResult, so arithmetic
     * needs parsing first.
     */
    private String loadWeight;//车载重量
    private String licensePlate;//车牌号

    public String getDriverState() {
        return driverState;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getLoadWeight() {
        return loadWeight;
    }

    public void setDriverState(String driverState) {
        this.driverState = driverState;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setLoadWeight(String loadWeight) {
        this.loadWeight = loadWeight;
    }
}
