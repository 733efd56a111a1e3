/*
 * Holds an owner id, page size and page index as strings that only the constructor sets; note that
 * the constructor takes size before index.
 */
package com.ralmelin.ralmelin.https.model.request;

public class WalletListParamas {

    private String carownerId ;
    private String pageSize ;
    private String pageIndex ;

    public WalletListParamas(String carownerId, String pageSize, String pageIndex) {
        this.carownerId = carownerId;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
    }
}
