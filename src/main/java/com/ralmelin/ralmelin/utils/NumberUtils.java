package com.ralmelin.ralmelin.utils;

/**
 * Input rules. Callers strip the display spaces before calling.
 */
public class NumberUtils {

    /**
     * Mainland mobile number; the rule itself is StringUtils.isMobile.
     */
    public static boolean checkCellphone(String phone) {
        return StringUtils.isMobile(phone);
    }

    /**
     * Resident ID number: 18 characters (6-digit area, birth date 18xx-20xx, 3-digit sequence,
     * digit or X check character).
     */
    public static boolean checkIdcard(String idCard) {
        return StringUtils.check(idCard, "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    }

    /**
     * Login password: 6 to 16 letters and digits, with at least one of each.
     */
    public static boolean checkPSW(String password) {
        return StringUtils.check(password, "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
    }

    /**
     * Pay (trading) password: exactly 6 digits.
     */
    public static boolean checkTradePSW(String password) {
        return StringUtils.check(password, "^\\d{6}$");
    }

    /**
     * Plate number after the province character: the city letter, then 5 characters (6 for new
     * energy vehicles) of digits and letters without I and O; the last may be 挂, 学, 警, 港 or 澳.
     */
    public static boolean verifyCarPalteNo(String plate) {
        return StringUtils.check(plate, "^[A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]$");
    }
}
