package com.ralmelin.ralmelin.dialog;

import android.app.Activity;
import android.view.Gravity;

import com.ralmelin.ralmelin.popup.ConfirmPopup;

/**
 * The confirm dialog is popup.ConfirmPopup (plain-text constructor with a confirm/cancel
 * callback); this name adds the listener type, setter and show() its caller uses.
 */
public class ConfirmDialog extends ConfirmPopup {

    private Activity activity;

    public ConfirmDialog(String title, String content, Activity activity, String confirmText, String cancelText, int type) {
        super(title, content, activity, confirmText, cancelText, type);
        this.activity = activity;
    }

    public interface ConfirmListener extends ConfirmCallback {
    }

    public void setConfirmListener(ConfirmListener listener) {
        setCallback(listener);
    }

    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
