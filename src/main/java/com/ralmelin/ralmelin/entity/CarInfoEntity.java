/*
 * Wraps a nested value type whose instances are built once from three strings and then only read;
 * the outer class has no fields or methods.
 */
package com.ralmelin.ralmelin.entity;

/**
 * 车辆类型列表
 */
public class CarInfoEntity {

    /**
     * 一种车辆类型：类型编码、名称、图标名
     */
    public static class DataBean {

        private String truck_number;
        private String truck_name;
        private String code;

        /**
         * Stores the arguments as given, with no null check.
         */
        public DataBean(String truck_number, String truck_name, String code) {
            this.truck_number = truck_number;
            this.truck_name = truck_name;
            this.code = code;
        }

        public String getTruck_number() {
            return truck_number;
        }

        public String getTruck_name() {
            return truck_name;
        }

        public String getCode() {
            return code;
        }
    }
}
