/*
 * Bundles an owner id and paging values as three strings that only the constructor sets; the class
 * has no getters or setters.
 */
package com.ralmelin.ralmelin.https.model.request;

public class SelectWallerNewsParamas {

    private String carownerId ;
    private String pageIndex ;
    private String pageSize ;

    public SelectWallerNewsParamas(String carownerId, String pageIndex, String pageSize) {
        this.carownerId = carownerId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
