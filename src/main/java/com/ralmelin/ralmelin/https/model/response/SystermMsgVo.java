/*
 * Holds one system message entry with its title, text, optional image, read flag, status, failure
 * cause and related car, car-owner and goods-owner ids. Every field is a String, and there is no
 * declared constructor, so each value is null until its setter runs. Nothing here parses,
 * validates or converts values. Ids, times and flags keep whatever text they were given.
 */
package com.ralmelin.ralmelin.https.model.response;

/**
 * 项目: RalmeLin
 * 包名: com.ralmelin.ralmelin.https.model.response
 */
public class SystermMsgVo {

    /**
     * Kept as raw text. Any loading or link handling of the image happens outside this class.
     */
    private String activityImg;
    private String carId;
    private String carNo;
    private String carownerId;
    private String causeOfFailure;
    /**
     * The time stays a String with no date parsing, so sorting or formatting it is left to the
     * caller.
     */
    private String createTime;
    private String goodsownerId;
    private String id;
    /**
     * The read flag is text rather than a boolean, so callers must compare against whatever string
     * values they receive.
     */
    private String isRead;
    private String remarks;
    /**
     * Status type and user type are also free text. No allowed values are enforced here.
     */
    private String statusType;
    private String systemMessage;
    private String title;
    private String userType;

    public String getActivityImg() {
        return activityImg;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarownerId() {
        return carownerId;
    }

    public String getCauseOfFailure() {
        return causeOfFailure;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getGoodsownerId() {
        return goodsownerId;
    }

    public String getId() {
        return id;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatusType() {
        return statusType;
    }

    public String getSystemMessage() {
        return systemMessage;
    }

    public String getTitle() {
        return title;
    }

    public String getUserType() {
        return userType;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCarownerId(String carownerId) {
        this.carownerId = carownerId;
    }

    public void setCauseOfFailure(String causeOfFailure) {
        this.causeOfFailure = causeOfFailure;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGoodsownerId(String goodsownerId) {
        this.goodsownerId = goodsownerId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public void setSystemMessage(String systemMessage) {
        this.systemMessage = systemMessage;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
