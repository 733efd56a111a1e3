/*
 * Plain data holder for a list of vehicles plus a numeric code and message. The outer fields are
 * public and also have accessors, so they can be read or written either way. Each nested datalist
 * entry carries an id, type id, plate number, weight and length, with no logic beyond get and set.
 */
package com.ralmelin.ralmelin.entity;

import java.util.List;

public class CertiticationPassCarListEntity {

    /**
     * Null until setCarList is called or the field is assigned directly; getCarList hands back
     * this same list object, so changes made through it show up here too.
     */
    public List<datalist> carList;
    public long code;
    public String msg;

    public List<datalist> getCarList() {
        return carList;
    }

    public long getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCarList(List<datalist> carList) {
        this.carList = carList;
    }

    public void setCode(long code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class datalist {
        private long id;
        private String carTypeId;//车辆类型
        private String plateNumber;//车牌号
        private double carWeight;//承重
        private String carLength;//车长


        public long getId() {
            return id;
        }

        public String getCarTypeId() {
            return carTypeId;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setCarTypeId(String carTypeId) {
            this.carTypeId = carTypeId;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public double getCarWeight() {
            return carWeight;
        }

        public void setCarWeight(double carWeight) {
            this.carWeight = carWeight;
        }

        public String getCarLength() {
            return carLength;
        }

        public void setCarLength(String carLength) {
            this.carLength = carLength;
        }
    }

}
