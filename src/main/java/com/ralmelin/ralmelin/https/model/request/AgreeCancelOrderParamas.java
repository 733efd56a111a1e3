/*
 * Bundles an owner id, an order number and its child number with a latitude and longitude, all as
 * text set by one constructor.
 */
package com.ralmelin.ralmelin.https.model.request;

public class AgreeCancelOrderParamas {

        /**
         * carownerId can be given only through the constructor. The class has getters and setters
         * for the other four fields but none for this one.
         */
        private String carownerId;
        private String orderNum;
        /**
         * Coordinates are Strings, so a value such as "31.23" is stored unchanged with no range or
         * number check.
         */
        private String latitude;
        private String longitude;
        private String orderNumChild;

    public AgreeCancelOrderParamas(String carownerId, String orderNum, String latitude, String longitude, String orderNumChild) {
        this.carownerId = carownerId;
        this.orderNum = orderNum;
        this.latitude = latitude;
        this.longitude = longitude;
        this.orderNumChild = orderNumChild;
    }

    public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getOrderNumChild() {
            return orderNumChild;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setOrderNumChild(String orderNumChild) {
            this.orderNumChild = orderNumChild;
        }
    }
