package com.ralmelin.ralmelin.utils;

import android.content.Context;
import android.view.View;

import com.ralmelin.ralmelin.base.BaseActivity;

public class PhoneUtils {

    /**
     * The keyboard helper is BaseActivity.showKeyboard, so context must be a BaseActivity (every
     * caller passes one).
     */
    public static void showKeyBord(View view, Context context) {
        ((BaseActivity) context).showKeyboard(view, context);
    }
}
