/*
 * Groups string keys in two nested interfaces, one for an attestation status and one for the
 * coordinates of a cargo source's start and end points. Interface fields are implicitly public
 * static final.
 */
package com.ralmelin.ralmelin.constant;

public class ConstGlobal {

    public interface SPKeyNew {
        String ATTESTATIONSTATUS_NEW = "attestationstatus_new";
    }

    public interface SPKey {
        // 货源起点纬度
        String STARTING_ADDRESS_Latitude = "starting_address_latitude";

        //货源起点经度
        String STARTING_ADDRESS_LONGITUDE = "starting_address_longitude";

        //货源终点纬度
        String END_ADDRESS_Latitude = "end_address_latitude";

        //货源终点经度
        String END_ADDRESS_LONGITUDE = "end_address_longitude";

    }
}
