/*
 * Holds an applicant ID and, through the second constructor, an ids string; the one-argument
 * constructor leaves ids null.
 */
package com.ralmelin.ralmelin.https.model.request;

public class CashByOrderParamas {
      private String carownerId;   //申请人ID
      private String ids;          //订单号

    public  CashByOrderParamas( String  carownerId ){
        this.carownerId = carownerId;
    }

    public  CashByOrderParamas( String  carownerId ,String ids ){
        this.carownerId = carownerId;
        this.ids = ids;
    }

}
