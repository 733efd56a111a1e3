/*
 * Recharge screen for an oil card. Tapping one of nine amount tiles posts a code to selectHandler,
 * which highlights that tile, resets the other eight and writes the amount into tvMoney. The
 * payment-method row opens payMethodPopup, which sets tvType. The charge button checks that the
 * amount parsed from tvMoney is above zero and then shows a confirm popup, whose listener either
 * calls startWechatPay or compares balance against that amount. onCreate must bind views before
 * initWindow builds the handler and popups, because every click handler depends on both.
 */
package com.ralmelin.ralmelin.model.oilcard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.popup.CommunalPopup;
import com.ralmelin.ralmelin.popup.CommunalPopupWindow;
import com.ralmelin.ralmelin.popup.PayMethodPopup;
import com.ralmelin.ralmelin.popup.PayPopup;
import com.ralmelin.ralmelin.model.settting.SetActivity;
import com.ralmelin.ralmelin.utils.ToastUtil;

//充值界面
public class NewOilChargeActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    /**
     * Each amount tile is an rl_n container holding a tv_n and tv_1n pair. Only the selected tile
     * gets the highlighted background and white text.
     */
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_11)
    TextView tv11;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_12)
    TextView tv12;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_13)
    TextView tv13;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_14)
    TextView tv14;
    @BindView(R.id.rl_5)
    RelativeLayout rl5;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_15)
    TextView tv15;
    @BindView(R.id.rl_6)
    RelativeLayout rl6;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_16)
    TextView tv16;
    @BindView(R.id.rl_7)
    RelativeLayout rl7;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_17)
    TextView tv17;
    @BindView(R.id.rl_8)
    RelativeLayout rl8;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_18)
    TextView tv18;
    @BindView(R.id.rl_9)
    RelativeLayout rl9;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_19)
    TextView tv19;

    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    /**
     * Holds the selected amount as text. bt_charge and chargeConfirmListener read it back with
     * Double.parseDouble, so it must contain a parseable number.
     */
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_choosemoney)
    LinearLayout llChoosemoney;
    @BindView(R.id.tv_paymethod)
    TextView tvPaymethod;
    /**
     * Text shown for the chosen payment method. chargeConfirmListener compares it with the exact
     * string 微信支付 to pick the branch.
     */
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_remainmoney)
    TextView tvRemainmoney;
    @BindView(R.id.ll_chargemethod)
    LinearLayout llChargemethod;
    @BindView(R.id.ll_chargenumber)
    RelativeLayout llChargenumber;
    @BindView(R.id.bt_charge)
    Button btCharge;

    /**
     * Built once in initWindow and reused for every opening of the method picker.
     */
    private PayMethodPopup payMethodPopup;
    private CommunalPopupWindow goSetDialog;
    private CommunalPopupWindow tipDialog;
    /**
     * Replaced with a new PayPopup, carrying the current amount, each time the balance check
     * passes.
     */
    private PayPopup payPasswordPopup;
    /**
     * A second inflation of the screen layout, separate from the tree set by setContentView. It is
     * passed as the anchor view to every showAtLocation call.
     */
    private View anchorView;
    /**
     * Recreated on every bt_charge press, so chargeConfirmListener always dismisses the most
     * recent one.
     */
    private CommunalPopup confirmDialog;
    /**
     * Null when the starting intent carries no "oilcard" extra.
     */
    private String oilCardNo;
    /**
     * Starts at 0.0, Java's default for a double field. It is compared strictly against the amount
     * and shown in tvType.
     */
    private double balance;

    /**
     * Puts the gray circle background back on each tile passed in, clearing any earlier highlight.
     */
    private void resetLayoutBackgrounds(RelativeLayout... layouts) {
        for (RelativeLayout layout : layouts) {
            layout.setBackgroundResource(R.drawable.circle_gray_bg);
        }
    }

    /**
     * Sets each first-line tile text back to #666666 after another tile is selected.
     */
    private void resetTextColors(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Applies the same #666666 color to the second-line tv_1n texts of unselected tiles.
     */
    private void grayOutTexts(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }
    /**
     * Called from chargeConfirmListener when tvType reads 微信支付, instead of the balance comparison.
     */
    private void startWechatPay() {

    }

    /**
     * Last step of initWindow, after all popups exist.
     */
    private void onSetupComplete() {

    }


    /**
     * Codes 101 to 109 map to tiles 1 to 9. Each case whitens its own text pair, swaps in
     * button_bg_bg, restores the other eight tiles and sets the amount. For example, 103
     * highlights rl3, tv3 and tv13 and writes "1425" to tvMoney. Any other code falls to default
     * and changes nothing. The no-argument Handler binds to the current thread's looper, which is
     * the main thread here because initWindow runs from onCreate.
     */
    private void initSelectHandler() {
        selectHandler=new Handler(){
            @Override
            public void handleMessage(Message msg){
                super.handleMessage(msg);
                switch (msg.what){
                    case 101:
                        tv1.setTextColor(Color.parseColor("#ffffff"));
                        tv11.setTextColor(Color.parseColor("#ffffff"));
                        rl1.setBackgroundResource(R.drawable.button_bg_bg);
                        resetTextColors(tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9);
                        resetLayoutBackgrounds(rl2, rl3, rl4, rl5, rl6, rl7, rl8, rl9);
                        grayOutTexts(tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv19);
                        // Each amount is stored as display text and only parsed back to a number
                        // when the charge button or the confirm popup is used.
                        tvMoney.setText("0.01");
                        break;
                    case 102:
                        tv2.setTextColor(Color.parseColor("#ffffff"));
                        tv12.setTextColor(Color.parseColor("#ffffff"));
                        rl2.setBackgroundResource(R.drawable.button_bg_bg);
                        resetTextColors(tv1, tv3, tv4, tv5, tv6, tv7, tv8, tv9);
                        resetLayoutBackgrounds(rl1, rl3, rl4, rl5, rl6, rl7, rl8, rl9);
                        grayOutTexts(tv11, tv13, tv14, tv15, tv16, tv17, tv18, tv19);
                        tvMoney.setText("950");
                        break;
                        case 103:
                            tv3.setTextColor(Color.parseColor("#ffffff"));
                            tv13.setTextColor(Color.parseColor("#ffffff"));
                            rl3.setBackgroundResource(R.drawable.button_bg_bg);
                            resetTextColors(tv1, tv2, tv4, tv5, tv6, tv7, tv8, tv9);
                            resetLayoutBackgrounds(rl1, rl2, rl4, rl5, rl6, rl7, rl8, rl9);
                            grayOutTexts(tv11, tv12, tv14, tv15, tv16, tv17, tv18, tv19);
                            tvMoney.setText("1425");
                            break;
                        case 104:
                            tv4.setTextColor(Color.parseColor("#ffffff"));
                            tv14.setTextColor(Color.parseColor("#ffffff"));
                            rl4.setBackgroundResource(R.drawable.button_bg_bg);
                            resetTextColors(tv1, tv2, tv3, tv5, tv6, tv7, tv8, tv9);
                            resetLayoutBackgrounds(rl1, rl2, rl3, rl5, rl6, rl7, rl8, rl9);
                            grayOutTexts(tv11, tv12, tv13, tv15, tv16, tv17, tv18, tv19);
                            tvMoney.setText("1900");
                            break;
                        case 105:
                                tv5.setTextColor(Color.parseColor("#ffffff"));
                            tv15.setTextColor(Color.parseColor("#ffffff"));
                            rl5.setBackgroundResource(R.drawable.button_bg_bg);
                            resetTextColors(tv1, tv2, tv3, tv4, tv6, tv7, tv8, tv9);
                            resetLayoutBackgrounds(rl1, rl2, rl3, rl4, rl6, rl7, rl8, rl9);
                            grayOutTexts(tv11, tv12, tv13, tv14, tv16, tv17, tv18, tv19);
                            tvMoney.setText("2375");
                            break;
                            case 106:
                                tv6.setTextColor(Color.parseColor("#ffffff"));
                                tv16.setTextColor(Color.parseColor("#ffffff"));
                                rl6.setBackgroundResource(R.drawable.button_bg_bg);
                                resetTextColors(tv1, tv2, tv3, tv4, tv5, tv7, tv8, tv9);
                                resetLayoutBackgrounds(rl1, rl2, rl3, rl4,rl5, rl7, rl8, rl9);
                                grayOutTexts(tv11, tv12, tv13, tv14,tv15, tv17, tv18, tv19);
                                tvMoney.setText("2850");
                                break;
                                case 107:
                                    tv7.setTextColor(Color.parseColor("#ffffff"));
                                    tv17.setTextColor(Color.parseColor("#ffffff"));
                                    rl7.setBackgroundResource(R.drawable.button_bg_bg);
                                    resetTextColors(tv1, tv2, tv3, tv4, tv5,tv6, tv8, tv9);
                                    resetLayoutBackgrounds(rl1, rl2, rl3, rl4,rl5,rl6, rl8, rl9);
                                    grayOutTexts(tv11, tv12, tv13, tv14,tv15,tv16, tv18, tv19);
                                    tvMoney.setText("3325");
                                    break;
                                    case 108:
                                        tv8.setTextColor(Color.parseColor("#ffffff"));
                                        tv18.setTextColor(Color.parseColor("#ffffff"));
                                        rl8.setBackgroundResource(R.drawable.button_bg_bg);
                                        resetTextColors(tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv9);
                                        resetLayoutBackgrounds(rl1, rl2, rl3, rl4, rl5, rl6, rl7, rl9);
                                        grayOutTexts(tv11, tv12, tv13, tv14,tv15,tv16, tv17, tv19);
                                        tvMoney.setText("3800");
                                        break;
                                        case 109:
                                            tv9.setTextColor(Color.parseColor("#ffffff"));
                                            tv19.setTextColor(Color.parseColor("#ffffff"));
                                            rl9.setBackgroundResource(R.drawable.button_bg_bg);
                                            resetTextColors(tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8);
                                            resetLayoutBackgrounds(rl1, rl2, rl3, rl4, rl5, rl6, rl7, rl8);
                                            grayOutTexts(tv11, tv12, tv13, tv14,tv15,tv16, tv17, tv18);
                                            tvMoney.setText("4750");
                                            break;
                                        // Unknown codes leave the current selection untouched.
                                        default:
                                            break;

                }

            }

        };
    }

    /**
     * Must run after ButterKnife.bind, because it writes to titleContext. selectHandler is built
     * first, because tile clicks post to it and it is otherwise null.
     */
    public void initWindow() {
        initSelectHandler();
        titleContext.setText("充值");
        oilCardNo = getIntent().getStringExtra("oilcard");
        anchorView = LayoutInflater.from(this).inflate(R.layout.activity_oilcharge_new, null);
        payMethodPopup = new PayMethodPopup(this, payMethodListener, 0);
        // The 29 and 30 are passed through unchanged to CommunalPopupWindow, which decides what
        // they select.
        goSetDialog = new CommunalPopupWindow(this, goSetListener, 29);
        tipDialog = new CommunalPopupWindow(this, tipDismissListener, 30);
        onSetupComplete();
    }

    /**
     * Assigned in initSelectHandler. Its position below the methods that use it does not matter
     * for a Java field.
     */
    private Handler selectHandler;

    /**
     * Order matters: the layout must be set before ButterKnife.bind can find the views, and
     * binding must finish before initWindow touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oilcharge_new);
        ButterKnife.bind(this);
        initWindow();
    }

    /**
     * A missing "result" extra defaults to 1, which keeps the screen open. Values -2, -1 and 0
     * close it, and any other value matches no case and does nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        switch (intent.getIntExtra("result", 1)) {
            case -2:
            case -1:
            case 0:
                finish();
                break;
            case 1:
                break;
        }
    }

    /**
     * Codes 8000 and 9000 both close the screen; other codes are ignored.
     */
    Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 8000: {
                    finish();
                    break;
                }
                case 9000: {

                    finish();
                    break;
                }
            }
        }
    };

    /**
     * Confirm first checks for the 微信支付 method; otherwise the amount is checked against balance.
     * Cancel only dismisses. Any other view id returns early, leaving the popup open.
     */
    private View.OnClickListener chargeConfirmListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_confirm:
                    if (tvType.getText().toString().equals("微信支付")) {
                        startWechatPay();
                        break;
                    }
                    // 余额大于充值金额时弹出支付密码框，否则弹出提示
                    if (balance > Double.parseDouble(tvMoney.getText().toString())) {
                        String money = tvMoney.getText().toString();
                        payPasswordPopup = new PayPopup(NewOilChargeActivity.this,payPasswordListener,5,money);
                        payPasswordPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
                    } else {
                      tipDialog.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
                    }
                    break;
                case R.id.button_cancel:
                    break;
                default:
                    return;
            }
            // Reached by both confirm and cancel, so the confirm popup closes before or alongside
            // the follow-up popup.
            confirmDialog.dismiss();

        }

    };

    /**
     * Confirm opens SetActivity; both confirm and cancel then dismiss goSetDialog. Other ids leave
     * it showing.
     */
    private View.OnClickListener goSetListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_confirm:
                    startActivity(new Intent(NewOilChargeActivity.this, SetActivity.class));
                    break;
                case R.id.button_cancel:
                    break;
                default:
                    return;
            }
            goSetDialog.dismiss();

        }
    };

    /**
     * Only the confirm button closes the tip; taps on any other view are ignored.
     */
    private View.OnClickListener tipDismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_confirm:
                    tipDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sets tvType from the chosen row. The balance row concatenates the double directly, so a
     * balance of 0.0 reads 当前账户余额：(0.0). Because that text no longer equals 微信支付, a later confirm
     * goes through the balance check. Unmatched ids return without dismissing the picker.
     */
    private View.OnClickListener payMethodListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.l_wxpay:
                    tvType.setText("微信支付");
                    break;
                case R.id.ll_yue:
                    tvType.setText("当前账户余额：(" + balance + ")");
                    break;
                default:
                    return;
            }
            payMethodPopup.dismiss();
        }
    };

    /**
     * Only the paypop_iv view closes the password popup; other ids return with it still open.
     */
    private View.OnClickListener payPasswordListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.paypop_iv:
                    payPasswordPopup.dismiss();
                    break;
                default:
                    return;
            }
        }
    };

    /**
     * Tile clicks do not restyle views directly. They queue a code on selectHandler, so the
     * highlight and amount change on a later pass of the main looper.
     */
    @OnClick({R.id.title_back, R.id.rl_1, R.id.rl_2, R.id.rl_3,R.id.rl_4, R.id.rl_5, R.id.rl_6, R.id.rl_7, R.id.rl_8, R.id.rl_9, R.id.ll_chargemethod, R.id.bt_charge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_1:
                selectHandler.obtainMessage(101).sendToTarget();
                break;
            case R.id.rl_2:
                selectHandler.obtainMessage(102).sendToTarget();
                break;
            case R.id.rl_3:
                selectHandler.obtainMessage(103).sendToTarget();
                break;
            case R.id.rl_4:
                selectHandler.obtainMessage(104).sendToTarget();
                break;
            case R.id.rl_5:
                selectHandler.obtainMessage(105).sendToTarget();
                break;
            case R.id.rl_6:
                selectHandler.obtainMessage(106).sendToTarget();
                break;
            case R.id.rl_7:
                selectHandler.obtainMessage(107).sendToTarget();
                break;
            case R.id.rl_8:
                selectHandler.obtainMessage(108).sendToTarget();
                break;
            case R.id.rl_9:
                selectHandler.obtainMessage(109).sendToTarget();
                break;
            case R.id.ll_chargemethod:
                payMethodPopup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.bt_charge:
                // Any positive parsed amount passes, including the smallest tile value of 0.01. A
                // zero amount shows a toast instead of the confirm popup.
                if (Double.parseDouble(tvMoney.getText().toString())>0) {
                    // A new CommunalPopup is built for each press, so its message always shows the
                    // amount current at that moment.
                    confirmDialog = new CommunalPopup(this, chargeConfirmListener, 5, "",
                            "确认充值" + tvMoney.getText().toString() + "至此加油卡吗?", "", "");
                    confirmDialog.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
                }else{
                    ToastUtil.showShortCenter(NewOilChargeActivity.this,"充值金额不能为0");
                }
                break;
        }
    }
}
