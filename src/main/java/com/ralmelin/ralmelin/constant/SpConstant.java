/*
 * String key constants for stored values such as login state, user id, phone, token, version and
 * attestation data.
 */
package com.ralmelin.ralmelin.constant;

public class SpConstant {

    public static final String IS_LOGIN = "is_login";
    public static final String KEY_USERID = "user_id";
    public static final String KEY_PHONE = "key_phone";
    public static final String KEY_PASSWORD = "key_password";
    public static final String KEY_BANK_NO = "bank_number";
    public static final String ATTESTATION_STATUS = "atteatation_status";
    /**
     * Matches the literal "token" that the activity base class reads before setting the request
     * header.
     */
    public static final String TOKEN = "token";
    public static final String CAR_PALTE_NUMBER = "car_plate_number";
    public static final String NEW_VERSION ="new_version";
    public static final String FIRST_LOGIN ="first_login";
    public static final String IS_DRIVER = "is_driver";
    public static final String ATTESTATION_TYPE = "attestation_type";
}
