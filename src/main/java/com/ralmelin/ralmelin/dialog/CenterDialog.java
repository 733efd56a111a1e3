/*
 * Dialog in the action-sheet dialog style. Its setContentView sets the window's gravity to the
 * screen center and sets the width in the window's layout params to fill the parent, so subclasses
 * get this by calling setContentView.
 */
package com.ralmelin.ralmelin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.ralmelin.ralmelin.R;

public class CenterDialog extends Dialog {
    public CenterDialog(Context context) {
        super(context, R.style.AppTheme_Dialog_ActionSheet);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams p = window.getAttributes();
        p.width = WindowManager.LayoutParams.FILL_PARENT;
    }
}
