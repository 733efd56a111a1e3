/*
 * Public-field data holder for a code, a message, a count, grabRights text and a list of
 * ReleaseResult records; there are no accessors, so every read and write goes straight to the
 * fields.
 */
package com.ralmelin.ralmelin.entity;

import java.util.List;

public class ReleaseRouteData {

    public int code;
    public String msg;
    public int num;
    public String grabRights;
    public List<ReleaseResult> releaseResult;

    /**
     * Not static, so each ReleaseResult is tied to an outer ReleaseRouteData instance and must be
     * created through one, as outer.new ReleaseResult().
     */
    public class ReleaseResult {
        public int code;
        public String startDate;
        public String msg;

        /**
         * Region codes are Strings here, while ImmediatelyEnity.ReleaseResultBean holds the same
         * names as ints.
         */
        public String toProvinceCode;
        public String fromProvinceCode;
        public String toCityCode;
        public String fromCityCode;
        public String toCountyCode;
        public String fromCountyCode;
        public long shipperAccountId;
        public long loadingAddressId;
        public long unloadingAddressId;
        public String loadingAddress;
        public String unloadingAddress;
        public long goodsId;
        public String loadType;
        public long number;
        public int unitType;
        public float unitPrice;
        public int payType;
        public long insuranceId;
        public String arriveDate;
        public double payMoney;
        public long totalValue;
        public String distance;
        public int status;
        public long id;
        public String goodsName;
        public String serviceType;

    }
}
