/*
 * Lets the user top up the account balance. One of eight preset buttons or typed input fills the
 * amount field, and the next button checks that the amount is positive and opens a payment-type
 * popup. Confirming the popup starts a WeChat payment when the static chargeType is 1. Each resume
 * shows the current balance, taken from the application's cached UserInfo or fetched by the phone
 * number stored in preferences. The activity listens on EventBus and closes itself when a Marker2
 * event arrives; onCreate must set the layout and bind the views before initWindow, which reads
 * the bound views.
 */
package com.ralmelin.ralmelin.model.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.base.BaseApplication;
import com.ralmelin.ralmelin.event.Marker2;
import com.ralmelin.ralmelin.popup.TypePickPopup;
import com.ralmelin.ralmelin.entity.UserInfo;
import com.ralmelin.ralmelin.https.api.UserApi;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.model.pay.wechat.WXPayController;
import com.ralmelin.ralmelin.service.InputButtonHelper;
import com.ralmelin.ralmelin.utils.CommonUtils;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.StringUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChargeNewActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    /**
     * The eight preset buttons. onMyClick highlights the tapped one and greys the other seven, so
     * after any tap exactly one looks selected.
     */
    @BindView(R.id.charge_money1)
    TextView chargeMoney1;
    @BindView(R.id.charge_money2)
    TextView chargeMoney2;
    @BindView(R.id.charge_money3)
    TextView chargeMoney3;
    @BindView(R.id.charge_money4)
    TextView chargeMoney4;
    @BindView(R.id.charge_money5)
    TextView chargeMoney5;
    @BindView(R.id.charge_money6)
    TextView chargeMoney6;
    @BindView(R.id.charge_money7)
    TextView chargeMoney7;
    @BindView(R.id.charge_money8)
    TextView chargeMoney8;
    @BindView(R.id.ll_choosemoney)
    LinearLayout llChoosemoney;
    /**
     * Holds the amount sent to payment. The presets fill it or the user types into it, and it is
     * parsed when the next button is tapped.
     */
    @BindView(R.id.et_chargemoney)
    EditText etChargemoney;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_chargenumber)
    LinearLayout llChargenumber;
    @BindView(R.id.tv_remainmoney)
    TextView tvRemainmoney;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Anchor view passed to showAtLocation when the popup opens.
     */
    private View popupView;
    private TypePickPopup payPopup;
    private WXPayController wxPayController;
    /**
     * Static, so a value set through setChargeType is shared by every instance and lasts for the
     * process. 1 selects WeChat pay, 2 calls onChargeTypeTwo, and any other value makes confirm
     * only close the popup.
     */
    private static int chargeType;
    /**
     * Click handler given to the popup. Cancel and confirm both dismiss it first, so the popup is
     * gone before any payment step starts.
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_cancel:
                    payPopup.dismiss();
                    break;
                case R.id.tv_confim:
                    payPopup.dismiss();
                    if (chargeType == 1){
                        startWechatPay();
                    } else if (chargeType == 2){
                        onChargeTypeTwo();
                    }
                    break;
            }
        }
    };

    private void onChargeTypeTwo(){

    }

    /**
     * Creates the controller on demand if initWindow has not run yet. It then requests payment
     * info with the raw text of the amount field, for example "500" after tapping the second
     * preset.
     */
    private void startWechatPay() {
        if (wxPayController == null){
            wxPayController = new WXPayController(this);
        }
        wxPayController.getPayInfo(etChargemoney.getText().toString(), null, "1", null, null);
    }

    // --------- 余额 ---------
    private UserInfo userInfo;
    private Disposable subscription;
    /**
     * Writes the balance, formatted by CommonUtils.formatMoney, into tvMoney; info must not be
     * null.
     */
    private void showBalance(UserInfo info) {
        //余额
        tvMoney.setText(CommonUtils.formatMoney(info.getBalance()));
    }

    /**
     * The value is read when the user confirms the popup, not when the screen opens, so it must be
     * set before confirm.
     */
    public static void setChargeType(int type) {
        chargeType = type;
    }

    /**
     * Any Marker2 event posted while this activity is registered closes it.
     */
    @Subscribe
    public void event(Marker2 event) {
        finish();
    }

    /**
     * Prefers the UserInfo cached in the application. Otherwise, if a phone number is saved under
     * key_phone, it requests the user from the server. With no saved number it shows nothing.
     */
    private void loadUserInfo() {
        userInfo = BaseApplication.getInstance().getUserInfo();
        if (userInfo == null) {
            String userNumber = (String) SPUtils.get(this, "key_phone", "");
            if (!TextUtils.isEmpty(userNumber)) {
                // The subscriber's parameter shadows the userInfo field, so the fetched user is
                // only displayed and the field stays null. The next resume therefore fetches
                // again.
                subscription = RxService.createApi(UserApi.class).findUser(new PhoneParamas(userNumber))
                        .compose(RxHelper.handleResult())
                        .subscribe(new Consumer<UserInfo>() {
                            @Override
                            public void accept(UserInfo userInfo) throws Exception {
                                showBalance(userInfo);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On a failed request the balance text keeps its previous value,
                                // and a centred toast reports that the balance could not be
                                // loaded.
                                ToastUtil.showShortCenter(ChargeNewActivity.this, "获取余额失败");
                            }
                        });
            }
        } else {
            showBalance(userInfo);
        }
    }

    public void initWindow() {
        titleContext.setText("账户充值");
        InputButtonHelper.bindButtonEnableWatcher(tvNext, etChargemoney);
        popupView = LayoutInflater.from(this).inflate(R.layout.activity_chargenew, null);
        // Built once here and reused for every tap of the next button.
        payPopup = new TypePickPopup(this, popupClickListener, 3, null, null);
        wxPayController = new WXPayController(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, otherwise the binding finds no views.
        setContentView(R.layout.activity_chargenew);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so Marker2 events reach the activity for
        // its whole lifetime, even while it is paused.
        EventBus.getDefault().register(this);
        initWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * All ten ids reach this method through the generated binding, which also debounces the taps.
     */
    @OnClick({R.id.title_back, R.id.charge_money1,R.id.charge_money2, R.id.charge_money3, R.id.charge_money4, R.id.charge_money5, R.id.charge_money6, R.id.charge_money7, R.id.charge_money8,R.id.tv_next})
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.tv_next:
                // Parses the amount with 0 as the fallback passed to convertToDouble. Only a value
                // above 0, such as 200, opens the popup; 0 or a negative amount shows a toast
                // instead.
                double balance = StringUtils.convertToDouble(etChargemoney.getText().toString(), 0);
                if (balance > 0) {
                    // Shows the popup at the bottom of the window; payment starts only after its
                    // confirm button.
                    payPopup.showAtLocation(popupView, Gravity.BOTTOM,0,0);
                } else {
                    ToastUtil.showShortCenter(this, "充值金额不能小于0");
                }
                break;

            // Every preset case follows the same steps: highlight the tapped button, reset the
            // other seven, then write its amount into the field. Presets 1 to 8 give 200, 500,
            // 1000, 1500, 2000, 2500, 3000 and 5000.
            case R.id.charge_money1:
                chargeMoney1.setTextColor(Color.parseColor("#ffffff"));
                chargeMoney1.setBackgroundResource(R.drawable.button_bg_bg);
                resetChargeButtonTextColors(chargeMoney2,chargeMoney3,chargeMoney4,chargeMoney5,chargeMoney6,chargeMoney7,chargeMoney8);
                resetChargeButtonBackgrounds(chargeMoney2,chargeMoney3,chargeMoney4,chargeMoney5,chargeMoney6,chargeMoney7,chargeMoney8);
                // Replaces any typed amount. Tapping next now sends "200", for example.
                etChargemoney.setText("200");

                break;

            case R.id.charge_money2:
                chargeMoney2.setTextColor(Color.parseColor("#ffffff"));
                chargeMoney2.setBackgroundResource(R.drawable.button_bg_bg);
                resetChargeButtonTextColors(chargeMoney1,chargeMoney3,chargeMoney4,chargeMoney5,chargeMoney6,chargeMoney7,chargeMoney8);
                resetChargeButtonBackgrounds(chargeMoney1,chargeMoney3,chargeMoney4,chargeMoney5,chargeMoney6,chargeMoney7,chargeMoney8);
                etChargemoney.setText("500");

                break;

            case R.id.charge_money3:
                chargeMoney3.setTextColor(Color.parseColor("#ffffff"));
                chargeMoney3.setBackgroundResource(R.drawable.button_bg_bg);
                resetChargeButtonTextColors(chargeMoney1,chargeMoney2,chargeMoney4,chargeMoney5,chargeMoney6,chargeMoney7,chargeMoney8);
                resetChargeButtonBackgrounds(chargeMoney1,chargeMoney2,chargeMoney4,chargeMoney5,chargeMoney6,chargeMoney7,chargeMoney8);
                etChargemoney.setText("1000");

                break;

            case R.id.charge_money4:
                chargeMoney4.setTextColor(Color.parseColor("#ffffff"));
                chargeMoney4.setBackgroundResource(R.drawable.button_bg_bg);
                resetChargeButtonTextColors(chargeMoney1,chargeMoney2,chargeMoney3,chargeMoney5,chargeMoney6,chargeMoney7,chargeMoney8);
                resetChargeButtonBackgrounds(chargeMoney1,chargeMoney2,chargeMoney3,chargeMoney5,chargeMoney6,chargeMoney7,chargeMoney8);
                etChargemoney.setText("1500");

                break;

            case R.id.charge_money5:
                chargeMoney5.setTextColor(Color.parseColor("#ffffff"));
                chargeMoney5.setBackgroundResource(R.drawable.button_bg_bg);
                resetChargeButtonTextColors(chargeMoney1,chargeMoney2,chargeMoney3,chargeMoney4,chargeMoney6,chargeMoney7,chargeMoney8);
                resetChargeButtonBackgrounds(chargeMoney1,chargeMoney2,chargeMoney3,chargeMoney4,chargeMoney6,chargeMoney7,chargeMoney8);
                etChargemoney.setText("2000");

                break;

            case R.id.charge_money6:
                chargeMoney6.setTextColor(Color.parseColor("#ffffff"));
                chargeMoney6.setBackgroundResource(R.drawable.button_bg_bg);
                resetChargeButtonTextColors(chargeMoney1,chargeMoney2,chargeMoney3,chargeMoney4,chargeMoney5,chargeMoney7,chargeMoney8);
                resetChargeButtonBackgrounds(chargeMoney1,chargeMoney2,chargeMoney3,chargeMoney4,chargeMoney5,chargeMoney7,chargeMoney8);
                etChargemoney.setText("2500");

                break;

            case R.id.charge_money7:
                chargeMoney7.setTextColor(Color.parseColor("#ffffff"));
                chargeMoney7.setBackgroundResource(R.drawable.button_bg_bg);
                resetChargeButtonTextColors(chargeMoney1,chargeMoney2,chargeMoney3,chargeMoney4,chargeMoney5,chargeMoney6,chargeMoney8);
                resetChargeButtonBackgrounds(chargeMoney1,chargeMoney2,chargeMoney3,chargeMoney4,chargeMoney5,chargeMoney6,chargeMoney8);
                etChargemoney.setText("3000");

                break;

            case R.id.charge_money8:
                chargeMoney8.setTextColor(Color.parseColor("#ffffff"));
                chargeMoney8.setBackgroundResource(R.drawable.button_bg_bg);
                resetChargeButtonTextColors(chargeMoney1,chargeMoney2,chargeMoney3,chargeMoney4,chargeMoney5,chargeMoney6,chargeMoney7);
                resetChargeButtonBackgrounds(chargeMoney1,chargeMoney2,chargeMoney3,chargeMoney4,chargeMoney5,chargeMoney6,chargeMoney7);
                etChargemoney.setText("5000");

                break;

            default:
                break;
        }
    }

    /**
     * Gives each passed button the unselected gray background; with no arguments it does nothing.
     */
    private void resetChargeButtonBackgrounds(TextView ...textViews){
        for (TextView textView : textViews){
            textView.setBackgroundResource(R.drawable.circle_gray_bg);
        }
    }

    /**
     * Sets each passed button's text to the unselected gray. It is always paired with the
     * background reset, so a button never looks half selected.
     */
    private void resetChargeButtonTextColors(TextView ...textViews){
        for (TextView textView : textViews){
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Reloads on every resume, so the shown balance is refreshed whenever the screen comes back to
     * the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadUserInfo();
    }

}
