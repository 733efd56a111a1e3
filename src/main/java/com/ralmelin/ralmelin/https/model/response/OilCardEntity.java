/*
 * Describes one oil card. It holds ids linking the card to a main card and a car owner, a balance
 * and recharge amount, start and end dates, a count, delete, audit and money-making flags, and the
 * card number, owner mobile, car number and times. Every field has a plain getter and setter, with
 * no checks and no derived values.
 */
package com.ralmelin.ralmelin.https.model.response;

public class OilCardEntity {

    /**
     * id, oilMainCardId, carOwnerId and number are ints and default to 0 when unset. The remaining
     * fields are Strings and default to null.
     */
    private int id;
    private int oilMainCardId;
    private int carOwnerId;
    /**
     * balance and rechargePrice are strings, so any arithmetic on them needs parsing by the
     * caller, and nothing here does it.
     */
    private String balance;
    private String rechargePrice;
    /**
     * startDate and endDate are free text, and no ordering between them is checked.
     */
    private String startDate;
    private String endDate;
    private int number;
    /**
     * isDelete, auditStatus and isMakeMoney hold flag-like values as strings, and no set of
     * allowed values is enforced here.
     */
    private String isDelete;
    private String auditStatus;
    /**
     * vehicleId is a String while the other ids in this class are ints, so it compares by text
     * rather than by number.
     */
    private String vehicleId;
    private String isMakeMoney;
    private String moneyMakerPeople;
    private String oilCardNo;
    private String carOwnerMobile;
    /**
     * carNo, carOwnerMobile and oilCardNo are stored as given, with no format or length check.
     */
    private String carNo;
    private String createTime;
    private String moneyMakerTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOilMainCardId() {
        return oilMainCardId;
    }

    public void setOilMainCardId(int oilMainCardId) {
        this.oilMainCardId = oilMainCardId;
    }

    public int getCarOwnerId() {
        return carOwnerId;
    }

    public void setCarOwnerId(int carOwnerId) {
        this.carOwnerId = carOwnerId;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getRechargePrice() {
        return rechargePrice;
    }

    public void setRechargePrice(String rechargePrice) {
        this.rechargePrice = rechargePrice;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getIsMakeMoney() {
        return isMakeMoney;
    }

    public void setIsMakeMoney(String isMakeMoney) {
        this.isMakeMoney = isMakeMoney;
    }

    public String getMoneyMakerPeople() {
        return moneyMakerPeople;
    }

    public void setMoneyMakerPeople(String moneyMakerPeople) {
        this.moneyMakerPeople = moneyMakerPeople;
    }

    public String getOilCardNo() {
        return oilCardNo;
    }

    public void setOilCardNo(String oilCardNo) {
        this.oilCardNo = oilCardNo;
    }

    public String getCarOwnerMobile() {
        return carOwnerMobile;
    }

    public void setCarOwnerMobile(String carOwnerMobile) {
        this.carOwnerMobile = carOwnerMobile;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMoneyMakerTime() {
        return moneyMakerTime;
    }

    public void setMoneyMakerTime(String moneyMakerTime) {
        this.moneyMakerTime = moneyMakerTime;
    }
}
