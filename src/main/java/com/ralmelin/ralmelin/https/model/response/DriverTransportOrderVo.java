/*
 * Carries a car number, an order number and three coordinate pairs (start, end and current), each
 * kept as a String, and lets Android pass the whole object through a Parcel. The Parcel
 * constructor and writeToParcel handle the eight fields in one fixed order. That order is the only
 * link between writing and reading, so the two must always change together.
 */
package com.ralmelin.ralmelin.https.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class DriverTransportOrderVo implements Parcelable{

    private String carNum;
    private String orderNum;
    /**
     * Coordinates stay as text. Nothing here parses or range-checks them, so any string, empty or
     * null, is stored exactly as given.
     */
    private String startLongitude;
    private String startLatitude;
    private String endLongitude;
    private String endLatitude;
    private String currentLongitude;
    private String currentLatitude;

    /**
     * The no-argument constructor leaves all eight fields null until the setters fill them.
     */
    public DriverTransportOrderVo() {
    }

    /**
     * Reads strings back in exactly the order writeToParcel wrote them. If writeToParcel gained a
     * field between startLongitude and startLatitude without a matching read here, startLatitude
     * would receive that new value and each later field would shift by one slot.
     */
    protected DriverTransportOrderVo(Parcel in) {
        carNum = in.readString();
        orderNum = in.readString();
        startLongitude = in.readString();
        startLatitude = in.readString();
        endLongitude = in.readString();
        endLatitude = in.readString();
        currentLongitude = in.readString();
        currentLatitude = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel. newArray only
     * allocates an array of the requested size, filled with nulls.
     */
    public static final Creator<DriverTransportOrderVo> CREATOR = new Creator<DriverTransportOrderVo>() {
        @Override
        public DriverTransportOrderVo createFromParcel(Parcel in) {
            return new DriverTransportOrderVo(in);
        }

        @Override
        public DriverTransportOrderVo[] newArray(int size) {
            return new DriverTransportOrderVo[size];
        }
    };

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public String getCurrentLongitude() {
        return currentLongitude;
    }

    public void setCurrentLongitude(String currentLongitude) {
        this.currentLongitude = currentLongitude;
    }

    public String getCurrentLatitude() {
        return currentLatitude;
    }

    public void setCurrentLatitude(String currentLatitude) {
        this.currentLatitude = currentLatitude;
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
        // Parcel.writeString accepts null, so unset fields survive a round trip as null.
        dest.writeString(carNum);
        dest.writeString(orderNum);
        dest.writeString(startLongitude);
        dest.writeString(startLatitude);
        dest.writeString(endLongitude);
        dest.writeString(endLatitude);
        dest.writeString(currentLongitude);
        dest.writeString(currentLatitude);
    }
}
