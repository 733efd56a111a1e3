/*
 * Builds a non-cancelable loading dialog from the loading layout and custom style, sized as a
 * square whose side is a quarter of the default display's width; callers show and dismiss the
 * returned dialog themselves.
 */
package com.ralmelin.ralmelin.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ralmelin.ralmelin.R;

public class ProgressUtils {

    public static Dialog createLoadingDialog(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_loading_dialog, null);// 得到加载view
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.dialog_view);// 加载布局
        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setCancelable(false);// 是否可以按“返回键”消失
        // On a display 1080 px wide the content becomes 270 by 270 px, because width / 4 is used
        // for both sides.
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(width / 4, width / 4));// 设置布局
        return loadingDialog;
    }

}
