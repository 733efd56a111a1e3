/*
 * Carries a car number, an order number and three coordinate pairs (start, end, current), all as
 * strings, and can move between Android components as a Parcelable. Callers fill it through the
 * no-arg constructor and the setters. writeToParcel flattens the eight fields in a fixed order,
 * and CREATOR rebuilds a new instance through the protected Parcel constructor, which reads them
 * back in that same order.
 */
package com.ralmelin.ralmelin.https.model.request;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadLocationParamas implements Parcelable {


    private String carNum  ;
    private String orderNum ;
    private String startLongitude ;
    private String startLatitude ;
    private String endLongitude ;
    private String endLatitude ;
    private String currentLongitude ;
    private String currentLatitude ;

    public UploadLocationParamas() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel entries carry no
     * names, so swapping two reads, such as startLatitude before startLongitude, silently
     * exchanges those values instead of failing.
     */
    protected UploadLocationParamas(Parcel in) {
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
     * Android finds this static field by name when it unparcels the type. Each createFromParcel
     * call builds a fresh object, so setter calls made on the sender after parcelling do not reach
     * it.
     */
    public static final Creator<UploadLocationParamas> CREATOR = new Creator<UploadLocationParamas>() {
        @Override
        public UploadLocationParamas createFromParcel(Parcel in) {
            return new UploadLocationParamas(in);
        }

        @Override
        public UploadLocationParamas[] newArray(int size) {
            return new UploadLocationParamas[size];
        }
    };

    public String getCarNum() {
        return carNum;
    }

    public String getCurrentLatitude() {
        return currentLatitude;
    }

    public String getCurrentLongitude() {
        return currentLongitude;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public void setCurrentLatitude(String currentLatitude) {
        this.currentLatitude = currentLatitude;
    }

    public void setCurrentLongitude(String currentLongitude) {
        this.currentLongitude = currentLongitude;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setStartLatitude(String startLatitude) {
        this.startLatitude = startLatitude;
    }

    public void setStartLongitude(String startLongitude) {
        this.startLongitude = startLongitude;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(carNum);
        parcel.writeString(orderNum);
        parcel.writeString(startLongitude);
        parcel.writeString(startLatitude);
        parcel.writeString(endLongitude);
        parcel.writeString(endLatitude);
        parcel.writeString(currentLongitude);
        parcel.writeString(currentLatitude);
    }
}
