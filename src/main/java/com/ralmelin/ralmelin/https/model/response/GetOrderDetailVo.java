/*
 * Holds fifteen String fields about an order: goods, quantity, price, service mode, pick-up and
 * arrival times, vehicle needs, bond, and load and unload places. It marshals them through an
 * Android Parcel. The only constructor is private and reads a Parcel, and CREATOR calls it, so
 * code outside the class gets instances from a Parcel and may then change fields through the
 * setters. writeToParcel and the constructor must list the fields in the same order.
 */
package com.ralmelin.ralmelin.https.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetOrderDetailVo implements Parcelable{

    /**
     * Every field is a String, quantities, prices and times included. No parsing or validation
     * happens here, so values stay exactly as set or read.
     */
    private String goodsType;
    private String demandDelivergoodsNumber;
    private String goodsPriceUnit;
    private String demandUnitPrice;
    private String demandServiceMode;
    private String goodsPikeTime;
    private String goodsArriveTime;
    private String demandVehicleType;
    private String demandVehicleLength;
    /**
     * bond and isBond are separate strings, and nothing here keeps them consistent with each
     * other.
     */
    private String bond;
    private String isBond;
    private String loadName;
    private String loadDetailAddress;
    private String unloadingName;
    private String unloadingDetailAddress;

    /**
     * The read order matches writeToParcel field by field. For example, removing the read of bond
     * would put bond's value into isBond, isBond's into loadName, and so on down the list.
     * unloadingDetailAddress would end up holding unloadingName's text, and the last written
     * string would never be read.
     */
    private GetOrderDetailVo(Parcel in) {
        goodsType = in.readString();
        demandDelivergoodsNumber = in.readString();
        goodsPriceUnit = in.readString();
        demandUnitPrice = in.readString();
        demandServiceMode = in.readString();
        goodsPikeTime = in.readString();
        goodsArriveTime = in.readString();
        demandVehicleType = in.readString();
        demandVehicleLength = in.readString();
        bond = in.readString();
        isBond = in.readString();
        loadName = in.readString();
        loadDetailAddress = in.readString();
        unloadingName = in.readString();
        unloadingDetailAddress = in.readString();
    }

    /**
     * createFromParcel delegates to the private constructor, and newArray returns an array of
     * nulls of the given size.
     */
    public static final Creator<GetOrderDetailVo> CREATOR = new Creator<GetOrderDetailVo>() {
        @Override
        public GetOrderDetailVo createFromParcel(Parcel in) {
            return new GetOrderDetailVo(in);
        }

        @Override
        public GetOrderDetailVo[] newArray(int size) {
            return new GetOrderDetailVo[size];
        }
    };

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getDemandDelivergoodsNumber() {
        return demandDelivergoodsNumber;
    }

    public void setDemandDelivergoodsNumber(String demandDelivergoodsNumber) {
        this.demandDelivergoodsNumber = demandDelivergoodsNumber;
    }

    public String getGoodsPriceUnit() {
        return goodsPriceUnit;
    }

    public void setGoodsPriceUnit(String goodsPriceUnit) {
        this.goodsPriceUnit = goodsPriceUnit;
    }

    public String getDemandUnitPrice() {
        return demandUnitPrice;
    }

    public void setDemandUnitPrice(String demandUnitPrice) {
        this.demandUnitPrice = demandUnitPrice;
    }

    public String getDemandServiceMode() {
        return demandServiceMode;
    }

    public void setDemandServiceMode(String demandServiceMode) {
        this.demandServiceMode = demandServiceMode;
    }

    /**
     * goodsPikeTime and goodsArriveTime are plain strings, and no format or ordering between them
     * is enforced here.
     */
    public String getGoodsPikeTime() {
        return goodsPikeTime;
    }

    public void setGoodsPikeTime(String goodsPikeTime) {
        this.goodsPikeTime = goodsPikeTime;
    }

    public String getGoodsArriveTime() {
        return goodsArriveTime;
    }

    public void setGoodsArriveTime(String goodsArriveTime) {
        this.goodsArriveTime = goodsArriveTime;
    }

    public String getDemandVehicleType() {
        return demandVehicleType;
    }

    public void setDemandVehicleType(String demandVehicleType) {
        this.demandVehicleType = demandVehicleType;
    }

    /**
     * demandVehicleType and demandVehicleLength are text, so no unit or numeric check applies to
     * the length.
     */
    public String getDemandVehicleLength() {
        return demandVehicleLength;
    }

    public void setDemandVehicleLength(String demandVehicleLength) {
        this.demandVehicleLength = demandVehicleLength;
    }

    public String getBond() {
        return bond;
    }

    public void setBond(String bond) {
        this.bond = bond;
    }

    public String getIsBond() {
        return isBond;
    }

    public void setIsBond(String isBond) {
        this.isBond = isBond;
    }

    public String getLoadName() {
        return loadName;
    }

    public void setLoadName(String loadName) {
        this.loadName = loadName;
    }

    public String getLoadDetailAddress() {
        return loadDetailAddress;
    }

    public void setLoadDetailAddress(String loadDetailAddress) {
        this.loadDetailAddress = loadDetailAddress;
    }

    public String getUnloadingName() {
        return unloadingName;
    }

    public void setUnloadingName(String unloadingName) {
        this.unloadingName = unloadingName;
    }

    public String getUnloadingDetailAddress() {
        return unloadingDetailAddress;
    }

    public void setUnloadingDetailAddress(String unloadingDetailAddress) {
        this.unloadingDetailAddress = unloadingDetailAddress;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written as null strings and are read back as null.
        dest.writeString(goodsType);
        dest.writeString(demandDelivergoodsNumber);
        dest.writeString(goodsPriceUnit);
        dest.writeString(demandUnitPrice);
        dest.writeString(demandServiceMode);
        dest.writeString(goodsPikeTime);
        dest.writeString(goodsArriveTime);
        dest.writeString(demandVehicleType);
        dest.writeString(demandVehicleLength);
        dest.writeString(bond);
        dest.writeString(isBond);
        dest.writeString(loadName);
        dest.writeString(loadDetailAddress);
        dest.writeString(unloadingName);
        dest.writeString(unloadingDetailAddress);
    }
}
