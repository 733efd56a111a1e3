/*
 * Holds an owner id and two paging values, all as strings set once in the constructor; no
 * accessors read them back.
 */
package com.ralmelin.ralmelin.https.model.request;

public class GetCarListParams {

    private String carownerId;
    private String pageIndex;
    private String pageSize;

    public GetCarListParams(String carownerId, String pageIndex, String pageSize) {
        this.carownerId = carownerId;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }
}
