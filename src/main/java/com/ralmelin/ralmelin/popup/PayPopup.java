/*
 * Shows a full-screen password-entry popup used by several payment and verification flows,
 * selected by type. The constructor fills the amount, card and description views from the info
 * string, whose format depends on type. When the password field reports a finished entry, the
 * popup closes and, for most types, passes an MD5Utils hash of the entry to a method on the host
 * activity, whose class must match the type. The close icon goes to the caller's listener, and the
 * forgot-password link opens the trading-password screen.
 */
package com.ralmelin.ralmelin.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.model.getorder.activity.CautionMoneyActivity;
import com.ralmelin.ralmelin.model.settting.changepassword.ChangeTradingPasswordActivity;
import com.ralmelin.ralmelin.model.wallet.CarryCashNewActivity;
import com.ralmelin.ralmelin.model.wallet.MyBankCardDetailsActivity;
import com.ralmelin.ralmelin.model.wallet.OilChargeNewActivity;
import com.ralmelin.ralmelin.model.wallet.OrderCarryCashActivity;
import com.ralmelin.ralmelin.utils.MD5Utils;
import com.ralmelin.ralmelin.view.PayPwdEditText;

/**
 * 各种支付弹框
 */

public class PayPopup extends PopupWindow {

    private PayPwdEditText passwordEt;
    /**
     * Filled only for types 0 and 4 (amount and four details) and type 5 (amount alone); null for
     * every other type.
     */
    private String amount,detailOne,detailTwo,detailThree,detailFour;
    private TextView contentTv,moneyTv,typeTv,cardTv,titleTv,forgetTv;
    private LinearLayout cardLayout;
    private View contentView,view2,view3;
    private ImageView closeIv;

    private int type;
    private Activity activity;

    @SuppressLint("WrongConstant")
    public PayPopup(Activity activity, View.OnClickListener listener, final int type, String info) {
        super(activity);
        this.activity = activity;
        this.type = type;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.paycommunal_popup_window, null);

        contentTv = (TextView)contentView.findViewById(R.id.paypop_content_tv);
        moneyTv = (TextView)contentView.findViewById(R.id.paypop_money_tv);
        typeTv = (TextView)contentView.findViewById(R.id.paypop_type_tv);
        cardTv = (TextView)contentView.findViewById(R.id.paypop_card_tv);
        titleTv = (TextView)contentView.findViewById(R.id.paypop_title_tv);
        cardLayout = (LinearLayout)contentView.findViewById(R.id.paypop_ll);
        passwordEt = (PayPwdEditText)contentView.findViewById(R.id.paypop_password_et);
        view2 = (View)contentView.findViewById(R.id.paypop_view2);
        view3 = (View)contentView.findViewById(R.id.paypop_view3);
        closeIv = (ImageView)contentView.findViewById(R.id.paypop_iv);
        forgetTv = (TextView)contentView.findViewById(R.id.tv_forgetpd);
        closeIv.setOnClickListener(listener);

        // Focus is requested so the password field receives input as soon as the popup shows.
        passwordEt.setFocusable(true);
        passwordEt.setFocusableInTouchMode(true);
        passwordEt.requestFocus();
        // Opens the password-change screen on top, without closing this popup.
        forgetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ChangeTradingPasswordActivity.class);
                activity.startActivity(intent);
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        //解决输入法遮住popupWindow界面
        setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        // Types 0 and 4 expect info as an amount and four details joined by '/'. For example,
        // "200/a/b/c/d" shows ¥200 and stores "a" to "d". Fewer than five parts throws
        // ArrayIndexOutOfBoundsException, and String.split drops trailing empty parts, so
        // "200/a/b/c/" yields only four.
        if (type == 0){
            contentTv.setText("保证金金额");
            cardLayout.setVisibility(View.GONE);
            String[] strings = info.split("/");
            moneyTv.setText("¥"+strings[0]);
            amount = strings[0];
            detailOne = strings[1];
            detailTwo = strings[2];
            detailThree = strings[3];
            detailFour = strings[4];
        }
        // Type 3 shows info exactly as given, without the ¥ prefix, and hides the card row and
        // both extra views.
        if (type == 3){
            contentTv.setText("保证金金额");
            cardLayout.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            moneyTv.setText(info);
        }
        if (type == 4){
            contentTv.setText("保证金金额");
            cardLayout.setVisibility(View.GONE);
            String[] strings = info.split("/");
            moneyTv.setText("¥"+strings[0]);
            amount = strings[0];
            detailOne = strings[1];
            detailTwo = strings[2];
            detailThree = strings[3];
            detailFour = strings[4];

        }
        // Type 1 asks only for the password: the amount, card row and extra views are hidden, and
        // the title asks for the trading password.
        if (type == 1){
            contentTv.setText("更改银行卡需验证身份");
            titleTv.setText("请输入交易密码");
            view2.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            moneyTv.setVisibility(View.GONE);
            cardLayout.setVisibility(View.GONE);
        }
        // Types 2 and 7 expect info as typeTv text, cardTv text and amount joined by '/'. For
        // example, "A/1234/50" shows A, 1234 and ¥50; fewer than three parts throws.
        if (type == 2){
            String[] strings = info.split("/");
            typeTv.setText(strings[0]);
            cardTv.setText(strings[1]);
            moneyTv.setText("¥"+strings[2]);
        }
        // Type 5 treats the whole of info as the amount and stores it.
        if (type == 5){//油卡充值
            contentTv.setText("油卡充值");
            cardLayout.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            moneyTv.setText("¥"+info);
            this.amount=info;
        }

        if (type == 7){
            String[] strings = info.split("/");
            typeTv.setText(strings[0]);
            cardTv.setText(strings[1]);
            moneyTv.setText("¥"+strings[2]);
        }

        passwordEt.initStyle(R.drawable.edit_num_bg_red, 6, 0.33f, R.color.textview3, R.color.textview1, 20);
        passwordEt.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {

            @Override
            public void onFinish(String str) {
                // Dismissed first, so the popup closes on every branch. Types with no case here,
                // such as 6, only close.
                dismiss();
                // Each branch casts activity to the screen it expects and passes MD5Utils.MD5(str,
                // "2"), never the plain entry. A host of another class throws ClassCastException.
                // Case 0 has no break and falls into case 4, so both reach onPaymentReady without
                // hashing the entry.
                switch (type){
                    case 1:
                        ((MyBankCardDetailsActivity)activity).confirmPayPassword(MD5Utils.MD5(str, "2"));
                        break;
                    case 2:
                        ((OrderCarryCashActivity)activity).confirmPayPassword(MD5Utils.MD5(str, "2"));
                        break;
                    case 7:
                        ((CarryCashNewActivity)activity).startPasswordVerify(MD5Utils.MD5(str, "2"));
                        break;
                    case 3://保证金支付
                        ((CautionMoneyActivity)activity).verifyPayPassword(MD5Utils.MD5(str, "2"));
                        break;
                    case 0://保证金支付

                    case 4://保证金支付
                        onPaymentReady();
                        break;
                    case 5://油卡充值
                        ((OilChargeNewActivity) activity).checkPayPassword(MD5Utils.MD5(str, "2"));
                        break;
                }

            }
        });
    }


    /**
     * Reached for types 0 and 4 after the popup has been dismissed; it receives no arguments.
     */
    private void onPaymentReady() {


    }

    }
