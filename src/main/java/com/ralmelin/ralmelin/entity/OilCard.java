/*
 * Plain data holder for a code, a message and a list of OilCardResultBean records. Each record
 * describes one card by id, owner account, card code, amount, binding flag, plate number, and
 * start and end dates. Field and accessor names keep their underscores, and unlike
 * ImmediatelyEnity the class is not Serializable.
 */
package com.ralmelin.ralmelin.entity;

import java.util.List;

public class OilCard {

    private int code;
    private String msg;
    /**
     * Null until set; the getter and setter pass the same list reference through.
     */
    private List<OilCardResultBean> oilCardResult;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<OilCardResultBean> getOilCardResult() {
        return oilCardResult;
    }

    public void setOilCardResult(List<OilCardResultBean> oilCardResult) {
        this.oilCardResult = oilCardResult;
    }

    public static class OilCardResultBean {

        private int id;
        private int account_id;
        private String oilCar_code;
        /**
         * An int, so fractional amounts can't be stored; a value such as 12.5 would have to be
         * rounded before it is set.
         */
        private int amount;
        /**
         * An int rather than a boolean, so any value is accepted; no code here limits it to 0 and
         * 1.
         */
        private int is_binding;
        private String plate_number;
        /**
         * Both dates are plain Strings; nothing checks their format or that end_date falls after
         * start_date.
         */
        private String start_date;
        private String end_date;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAccount_id() {
            return account_id;
        }

        public void setAccount_id(int account_id) {
            this.account_id = account_id;
        }

        public String getOilCar_code() {
            return oilCar_code;
        }

        public void setOilCar_code(String oilCar_code) {
            this.oilCar_code = oilCar_code;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getIs_binding() {
            return is_binding;
        }

        public void setIs_binding(int is_binding) {
            this.is_binding = is_binding;
        }

        public String getPlate_number() {
            return plate_number;
        }

        public void setPlate_number(String plate_number) {
            this.plate_number = plate_number;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }
    }
}
