/*
 * Holds an order number, its child number, a cancellation image, a remark and an owner id, all set
 * by one constructor.
 */
package com.ralmelin.ralmelin.https.model.request;

public class CancelOrderParamas {

        private String orderNum;
        private String orderNumChild;
        private String cancelImg;
        private String cancelRemark;
        /**
         * goodsownerId is set only through the constructor. Unlike the other four fields, it has
         * no getter or setter in this class.
         */
        private String goodsownerId;

    /**
     * Any of the five values may be null or empty; the constructor stores each one as given.
     */
    public CancelOrderParamas(String orderNum, String orderNumChild, String cancelImg, String cancelRemark, String goodsownerId) {
        this.orderNum = orderNum;
        this.orderNumChild = orderNumChild;
        this.cancelImg = cancelImg;
        this.cancelRemark = cancelRemark;
        this.goodsownerId = goodsownerId;
    }

    public String getCancelImg() {
            return cancelImg;
        }

        public String getCancelRemark() {
            return cancelRemark;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getOrderNumChild() {
            return orderNumChild;
        }

        public void setCancelImg(String cancelImg) {
            this.cancelImg = cancelImg;
        }

        public void setCancelRemark(String cancelRemark) {
            this.cancelRemark = cancelRemark;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public void setOrderNumChild(String orderNumChild) {
            this.orderNumChild = orderNumChild;
        }
    }
