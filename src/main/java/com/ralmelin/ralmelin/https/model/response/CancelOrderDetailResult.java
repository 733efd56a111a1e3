/*
 * Holds a cancellation image value and a remark as two strings with getters and setters; both stay
 * null until they are set.
 */
package com.ralmelin.ralmelin.https.model.response;

public class CancelOrderDetailResult {

    private String cancelImg ;
    private String  cancelRemark;

    public String getCancelImg() {
        return cancelImg;
    }

    public String getCancelRemark() {
        return cancelRemark;
    }

    public void setCancelImg(String cancelImg) {
        this.cancelImg = cancelImg;
    }

    public void setCancelRemark(String cancelRemark) {
        this.cancelRemark = cancelRemark;
    }
}
