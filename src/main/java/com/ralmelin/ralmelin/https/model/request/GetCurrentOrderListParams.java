/*
 * Holds filters and paging values for fetching an order list: owner id, driver id, a waitSetOff
 * flag, page size, page index and car id, all as strings. The constructor sets all six fields.
 * Getters and setters cover every field except driverId, which can only be given at construction.
 */
package com.ralmelin.ralmelin.https.model.request;

public class GetCurrentOrderListParams {

    // 车主id
    private String carownerId;
    private String waitSetOff;
    private String driverId;
    private String pageSize;
    private String pageIndex;
    // 车辆id
    private String carId;


    /**
     * The parameter order puts driverId before waitSetOff and pageSize before pageIndex, unlike
     * the field order. For example, a call such as (owner, driver, "1", "20", "1", car) stores a
     * page size of 20 and a page index of 1.
     */
    public GetCurrentOrderListParams(String carownerId, String driverId, String waitSetOff, String pageSize, String pageIndex, String carId) {
        this.carownerId = carownerId;
        this.waitSetOff = waitSetOff;
        this.driverId = driverId;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.carId = carId;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarownerId() {
        return carownerId;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getWaitSetOff() {
        return waitSetOff;
    }


    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarownerId(String carownerId) {
        this.carownerId = carownerId;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }


    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setWaitSetOff(String waitSetOff) {
        this.waitSetOff = waitSetOff;
    }
}
