/*
 * Returns county without its last character when it contains 县, and otherwise city without its
 * last character.
 */
package com.ralmelin.ralmelin.utils;

public class StringUtilsChooseCity {
    public static String extractLocation(String city, String county) {
        if (county.contains("县")) {
            return county.substring(0, county.length() - 1);
        }
        return city.substring(0, city.length() - 1);
    }

}
