package com.ralmelin.ralmelin.utils;

import com.ralmelin.ralmelin.base.BaseApplication;

public class UIUtils {

    /**
     * Reads the string through the running application, so no context has to be passed.
     */
    public static String getString(int resId) {
        return BaseApplication.getInstance().getString(resId);
    }
}
