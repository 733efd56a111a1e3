package com.ralmelin.ralmelin.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.ralmelin.ralmelin.popup.PayPopup;

/**
 * The bank card pay-password popup is popup.PayPopup (type 2 shows "card/bank/amount" from info
 * and hands the password to OrderCarryCashActivity); this name adds the show() its caller uses.
 */
public class BankCardPopup extends PayPopup {

    private Activity activity;

    public BankCardPopup(Activity activity, View.OnClickListener listener, int type, String info) {
        super(activity, listener, type, info);
        this.activity = activity;
    }

    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
