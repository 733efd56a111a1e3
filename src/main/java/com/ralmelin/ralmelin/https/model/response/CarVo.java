/*
 * Compact vehicle view holding id, plate, type name, load weight, cargo space and driver state,
 * all as strings, with plain getters and setters and the implicit no-arg constructor.
 */
package com.ralmelin.ralmelin.https.model.response;

public class CarVo {

    /**
     * Load weight and cargo space are text, so values such as 10 and 9 compare as strings ("10"
     * sorts before "9") unless they are parsed to numbers first.
     */
    private String cargoSpace ;
    private String driverState ;
    private String id ;
    private String licensePlate ;
    private String loadWeight ;
    private String vehicleTypeName ;

    public String getCargoSpace() {
        return cargoSpace;
    }

    public String getDriverState() {
        return driverState;
    }

    public String getId() {
        return id;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getLoadWeight() {
        return loadWeight;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setCargoSpace(String cargoSpace) {
        this.cargoSpace = cargoSpace;
    }

    public void setDriverState(String driverState) {
        this.driverState = driverState;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setLoadWeight(String loadWeight) {
        this.loadWeight = loadWeight;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }
}
