/*
 * Holds a licence plate, a loaded quantity and a priceUnit, all as strings set together in the
 * constructor in that order, then read or replaced through getters and setters. The quantity stays
 * text, so "12.5" and "12,5" are both stored exactly as given.
 */
package com.ralmelin.ralmelin.https.model.request;

public class SaveloadWeightParams {

    //车牌号
   private String licensePlate;
    //装货数量
   private String robWeighed;
   private String priceUnit;

    public SaveloadWeightParams(String licensePlate, String robWeighed, String priceUnit) {
        this.licensePlate = licensePlate;
        this.robWeighed = robWeighed;
        this.priceUnit = priceUnit;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public String getRobWeighed() {
        return robWeighed;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setRobWeighed(String robWeighed) {
        this.robWeighed = robWeighed;
    }
}
