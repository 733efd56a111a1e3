/*
 * Shows a full-screen, focusable popup over a translucent black backdrop telling the user an
 * account is locked, in one of two layouts chosen by the version argument. In both layouts the
 * close control dismisses the popup and taps on the phone text go to the caller's listener. The
 * second layout also shows the lock duration and sends taps on a second area to that same
 * listener.
 */
package com.ralmelin.ralmelin.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;

public class AccountLockedPopup extends PopupWindow {

    private TextView phoneText;
    private TextView messageText;
    private View contentView;
    private RelativeLayout closeLayout;
    private RelativeLayout extraLayout;

    @SuppressLint("CutPasteId")
    public AccountLockedPopup(Context context, View.OnClickListener onClickListener, int version, String time) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (version == 1) {
            assert inflater != null;
            contentView = inflater.inflate(R.layout.item_popup, null);
            closeLayout = contentView.findViewById(R.id.close);
            phoneText = contentView.findViewById(R.id.tv_phone);
            // 关闭按钮事件
            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // 电话号码点击事件
            phoneText.setOnClickListener(onClickListener);
        }else if (version == 2) {
            assert inflater != null;
            contentView = inflater.inflate(R.layout.item_popup1, null);
            phoneText = contentView.findViewById(R.id.tv_phone);
            closeLayout = contentView.findViewById(R.id.close);
            extraLayout = contentView.findViewById(R.id.rl_1);
            messageText = contentView.findViewById(R.id.tv_2);

            // 提示内容
            messageText.setText("该账户已被锁死，" + time + "分钟后恢复操作");
            // 关闭按钮事件
            closeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // 电话号码点击事件
            phoneText.setOnClickListener(onClickListener);
            // One listener receives clicks from both the phone text and rl_1, so it must check the
            // clicked view if the two should act differently.
            extraLayout.setOnClickListener(onClickListener);
        }

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup take input focus, and the translucent black drawable dims
        // everything behind the full-screen window.
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
    }
}
