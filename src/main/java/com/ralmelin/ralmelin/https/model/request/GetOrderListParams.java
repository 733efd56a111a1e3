/*
 * Holds the search filters for an order list as twelve strings: arrival and pickup times, two isX
 * switches, a latitude and longitude range, load and unload name text, and paging. There is no
 * constructor, so every field starts as null and a caller sets only the filters it needs through
 * the setters. The getters return the values unchanged, with no parsing of numbers or times.
 */
package com.ralmelin.ralmelin.https.model.request;

public class GetOrderListParams {

   /**
    * The start and end coordinates below are stored separately as text, so nothing checks that a
    * start value is lower than its end value or that either parses as a number.
    */
   private String arriveTime;
   private String isDistance;
   private String isFreight;
   private String latitudeEnd;
   private String latitudeStart;
   private String loadLikeName;
   private String longitudeEnd;
   private String longitudeStart;
   /**
    * Paging is kept as strings: a page index of "2" with a page size of "10" is returned exactly
    * as those characters, and as null if never set.
    */
   private String pageIndex;
   private String pageSize;
   private String pikeTime;
   private String unloadLikeName;

    public String getArriveTime() {
        return arriveTime;
    }

    public String getIsDistance() {
        return isDistance;
    }

    public String getIsFreight() {
        return isFreight;
    }

    public String getLatitudeEnd() {
        return latitudeEnd;
    }

    public String getLatitudeStart() {
        return latitudeStart;
    }

    public String getLoadLikeName() {
        return loadLikeName;
    }

    public String getLongitudeEnd() {
        return longitudeEnd;
    }

    public String getLongitudeStart() {
        return longitudeStart;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPikeTime() {
        return pikeTime;
    }

    public String getUnloadLikeName() {
        return unloadLikeName;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setIsDistance(String isDistance) {
        this.isDistance = isDistance;
    }

    public void setIsFreight(String isFreight) {
        this.isFreight = isFreight;
    }

    public void setLatitudeEnd(String latitudeEnd) {
        this.latitudeEnd = latitudeEnd;
    }

    public void setLatitudeStart(String latitudeStart) {
        this.latitudeStart = latitudeStart;
    }

    public void setLoadLikeName(String loadLikeName) {
        this.loadLikeName = loadLikeName;
    }

    public void setLongitudeEnd(String longitudeEnd) {
        this.longitudeEnd = longitudeEnd;
    }

    public void setLongitudeStart(String longitudeStart) {
        this.longitudeStart = longitudeStart;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPikeTime(String pikeTime) {
        this.pikeTime = pikeTime;
    }

    public void setUnloadLikeName(String unloadLikeName) {
        this.unloadLikeName = unloadLikeName;
    }
}
