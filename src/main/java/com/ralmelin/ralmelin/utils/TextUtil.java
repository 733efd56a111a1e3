/*
 * Formats strings for display by putting spaces between fixed-size groups. Each method returns ""
 * for null or empty input. All but addPhoneSpace need enough characters for their fixed substring
 * bounds.
 */
package com.ralmelin.ralmelin.utils;

import android.text.TextUtils;

public class TextUtil {
    public static String addSpace(String markName) {
        if (TextUtils.isEmpty(markName)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        int length = markName.length();
        int a = 0;
        // Groups of four are written while more than eight characters remain; the last five to
        // eight are split as four plus the rest, so "123456789012" becomes "1234 5678 9012".
        for (int i = 0; i < length; i += a) {
            if (length - i > 8) {
                a = 4;
                stringBuilder.append(markName.substring(i, i + a));
                stringBuilder.append(" ");
            } else {
                stringBuilder.append(markName.substring(i, i + 4));
                stringBuilder.append(" ");
                stringBuilder.append(markName.substring(i + 4));
                break;
            }
        }
        return stringBuilder.toString();
    }

    public static String addPhoneSpace(String markName) {
        if (TextUtils.isEmpty(markName)) {
            return "";
        }
        if (markName.length() > 7) {
            // Groups as 3-4-rest, so "13812345678" becomes "138 1234 5678"; three or fewer
            // characters come back unchanged.
            return markName.substring(0, 3) + " " + markName.substring(3, 7) + " " + markName.substring(7, markName.length());
        } else if (markName.length() > 3) {
            return markName.substring(0, 3) + " " + markName.substring(3, markName.length());
        }
        return markName;
    }

    public static String addPersonIdNospace(String markName) {
        if (TextUtils.isEmpty(markName)) {
            return "";
        }

        // Groups as 6-8-rest and needs at least 14 characters.
        return markName.substring(0, 6) + " " + markName.substring(6, 14) + " " + markName.substring(14, markName.length());
    }

    public static String addCompangyNospace(String markName) {
        if (TextUtils.isEmpty(markName)) {
            return "";
        }

        return markName.substring(0, 5) + " " + markName.substring(5, 10) + " " + markName.substring(10, 15) + " " + markName.substring(15, markName.length());
    }
}
