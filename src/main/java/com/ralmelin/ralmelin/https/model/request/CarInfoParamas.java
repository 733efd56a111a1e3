/*
 * Gathers twelve String fields describing a vehicle and its owner: owner id and mobile, plate,
 * licence, type id, code and name, and size and load values. One constructor takes them all, and
 * every field also has a getter and setter, so values can be changed after construction. Nothing
 * is validated, parsed or converted; each value, including null or an empty string, is stored and
 * returned exactly as given.
 */
package com.ralmelin.ralmelin.https.model.request;

public class CarInfoParamas {

        /**
         * These are the same vehicle fields as in AddCarParams except its id, so an object built
         * here carries no vehicle id.
         */
        private String carOwnerId;
        private String carOwnerMobile;
        private String licensePlate;
        private String transportationLicense;
        /**
         * Type id, code and name are independent fields; changing one through its setter does not
         * update the others.
         */
        private String vehicleTypeId;
        private String vehicleTypeCode;
        private String vehicleTypeName;
        /**
         * Dimensions and load are text, so "4.2" and "4.20" remain different strings and nothing
         * checks that they are numbers.
         */
        private String carLength;
        private String carWidth;
        private String carHeight;
        private String loadWeight;
        private String cargoSpace;

    /**
     * Arguments must follow the field order declared above: owner id, owner mobile, plate,
     * licence, type id, type code, type name, length, width, height, load weight, cargo space.
     * With twelve String parameters in a row, a swap such as width for height compiles and goes
     * unnoticed.
     */
    public CarInfoParamas(String carOwnerId, String carOwnerMobile, String licensePlate, String transportationLicense, String vehicleTypeId, String vehicleTypeCode, String vehicleTypeName, String carLength, String carWidth, String carHeight, String loadWeight, String cargoSpace) {
        this.carOwnerId = carOwnerId;
        this.carOwnerMobile = carOwnerMobile;
        this.licensePlate = licensePlate;
        this.transportationLicense = transportationLicense;
        this.vehicleTypeId = vehicleTypeId;
        this.vehicleTypeCode = vehicleTypeCode;
        this.vehicleTypeName = vehicleTypeName;
        this.carLength = carLength;
        this.carWidth = carWidth;
        this.carHeight = carHeight;
        this.loadWeight = loadWeight;
        this.cargoSpace = cargoSpace;
    }

    public String getCarHeight() {
            return carHeight;
        }

        public String getCarLength() {
            return carLength;
        }

        public String getCarOwnerId() {
            return carOwnerId;
        }

        public String getCarOwnerMobile() {
            return carOwnerMobile;
        }

        public String getCarWidth() {
            return carWidth;
        }

        public String getCargoSpace() {
            return cargoSpace;
        }

        public String getLicensePlate() {
            return licensePlate;
        }

        public String getLoadWeight() {
            return loadWeight;
        }

        public String getTransportationLicense() {
            return transportationLicense;
        }

        public String getVehicleTypeCode() {
            return vehicleTypeCode;
        }

        public String getVehicleTypeId() {
            return vehicleTypeId;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public void setCarHeight(String carHeight) {
            this.carHeight = carHeight;
        }

        public void setCarLength(String carLength) {
            this.carLength = carLength;
        }

        public void setCarOwnerId(String carOwnerId) {
            this.carOwnerId = carOwnerId;
        }

        public void setCarOwnerMobile(String carOwnerMobile) {
            this.carOwnerMobile = carOwnerMobile;
        }

        public void setCarWidth(String carWidth) {
            this.carWidth = carWidth;
        }

        public void setCargoSpace(String cargoSpace) {
            this.cargoSpace = cargoSpace;
        }

        public void setLicensePlate(String licensePlate) {
            this.licensePlate = licensePlate;
        }

        public void setLoadWeight(String loadWeight) {
            this.loadWeight = loadWeight;
        }

        public void setTransportationLicense(String transportationLicense) {
            this.transportationLicense = transportationLicense;
        }

        public void setVehicleTypeCode(String vehicleTypeCode) {
            this.vehicleTypeCode = vehicleTypeCode;
        }

        public void setVehicleTypeId(String vehicleTypeId) {
            this.vehicleTypeId = vehicleTypeId;
        }

        public void setVehicleTypeName(String vehicleTypeName) {
            this.vehicleTypeName = vehicleTypeName;
        }
    }
