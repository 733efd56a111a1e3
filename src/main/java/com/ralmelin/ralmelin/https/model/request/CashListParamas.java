/*
 * Wraps the single ID that the cashout order list screen sends with each list request.
 */
package com.ralmelin.ralmelin.https.model.request;

public class CashListParamas {
      private  String    applicationId;     //提现申请单号

      public  CashListParamas(String applicationId){
            this.applicationId = applicationId;
      }
}
