/*
 * Holds one wallet record: ids, balance, status, time, user type, phone, order and transaction
 * data, all as Strings. It implements Parcelable so a record can be passed between Android
 * components: writeToParcel writes the ten fields and the Parcel constructor reads them back in
 * the same order. CREATOR is the entry point the platform uses to rebuild instances and arrays.
 */
package com.ralmelin.ralmelin.https.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The only declared constructor takes a Parcel, so the class has no no-arg constructor.
 */
public class WalletDetail implements Parcelable{

    /**
     * 钱包记录id
     */
    private String id;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 余额
     */
    private String  balance;
    /**
     * 状态
     */
    private String status;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 用户身份
     */
    private String userType;
    /**
     * 手机号码
     */
    private String phone;
    /**
     * 订单号
     */
    private String orderNumber;
    /**
     * 交易id
     */
    private String transactionId;
    /**
     * 交易类型
     */
    private String transactionType;


    /**
     * The read order must match writeToParcel field for field. Swapping or adding a field on one
     * side only would shift every later value into the wrong field.
     */
    protected WalletDetail(Parcel in) {
        id = in.readString();
        userId = in.readString();
        balance = in.readString();
        status = in.readString();
        createTime = in.readString();
        userType = in.readString();
        phone = in.readString();
        orderNumber = in.readString();
        transactionId = in.readString();
        transactionType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel string writes accept null, so fields that were never set round-trip as null.
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(balance);
        dest.writeString(status);
        dest.writeString(createTime);
        dest.writeString(userType);
        dest.writeString(phone);
        dest.writeString(orderNumber);
        dest.writeString(transactionId);
        dest.writeString(transactionType);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The platform looks up this static CREATOR field by name. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<WalletDetail> CREATOR = new Creator<WalletDetail>() {
        @Override
        public WalletDetail createFromParcel(Parcel in) {
            return new WalletDetail(in);
        }

        @Override
        public WalletDetail[] newArray(int size) {
            return new WalletDetail[size];
        }
    };

    public String getBalance() {
        return balance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPhone() {
        return phone;
    }

    public String getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
