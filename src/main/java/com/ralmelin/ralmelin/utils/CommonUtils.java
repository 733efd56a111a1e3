package com.ralmelin.ralmelin.utils;

import android.content.Context;
import android.os.Environment;

import com.ralmelin.ralmelin.R;

public class CommonUtils {

    private static long lastClickTime;

    /**
     * Money text with two decimals, e.g. "12.5" gives "12.50"; the rule is StringUtils.getdecimal.
     */
    public static String formatMoney(String money) {
        return StringUtils.getdecimal(money);
    }

    /**
     * Same two-decimal text without grouping, so callers can parse it back as a double.
     */
    public static String formatMoney2(String money) {
        return StringUtils.getdecimal(money);
    }

    /**
     * Unit price with its unit, e.g. "120.00元/吨". An unknown unit gives the price alone.
     */
    public static String getPriceUnite(Context context, String price, String priceUnit) {
        if ("吨".equals(priceUnit)) {
            return context.getString(R.string.n_per_t, formatMoney(price));
        } else if ("公斤".equals(priceUnit)) {
            return context.getString(R.string.n_per_kg, formatMoney(price));
        } else if ("立方".equals(priceUnit)) {
            return context.getString(R.string.n_per_m3, formatMoney(price));
        }
        return formatMoney(price);
    }

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * True when the previous call was less than 2 seconds ago; every call restarts the interval.
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < 2000;
        lastClickTime = time;
        return fast;
    }
}
