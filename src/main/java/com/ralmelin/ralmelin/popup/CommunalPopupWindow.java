/*
 * Builds a full-screen, semi-transparent popup whose texts, visibility and button colours are
 * chosen by an integer type code given to the constructor. The constructor inflates one shared
 * layout and looks up a title, two content text views, a button strip and two buttons. It attaches
 * the caller's click listener to both buttons, then runs the branch matching the type to fill in
 * the dialog. Beyond these views the popup holds no state after construction. The caller shows it
 * through the inherited PopupWindow methods, and it closes itself when a touch is released above
 * the dialog panel.
 */
package com.ralmelin.ralmelin.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;

/**
 * 通用弹出框，按 type 显示不同的提示内容
 */
public class CommunalPopupWindow extends PopupWindow {

    /**
     * Root of the inflated layout. It is the popup's content view and the target of the
     * dismiss-on-touch listener, which looks up the panel inside it on every touch.
     */
    private View rootView;

    /**
     * contentOneView is the body line under the title in two-button dialogs. contentTwoView
     * carries the only text in the single-message notice variants and in type 4.
     */
    private TextView titleView, contentOneView, contentTwoView;

    /**
     * Both buttons get the same listener, so the listener must check the clicked view to tell
     * confirm from cancel.
     */
    private Button confirmButton, cancelButton;

    /**
     * Strip view that is hidden each time the cancel button is hidden, so one-button variants show
     * only the confirm button.
     */
    private View buttonView;

    /**
     * Temporary holder for the current branch's body text before it is passed through
     * Html.fromHtml. Types 3 to 8 never assign it, so it stays null for them, and nothing reads it
     * after the constructor.
     */
    private String message;

    /**
     * Suppresses the lint check for repeated findViewById lookups in the same layout.
     */
    @SuppressLint("CutPasteId")
    public CommunalPopupWindow(final Activity context, View.OnClickListener onClickListener, int type) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If the system returns no inflater, the constructor stops here. No content view is set
        // and every view field stays null, so showing the popup would display nothing.
        if (inflater == null) {
            return;
        }
        // Inflating with a null parent drops the root's XML layout params. The popup's size
        // therefore comes only from the setWidth and setHeight calls below.
        rootView = inflater.inflate(R.layout.communal_popup_window, null);
        confirmButton = (Button) rootView.findViewById(R.id.button_confirm);
        cancelButton = (Button) rootView.findViewById(R.id.button_cancel);
        buttonView = rootView.findViewById(R.id.button_view);
        titleView = (TextView) rootView.findViewById(R.id.textview_title);
        contentOneView = (TextView) rootView.findViewById(R.id.textview_content_one);
        contentTwoView = (TextView) rootView.findViewById(R.id.textview_content_two);
        // The listener is attached before the type branches run, so buttons hidden by a branch
        // keep it but cannot be tapped while gone.
        confirmButton.setOnClickListener(onClickListener);
        cancelButton.setOnClickListener(onClickListener);

        //设置弹出窗体的View
        this.setContentView(rootView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // The type checks are separate ifs rather than else-ifs, but type is a single int, so at
        // most one branch runs. A value matching no branch leaves the layout's own texts and
        // visibility. In this branch the confirm button reads "否" (No) and cancel reads "是" (Yes),
        // so button ids do not follow the affirmative answer.
        if (type == 0) {
            contentTwoView.setVisibility(View.INVISIBLE);
            titleView.setText("取消账户创建");
            message
                    = "您确定要取消？您的信息将不会被保存";
            contentOneView.setText(Html.fromHtml(message));
            confirmButton.setText("否");
            cancelButton.setText("是");
        }
        // Notice variant: only contentTwoView shows. Title, button strip and cancel are GONE, so
        // the confirm button is the single action. Types 9, 10, 11, 13, 21 and 25 repeat this
        // exact pattern with different messages.
        if (type == 1) {
            contentTwoView.setVisibility(View.VISIBLE);
            contentOneView.setVisibility(View.INVISIBLE);
            titleView.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            message
                    = "手机号或密码输入错误";
            contentTwoView.setText(Html.fromHtml(message));
            confirmButton.setText("确认");
            // Colours the lone confirm button with the textview3 resource. The later notice
            // variants 33, 34 and 39 use blue instead.
            confirmButton.setTextColor(context.getResources().getColor(R.color.textview3));
        }
        if (type == 2) {
            contentTwoView.setVisibility(View.INVISIBLE);
            titleView.setText("确认送达");
            message
                    = "确认货物已送达至收货方？";
            contentOneView.setText(Html.fromHtml(message));
            confirmButton.setText("是");
            cancelButton.setText("否");
        }
        // Title-and-buttons only: both content views are INVISIBLE, so they still take their space
        // and leave a blank body under the title.
        if (type == 3) {
            contentTwoView.setVisibility(View.INVISIBLE);
            titleView.setText("订单已确认交付！");
            contentOneView.setVisibility(View.INVISIBLE);
            confirmButton.setText("查看详情");
            cancelButton.setText("返回首页");
        }
        // The reverse of the usual layout: title and contentOneView are INVISIBLE but keep their
        // space, the warning sits in contentTwoView, and both buttons remain with confirm as "否"
        // and cancel as "是".
        if (type == 4) {
            contentTwoView.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.INVISIBLE);
            contentOneView.setVisibility(View.INVISIBLE);
            contentTwoView.setText("单方取消保障金将不予退还！");
            confirmButton.setText("否");
            cancelButton.setText("是");
        }
        // The title itself holds the text to act on, with no body text. The confirm button is
        // labelled as the call action.
        if (type == 5) {
            contentTwoView.setVisibility(View.INVISIBLE);
            titleView.setText("13900000000");
            contentOneView.setVisibility(View.INVISIBLE);
            confirmButton.setText("呼叫");
            cancelButton.setText("取消");
        }
        // Types 6, 7 and 8 set body text directly instead of through Html.fromHtml, and do not
        // touch the message field.
        if (type == 6) {
            contentTwoView.setVisibility(View.INVISIBLE);
            titleView.setText("提示");
            contentOneView.setText("行程发布成功");
            confirmButton.setText("继续发布");
            cancelButton.setText("返回首页");
        }
        if (type == 7) {
            contentTwoView.setVisibility(View.INVISIBLE);
            titleView.setText("确认拒绝");
            contentOneView.setText("确认拒绝该订单？");
            confirmButton.setText("确认");
            cancelButton.setText("取消");
        }
        // The title is hidden but keeps its space, and contentOneView is made VISIBLE explicitly.
        // No earlier line in this constructor hides it for type 8, so the layout's default
        // visibility is overridden either way.
        if (type == 8) {
            contentTwoView.setVisibility(View.INVISIBLE);
            this.titleView.setVisibility(View.INVISIBLE);
            contentOneView.setText("行程取消成功");
            contentOneView.setVisibility(View.VISIBLE);
            confirmButton.setText("继续发布");
            cancelButton.setText("返回首页");
        }
        if (type == 9) {
            contentTwoView.setVisibility(View.VISIBLE);
            contentOneView.setVisibility(View.INVISIBLE);
            titleView.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            message
                    = "交易密码格式错误！";
            contentTwoView.setText(Html.fromHtml(message));
            confirmButton.setText("确认");
            confirmButton.setTextColor(context.getResources().getColor(R.color.textview3));
        }
        if (type == 10) {
            contentTwoView.setVisibility(View.VISIBLE);
            contentOneView.setVisibility(View.INVISIBLE);
            titleView.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            message
                    = "输入不一致，请重新输入";
            contentTwoView.setText(Html.fromHtml(message));
            confirmButton.setText("确认");
            confirmButton.setTextColor(context.getResources().getColor(R.color.textview3));
        }
        if (type == 11) {
            contentTwoView.setVisibility(View.VISIBLE);
            contentOneView.setVisibility(View.INVISIBLE);
            titleView.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            message
                    = "请输入正确的手机号！";
            contentTwoView.setText(Html.fromHtml(message));
            confirmButton.setText("确认");
            confirmButton.setTextColor(context.getResources().getColor(R.color.textview3));
        }

        // Failed-password dialog: confirm is the retry action and cancel leads to password
        // recovery, so the cancel button here does not just close the popup.
        if (type == 12) {
            contentTwoView.setVisibility(View.INVISIBLE);
            titleView.setText("提现失败");
            message = "您输入的交易密码错误！";
            contentOneView.setText(Html.fromHtml(message));
            confirmButton.setText("重新输入");
            cancelButton.setText("忘记密码");
        }
        if (type == 13) {
            contentTwoView.setVisibility(View.VISIBLE);
            contentOneView.setVisibility(View.INVISIBLE);
            titleView.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            message
                    = "您未完成认证，暂不能发布和抢单！";
            contentTwoView.setText(Html.fromHtml(message));
            confirmButton.setText("确认");
            confirmButton.setTextColor(context.getResources().getColor(R.color.textview3));
        }

        if (type == 14) {
            contentTwoView.setVisibility(View.INVISIBLE);
            titleView.setText("退出登录");
            message = "确定退出登录？";
            contentOneView.setText(Html.fromHtml(message));
            confirmButton.setText("确认");
            cancelButton.setText("取消");
        }
        if (type == 15) {
            contentTwoView.setVisibility(View.INVISIBLE);
            titleView.setText("提示");
            message = "账户已存在";
            contentOneView.setText(Html.fromHtml(message));
            confirmButton.setText("去登录");
            cancelButton.setText("重新输入");
        }
        if (type == 16) {
            contentTwoView.setVisibility(View.INVISIBLE);
            titleView.setText("提示");
            message = "您当前未设置交易密码";
            contentOneView.setText(Html.fromHtml(message));
            confirmButton.setText("去设置");
            cancelButton.setText("取消");
        }
        if (type == 19) {
            contentTwoView.setVisibility(View.INVISIBLE);
            titleView.setText("删除认证");
            message = "确定删除该认证车辆？";
            contentOneView.setText(Html.fromHtml(message));
            confirmButton.setText("确认");
            cancelButton.setText("取消");
        }
        if (type == 20) {
            contentTwoView.setVisibility(View.INVISIBLE);
            titleView.setText("版本更新提示");
            message = "有新的版本，是否更新？";
            contentOneView.setText(Html.fromHtml(message));
            confirmButton.setText("确认");
            cancelButton.setText("取消");
        }
        if (type == 21) {
            contentTwoView.setVisibility(View.VISIBLE);
            contentOneView.setVisibility(View.INVISIBLE);
            titleView.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            message
                    = "提货码已发送成功，请注意查收！";
            contentTwoView.setText(Html.fromHtml(message));
            confirmButton.setText("确认");
            confirmButton.setTextColor(context.getResources().getColor(R.color.textview3));
        }
        if (type == 23) {
            contentTwoView.setVisibility(View.INVISIBLE);
            titleView.setText("删除删除");
            message = "确定删除该订单？";
            contentOneView.setText(Html.fromHtml(message));
            confirmButton.setText("确认");
            cancelButton.setText("取消");
        }

        if (type == 24) {
            contentTwoView.setVisibility(View.INVISIBLE);
            titleView.setText("温馨提示");
            message = "版本更新，是否升级到最新版本";
            contentOneView.setText(Html.fromHtml(message));
            confirmButton.setText("是");
            cancelButton.setText("否");
        }
        if (type == 25) {
            contentTwoView.setVisibility(View.VISIBLE);
            contentOneView.setVisibility(View.INVISIBLE);
            titleView.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            message
                    = "该车辆以抢过此单，请勿重复抢单";
            contentTwoView.setText(Html.fromHtml(message));
            confirmButton.setText("确认");
            confirmButton.setTextColor(context.getResources().getColor(R.color.textview3));
        }
        // Unlike the type 1 notice pattern, this keeps the title and contentOneView and hides only
        // the cancel button and strip. The result is a titled dialog with one blue confirm button.
        // Types 27 and 30 follow the same pattern.
        if (type == 26) {
            contentTwoView.setVisibility(View.INVISIBLE);
            titleView.setText("绑卡成功");
            message = "加油卡绑定成功!";
            contentOneView.setText(Html.fromHtml(message));
            cancelButton.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            confirmButton.setText("确认");
            this.confirmButton.setTextColor(context.getResources().getColor(R.color.blue));
        }
        if (type == 27) {
            contentTwoView.setVisibility(View.INVISIBLE);
            titleView.setText("解除成功");
            message = "您的加油卡解除成功!";
            contentOneView.setText(Html.fromHtml(message));
            cancelButton.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            confirmButton.setText("确认");
            this.confirmButton.setTextColor(context.getResources().getColor(R.color.blue));
        }
        if (type == 28) {
            contentTwoView.setVisibility(View.INVISIBLE);
            titleView.setText("暂无未绑定油卡的车辆信息");
            message = "是否去添加认证车辆";
            contentOneView.setText(Html.fromHtml(message));
            confirmButton.setText("去添加");
            cancelButton.setText("否");
        }
        if (type == 29) {
            contentTwoView.setVisibility(View.INVISIBLE);
            titleView.setText("当前账户未设置交易密码");
            message = "是否去设置交易密码";
            contentOneView.setText(Html.fromHtml(message));
            confirmButton.setText("去设置");
            cancelButton.setText("否");
        }
        if (type == 30) {
            contentTwoView.setVisibility(View.INVISIBLE);
            titleView.setText("余额不足");
            message = "请选择其他支付方式";
            contentOneView.setText(Html.fromHtml(message));
            cancelButton.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            confirmButton.setText("确认");
            this.confirmButton.setTextColor(context.getResources().getColor(R.color.blue));
        }
        if (type == 31) {
            contentTwoView.setVisibility(View.INVISIBLE);
            titleView.setText("提示");
            message = "当前手机号未注册";
            contentOneView.setText(Html.fromHtml(message));
            confirmButton.setText("去注册");
            cancelButton.setText("重新输入");
        }
        // From here on, most branches set contentTwoView to GONE rather than INVISIBLE, so the
        // unused view takes no space in the layout, unlike the earlier two-button branches.
        if (type == 32) {
            contentTwoView.setVisibility(View.GONE);
            titleView.setText("提示");
            message = "您确定要返回？您本次设置的信息将不会被保存";
            contentOneView.setText(Html.fromHtml(message));
            confirmButton.setText("确认");
            cancelButton.setText("取消");
        }
        // Notice pattern as in type 1, but contentOneView is GONE and the confirm button is blue
        // with a go-to-login label. Type 34 is identical apart from its message.
        if (type == 33) {
            contentTwoView.setVisibility(View.VISIBLE);
            contentOneView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            message
                    = "注册成功";
            contentTwoView.setText(Html.fromHtml(message));
            confirmButton.setText("去登录");
            confirmButton.setTextColor(context.getResources().getColor(R.color.blue));
        }
        if (type == 34) {
            contentTwoView.setVisibility(View.VISIBLE);
            contentOneView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            message
                    = "修改密码成功";
            contentTwoView.setText(Html.fromHtml(message));
            confirmButton.setText("去登录");
            confirmButton.setTextColor(context.getResources().getColor(R.color.blue));
        }
        // Types 35 to 38 share one shape: a "提示" title, a message saying an account step is
        // required first, a blue confirm that names that step, and a cancel button.
        if (type == 35) {
            contentTwoView.setVisibility(View.GONE);
            titleView.setText("提示");
            message = "您需要登录后才可进行其他操作!";
            contentOneView.setText(Html.fromHtml(message));
            confirmButton.setText("去登录");
            cancelButton.setText("取消");
            confirmButton.setTextColor(context.getResources().getColor(R.color.blue));
        }
        if (type == 36) {
            contentTwoView.setVisibility(View.GONE);
            titleView.setText("提示");
            message = "您需要实名认证后才可进行其他操作!";
            contentOneView.setText(Html.fromHtml(message));
            confirmButton.setText("去认证");
            cancelButton.setText("取消");
            confirmButton.setTextColor(context.getResources().getColor(R.color.blue));
        }
        if (type == 37) {
            contentTwoView.setVisibility(View.GONE);
            titleView.setText("提示");
            message = "您需要认证车辆后才可进行其他操作!";
            contentOneView.setText(Html.fromHtml(message));
            confirmButton.setText("认证车辆");
            cancelButton.setText("取消");
            confirmButton.setTextColor(context.getResources().getColor(R.color.blue));
        }
        if (type == 38) {
            contentTwoView.setVisibility(View.GONE);
            titleView.setText("提示");
            message = "您需要绑定银行卡后才可进行其他操作!";
            contentOneView.setText(Html.fromHtml(message));
            confirmButton.setText("去绑定");
            cancelButton.setText("取消");
            confirmButton.setTextColor(context.getResources().getColor(R.color.blue));
        }
        // Same notice shape as types 33 and 34, with a plain confirm label instead of a login
        // action.
        if (type == 39) {
            contentTwoView.setVisibility(View.VISIBLE);
            contentOneView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            buttonView.setVisibility(View.GONE);
            message
                    = "您的银行卡绑定成功!";
            contentTwoView.setText(Html.fromHtml(message));
            confirmButton.setText("确认");
            confirmButton.setTextColor(context.getResources().getColor(R.color.blue));
        }
        // Last branch. Any larger type value falls through every check and keeps the layout
        // defaults.
        if (type == 40) {
            contentTwoView.setVisibility(View.GONE);
            titleView.setText("确认抢单");
            message = "您确认要抢该订单吗";
            contentOneView.setText(Html.fromHtml(message));
            confirmButton.setText("确认");
            cancelButton.setText("取消");
            confirmButton.setTextColor(context.getResources().getColor(R.color.blue));
        }
        //点击弹出框上方的区域时关闭弹出框
        rootView.setOnTouchListener(new View.OnTouchListener() {
            // Dismisses only on finger release, and only when the release point lies above the top
            // edge of the pop_layout panel. Because the popup is MATCH_PARENT, the area above the
            // panel is part of this view. For example, with the panel's top at 600 px, a release
            // at y = 400 gives 400 < 600 and dismisses; a release at y = 700 falls on the panel
            // and does nothing.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The panel's top is read on each touch, so the limit follows any layout change
                // after construction. getTop is relative to the panel's parent while event.getY is
                // relative to rootView, so the two match only if the panel is a direct child of
                // the root.
                int height = rootView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root, including DOWN and MOVE that
                // never dismiss. Touches on the panel's own clickable children, such as the
                // buttons, reach those children first.
                return true;
            }
        });
    }
}
