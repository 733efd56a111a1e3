package com.ralmelin.ralmelin.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;

/**
 * The app's loading dialog (style loading_dialog). show hides the one before, builds and shows a
 * new one and keeps it in dialog, which callers hide when their request ends.
 */
public class CustomProgress extends Dialog {

    public static CustomProgress dialog;

    public CustomProgress(Context context, int theme) {
        super(context, theme);
    }

    public static CustomProgress show(Context context, CharSequence message, boolean cancelable) {
        return show(context, message, cancelable, null, 0);
    }

    /**
     * iconRes 0 shows a spinner; any other drawable is shown in its place.
     */
    public static CustomProgress show(Context context, CharSequence message, boolean cancelable,
                                      DialogInterface.OnCancelListener cancelListener, int iconRes) {
        if (dialog != null) {
            dialog.hide();
        }
        dialog = new CustomProgress(context, R.style.loading_dialog);
        dialog.setContentView(R.layout.custom_progress);
        ((TextView) dialog.findViewById(R.id.custom_progress_message)).setText(message);
        if (iconRes != 0) {
            dialog.findViewById(R.id.custom_progress_bar).setVisibility(View.GONE);
            ImageView icon = (ImageView) dialog.findViewById(R.id.custom_progress_icon);
            icon.setImageResource(iconRes);
            icon.setVisibility(View.VISIBLE);
        }
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        return dialog;
    }

    public static void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
