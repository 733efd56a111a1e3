/*
 * Holds an owner id plus two paging values. Only the owner id is set by the constructor; pageIndex
 * and pageSize stay null until their setters are called. A caller that needs paging must therefore
 * set both after construction.
 */
package com.ralmelin.ralmelin.https.model.request;

public class IdParamas {

    private String carOwnerId;
    private String pageIndex;
    private String pageSize;

    public IdParamas(String carOwnerId) {
        this.carOwnerId = carOwnerId;
    }

    public String getCarOwnerId() {
        return carOwnerId;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setCarOwnerId(String carOwnerId) {
        this.carOwnerId = carOwnerId;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
