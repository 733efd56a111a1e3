/*
 * Serializable data holder pairing a status code, a message, a count and an untyped grabRights
 * value with a list of ReleaseResultBean records. Each bean describes one release with origin and
 * destination region codes and coordinates, goods, quantities, prices, pay settings, addresses and
 * dates. Nothing is computed: every getter returns its field and every setter replaces it. No code
 * here ties the outer num to the size of releaseResult.
 */
package com.ralmelin.ralmelin.entity;

import java.io.Serializable;
import java.util.List;

public class ImmediatelyEnity implements Serializable {


    private int code;
    /**
     * Declared as Object, so it can hold any value type; readers must check the runtime type
     * before casting, and Java serialization of the outer object only works if the stored value is
     * itself serializable.
     */
    private Object grabRights;
    private String msg;
    /**
     * Kept apart from releaseResult; nothing here keeps it equal to the list's size, so a count of
     * 3 alongside a list of 2 entries is possible.
     */
    private int num;
    /**
     * Null until set; the setter stores the caller's list reference as is, and the getter returns
     * that same list.
     */
    private List<ReleaseResultBean> releaseResult;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getGrabRights() {
        return grabRights;
    }

    public void setGrabRights(Object grabRights) {
        this.grabRights = grabRights;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<ReleaseResultBean> getReleaseResult() {
        return releaseResult;
    }

    public void setReleaseResult(List<ReleaseResultBean> releaseResult) {
        this.releaseResult = releaseResult;
    }

    /**
     * Static nested, so instances are created without an enclosing ImmediatelyEnity. It must be
     * Serializable because serializing the outer object writes each element of releaseResult, and
     * a non-serializable element would throw NotSerializableException.
     */
    public static class ReleaseResultBean implements Serializable {

        /**
         * A double here, so a fractional length such as 9.6 keeps its decimal part.
         */
        private double carLength;
        private int carTypeId;
        /**
         * Separate from the outer code field; each bean keeps its own value, and nothing copies
         * one into the other.
         */
        private int code;
        /**
         * Origin region is given by province, city and county codes plus a latitude/longitude
         * pair; the codes and the coordinates are stored independently, with no check that they
         * agree.
         */
        private int fromCityCode;
        private int fromCountyCode;
        private double fromLatitude;
        private double fromLongitude;
        private int fromProvinceCode;
        private int goodsId;
        /**
         * goodsId and goodsName are set independently, so nothing keeps the name consistent with
         * the id.
         */
        private String goodsName;
        private int insuranceId;
        private String loadType;
        /**
         * loadingAddressId and the text loadingAddress further down are separate fields that can
         * disagree; the same holds for the unloading pair.
         */
        private int loadingAddressId;
        /**
         * number and remainNumber are both doubles and no code here links them; neither setter
         * checks that the remainder stays between 0 and number.
         */
        private double number;
        /**
         * Any int is accepted; this class defines no fixed set of values for payType, status or
         * unitType.
         */
        private int payType;
        private String serviceType;
        private int shipperAccountId;
        private int status;
        /**
         * Destination fields mirror the origin fields above: province, city and county codes with
         * a separate latitude/longitude pair.
         */
        private int toCityCode;
        private int toCountyCode;
        private double toLatitude;
        private double toLongitude;
        private int toProvinceCode;
        /**
         * totalValue, unitPrice and payMoney are stored as given; no method derives one from the
         * others, so changing unitPrice does not update payMoney.
         */
        private double totalValue;
        private int tranLineId;
        private double unitPrice;
        private int unitType;
        private int unloadingAddressId;
        /**
         * Dates are kept as Strings: nothing here parses them, checks their format or orders
         * startDate before arriveDate.
         */
        private String arriveDate;
        private String carType;
        /**
         * distance, msg, orderNo, servicePrice and createdTime are typed Object, so any value type
         * fits; callers must test the type before casting, and serializing the bean needs each
         * stored value to be serializable.
         */
        private Object distance;
        /**
         * A 32-bit int, so ids above 2147483647 can't be held; compare the long ids in
         * ReleaseRouteData.
         */
        private int id;
        private String loadingAddress;
        private Object msg;
        private Object orderNo;
        private double payMoney;
        private double remainNumber;
        private Object servicePrice;
        private String startDate;
        private String unloadingAddress;
        private Object createdTime;

        public double getCarLength() {
            return carLength;
        }

        public void setCarLength(double carLength) {
            this.carLength = carLength;
        }

        public int getCarTypeId() {
            return carTypeId;
        }

        public void setCarTypeId(int carTypeId) {
            this.carTypeId = carTypeId;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getFromCityCode() {
            return fromCityCode;
        }

        public void setFromCityCode(int fromCityCode) {
            this.fromCityCode = fromCityCode;
        }

        public int getFromCountyCode() {
            return fromCountyCode;
        }

        public void setFromCountyCode(int fromCountyCode) {
            this.fromCountyCode = fromCountyCode;
        }

        public double getFromLatitude() {
            return fromLatitude;
        }

        public void setFromLatitude(double fromLatitude) {
            this.fromLatitude = fromLatitude;
        }

        public double getFromLongitude() {
            return fromLongitude;
        }

        public void setFromLongitude(double fromLongitude) {
            this.fromLongitude = fromLongitude;
        }

        public int getFromProvinceCode() {
            return fromProvinceCode;
        }

        public void setFromProvinceCode(int fromProvinceCode) {
            this.fromProvinceCode = fromProvinceCode;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getInsuranceId() {
            return insuranceId;
        }

        public void setInsuranceId(int insuranceId) {
            this.insuranceId = insuranceId;
        }

        public String getLoadType() {
            return loadType;
        }

        public void setLoadType(String loadType) {
            this.loadType = loadType;
        }

        public int getLoadingAddressId() {
            return loadingAddressId;
        }

        public void setLoadingAddressId(int loadingAddressId) {
            this.loadingAddressId = loadingAddressId;
        }

        public double getNumber() {
            return number;
        }

        public void setNumber(double number) {
            this.number = number;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public int getShipperAccountId() {
            return shipperAccountId;
        }

        public void setShipperAccountId(int shipperAccountId) {
            this.shipperAccountId = shipperAccountId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getToCityCode() {
            return toCityCode;
        }

        public void setToCityCode(int toCityCode) {
            this.toCityCode = toCityCode;
        }

        public int getToCountyCode() {
            return toCountyCode;
        }

        public void setToCountyCode(int toCountyCode) {
            this.toCountyCode = toCountyCode;
        }

        public double getToLatitude() {
            return toLatitude;
        }

        public void setToLatitude(double toLatitude) {
            this.toLatitude = toLatitude;
        }

        public double getToLongitude() {
            return toLongitude;
        }

        public void setToLongitude(double toLongitude) {
            this.toLongitude = toLongitude;
        }

        public int getToProvinceCode() {
            return toProvinceCode;
        }

        public void setToProvinceCode(int toProvinceCode) {
            this.toProvinceCode = toProvinceCode;
        }

        public double getTotalValue() {
            return totalValue;
        }

        public void setTotalValue(double totalValue) {
            this.totalValue = totalValue;
        }

        public int getTranLineId() {
            return tranLineId;
        }

        public void setTranLineId(int tranLineId) {
            this.tranLineId = tranLineId;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(double unitPrice) {
            this.unitPrice = unitPrice;
        }

        public int getUnitType() {
            return unitType;
        }

        public void setUnitType(int unitType) {
            this.unitType = unitType;
        }

        public int getUnloadingAddressId() {
            return unloadingAddressId;
        }

        public void setUnloadingAddressId(int unloadingAddressId) {
            this.unloadingAddressId = unloadingAddressId;
        }

        public String getArriveDate() {
            return arriveDate;
        }

        public void setArriveDate(String arriveDate) {
            this.arriveDate = arriveDate;
        }

        public String getCarType() {
            return carType;
        }

        public void setCarType(String carType) {
            this.carType = carType;
        }

        public Object getDistance() {
            return distance;
        }

        public void setDistance(Object distance) {
            this.distance = distance;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLoadingAddress() {
            return loadingAddress;
        }

        public void setLoadingAddress(String loadingAddress) {
            this.loadingAddress = loadingAddress;
        }

        public Object getMsg() {
            return msg;
        }

        public void setMsg(Object msg) {
            this.msg = msg;
        }

        public Object getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(Object orderNo) {
            this.orderNo = orderNo;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public double getRemainNumber() {
            return remainNumber;
        }

        public void setRemainNumber(double remainNumber) {
            this.remainNumber = remainNumber;
        }

        public Object getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(Object servicePrice) {
            this.servicePrice = servicePrice;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getUnloadingAddress() {
            return unloadingAddress;
        }

        public void setUnloadingAddress(String unloadingAddress) {
            this.unloadingAddress = unloadingAddress;
        }

        public Object getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(Object createdTime) {
            this.createdTime = createdTime;
        }
    }
}
