/*
 * Carries an owner id and an amount, both set by the constructor and readable or replaceable
 * through accessors.
 */
package com.ralmelin.ralmelin.https.model.request;

public class ApplyCashParamas {

        private String carownerId;
        /**
         * The amount is text, so "100.00" is kept as written; no parsing or sign check happens
         * here.
         */
        private String paymentMoney;

    public ApplyCashParamas(String carownerId, String paymentMoney) {
        this.carownerId = carownerId;
        this.paymentMoney = paymentMoney;
    }

    public String getCarownerId() {
            return carownerId;
        }

        public String getPaymentMoney() {
            return paymentMoney;
        }

        public void setCarownerId(String carownerId) {
            this.carownerId = carownerId;
        }

        public void setPaymentMoney(String paymentMoney) {
            this.paymentMoney = paymentMoney;
        }
    }
