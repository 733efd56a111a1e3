/*
 * Holds five text values linking a driver, a vehicle and an oil card. They are filled through a
 * single constructor and can be changed afterwards through setters.
 */
package com.ralmelin.ralmelin.https.model.request;

public class AddOilCardParamas {
        /**
         * 司机id
         */
        private String carOwnerId;
        /**
         * 司机手机号
         */
        private String carOwnerMobile;
        /**
         * 车辆id
         */
        private String vehicleId;
        /**
         * 车辆车牌号
         */
        private String carNo;
        /**
         * 油卡号
         */
        private String oilCardNo;

    /**
     * The only constructor needs all five values in this order: driver id, driver mobile, vehicle
     * id, plate number, card number. Every argument is a String, so swapping two compiles without
     * complaint, and nulls are stored as given.
     */
    public AddOilCardParamas(String carOwnerId, String carOwnerMobile, String vehicleId, String carNo, String oilCardNo) {
        this.carOwnerId = carOwnerId;
        this.carOwnerMobile = carOwnerMobile;
        this.vehicleId = vehicleId;
        this.carNo = carNo;
        this.oilCardNo = oilCardNo;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarOwnerId() {
        return carOwnerId;
    }

    public String getCarOwnerMobile() {
        return carOwnerMobile;
    }

    public String getOilCardNo() {
        return oilCardNo;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarOwnerId(String carOwnerId) {
        this.carOwnerId = carOwnerId;
    }

    public void setCarOwnerMobile(String carOwnerMobile) {
        this.carOwnerMobile = carOwnerMobile;
    }

    public void setOilCardNo(String oilCardNo) {
        this.oilCardNo = oilCardNo;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
