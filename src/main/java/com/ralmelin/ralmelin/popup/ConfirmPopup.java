/*
 * Builds a full-screen confirmation dialog over a dimmed backdrop, with an optional title, body
 * text and confirm and cancel buttons whose labels, visibility and colour depend on the arguments.
 * One constructor hands both button clicks to a caller-supplied listener and renders the body as
 * HTML. The other renders plain text and answers clicks itself through a ConfirmCallback, which
 * must be set with setCallback before either button is tapped. In both, releasing a touch above
 * the dialog body dismisses the popup.
 */
package com.ralmelin.ralmelin.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;

public class ConfirmPopup extends PopupWindow {

    // UI控件
    private Button confirmButton;
    private Button cancelButton;
    private View contentView;
    private View buttonView;
    private TextView titleText;
    private TextView contentOneText;
    private TextView contentTwoText;
    private String content;
    private ConfirmCallback callback;

    // 构造函数
    public ConfirmPopup(String title, String content, Activity activity, View.OnClickListener onClickListener, String confirmTitle, String cancelTitle, int type) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater service the constructor stops here, leaving the window with no
        // content, size or listeners.
        if (inflater == null) {
            return;
        }

        // 子控件的整体背景layout
        contentView = inflater.inflate(R.layout.base_popup_window1, null);
        // 确定按钮
        confirmButton = contentView.findViewById(R.id.button_confirm);
        // 取消按钮
        cancelButton = contentView.findViewById(R.id.button_cancel);
        // 按钮整体的view
        buttonView = contentView.findViewById(R.id.button_view);
        // 提示标题
        titleText = contentView.findViewById(R.id.textview_title);
        // 提示内容1
        contentOneText = contentView.findViewById(R.id.textview_content_one);
        // 提示内容2
        contentTwoText = contentView.findViewById(R.id.textview_content_two);

        // 按钮事件
        confirmButton.setOnClickListener(onClickListener);
        cancelButton.setOnClickListener(onClickListener);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));

        // 设置标题
        titleText.setText(title);
        // 如果标题为空
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        }

        // 设置确定按钮名称
        if (!TextUtils.isEmpty(confirmTitle)) {
            confirmButton.setText(confirmTitle);
        }
        // 设置取消按钮名称
        if (!TextUtils.isEmpty(cancelTitle)) {
            cancelButton.setText(cancelTitle);
        }
        // 既有取消键按钮又有确定触发按钮
        if (type == 1) {
            buttonView.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        }
        // 警告类型的弹框
        if (type == 2) {
            // Type 2 marks a warning by tinting the title with color_FE3824, and it can be
            // combined only with the layout's default buttons.
            titleText.setTextColor(activity.getResources().getColor(R.color.color_FE3824));
        }
        // 设置内容
        this.content = content;
        // 以HTML格式设置内容
        contentOneText.setText(Html.fromHtml(this.content));

        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The top of pop_layout is read on every touch so it tracks the current layout.
                // For example, with a top of 600, a release at y 400 dismisses and a release at y
                // 800 does not.
                int height = contentView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the backdrop, so nothing behind the popup
                // receives it.
                return true;
            }
        });
    }

    // 构造函数
    public ConfirmPopup(String title, String content, Activity activity, String confirmTitle, String cancelTitle, int type) {
        super(activity);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) {
            return;
        }

        // 子控件的整体背景layout
        contentView = inflater.inflate(R.layout.base_popup_window1, null);
        // 确定按钮
        confirmButton = contentView.findViewById(R.id.button_confirm);
        // 取消按钮
        cancelButton = contentView.findViewById(R.id.button_cancel);
        // 按钮整体的view
        buttonView = contentView.findViewById(R.id.button_view);
        // 提示标题
        titleText = contentView.findViewById(R.id.textview_title);
        // 提示内容1
        contentOneText = contentView.findViewById(R.id.textview_content_one);
        // 提示内容2
        contentTwoText = contentView.findViewById(R.id.textview_content_two);

        // 按钮事件
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // callback is only assigned through setCallback, so it must be set before the
                // popup is shown and a button is tapped.
                callback.onConfirm();
                dismiss();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onCancel();
                dismiss();
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));

        // 设置标题
        titleText.setText(title);
        // 如果标题为空
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        }

        // 设置确定按钮名称
        if (!TextUtils.isEmpty(confirmTitle)) {
            confirmButton.setText(confirmTitle);
        }
        // 设置取消按钮名称
        if (!TextUtils.isEmpty(cancelTitle)) {
            cancelButton.setText(cancelTitle);
        }
        // 既有取消键按钮又有确定触发按钮
        if (type == 1) {
            buttonView.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
        }
        // 警告类型的弹框
        if (type == 2) {
            titleText.setTextColor(activity.getResources().getColor(R.color.color_FE3824));
        }
        // 设置内容
        this.content = content;
        // Plain setText shows any markup in content literally rather than rendering it.
        contentOneText.setText(this.content);

        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = contentView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    // 回调接口
    public interface ConfirmCallback {
        void onConfirm();
        void onCancel();
    }

    // 设置回调
    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }
}
