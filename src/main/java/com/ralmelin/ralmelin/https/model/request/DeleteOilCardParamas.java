/*
 * Pairs a vehicle id with an oil card number for one card operation. Both are set together in the
 * constructor and exposed through plain getters and setters.
 */
package com.ralmelin.ralmelin.https.model.request;

public class DeleteOilCardParamas {
    // 车辆id
    private String vehicleId;
    // 油卡号
    private String oilCardNo;


    public DeleteOilCardParamas(String vehicleId, String oilCardNo) {
        this.vehicleId = vehicleId;
        this.oilCardNo = oilCardNo;
    }

    public String getOilCardNo() {
        return oilCardNo;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setOilCardNo(String oilCardNo) {
        this.oilCardNo = oilCardNo;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
