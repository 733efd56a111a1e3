/*
 * Wraps one oil card number, set in the constructor and exposed unchanged through a getter and
 * setter.
 */
package com.ralmelin.ralmelin.https.model.request;

public class QureyOilCardParamas {

    private String oilCardNo;

    public QureyOilCardParamas(String oilCardNo) {
        this.oilCardNo = oilCardNo;
    }

    public String getOilCardNo() {
        return oilCardNo;
    }

    public void setOilCardNo(String oilCardNo) {
        this.oilCardNo = oilCardNo;
    }
}
