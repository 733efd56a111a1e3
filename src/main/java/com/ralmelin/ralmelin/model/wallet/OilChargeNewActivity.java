/*
 * Lets the user pick one of six preset oil-card top-up amounts, then pays it by WeChat or from the
 * wallet balance. onCreate binds the views, registers on the EventBus, requests permissions and
 * builds the reusable popups in initWindow. A preset tile click writes the amount into tvMoney,
 * and tv_next opens the confirm popup. On confirm, the static payType, set from outside through
 * setPayType, branches to payWithWeChat or to showPaymentChoice. showPaymentChoice uses the stored
 * attestation type and the user balance to show the balance popup or the password dialog, or to
 * pay from the wallet at once. Each network call stores its Disposable in the one subscription
 * field, which onDestroy disposes.
 */
package com.ralmelin.ralmelin.model.wallet;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import com.ralmelin.ralmelin.popup.CommunalPopupWindow;
import com.ralmelin.ralmelin.popup.PayPopup;
import com.ralmelin.ralmelin.popup.TypePickPopup;
import com.ralmelin.ralmelin.entity.UserInfo;
import com.ralmelin.ralmelin.https.api.PayApi;
import com.ralmelin.ralmelin.https.api.UserApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.https.model.request.VerifyPwdParamas;
import com.ralmelin.ralmelin.https.model.request.WalletPayOilCardParamas;
import com.ralmelin.ralmelin.model.pay.wechat.WXPayController;
import com.ralmelin.ralmelin.service.InputButtonHelper;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.StringUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 油卡充值Activity
 */
public class OilChargeNewActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_11)
    TextView tv11;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_12)
    TextView tv12;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_13)
    TextView tv13;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_14)
    TextView tv14;
    @BindView(R.id.rl_4)
    RelativeLayout rl4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_15)
    TextView tv15;
    @BindView(R.id.rl_5)
    RelativeLayout rl5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_16)
    TextView tv16;
    @BindView(R.id.rl_6)
    RelativeLayout rl6;
    @BindView(R.id.ll_choosemoney)
    LinearLayout llChoosemoney;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.ll_chargenumber)
    RelativeLayout llChargenumber;
    @BindView(R.id.tv_remainmoney)
    TextView tvRemainmoney;
    @BindView(R.id.tv_25)
    TextView tv25;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Holds the Disposable of the latest request; each new request, permission request included,
     * replaces the previous value, and onDestroy disposes whatever is held.
     */
    private Disposable subscription;
    /**
     * Built anew on every balance check so that it carries the current amount text.
     */
    private PayPopup balancePopup;
    private TypePickPopup payConfirmPopup;
    private CommunalPopupWindow passwordDialog;
    /**
     * Static, so it is shared by every instance and must be set through setPayType before confirm
     * is tapped: 1 goes to WeChat, 3 to the balance path, and 2 or any other value does nothing
     * beyond closing the popup.
     */
    private static int payType;
    /**
     * Filled with Double.valueOf from the UserInfo balance string, either cached or freshly
     * fetched, just before it is compared with the amount.
     */
    private double balance;// 余额
    /**
     * A second inflation of the same layout, kept only as the anchor view passed to showAtLocation
     * for every popup on this screen.
     */
    private View rootView;
    private WXPayController wxPayController;
    /**
     * Read from the car_plate_number intent extra in initWindow; payWithWeChat refuses to start
     * when it is empty, while payWithWallet sends it as it is.
     */
    private String carPlateNumber;
    private String oilCardNumber;

    /**
     * Closes the balance popup when its paypop_iv view is tapped; clicks from any other id are
     * ignored.
     */
    private View.OnClickListener balancePopupListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.paypop_iv:
                    balancePopup.dismiss();
                    break;
            }
        }
    };
    /**
     * Only dismisses the password dialog on button_confirm; this listener itself neither reads nor
     * checks a password.
     */
    private View.OnClickListener passwordDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.button_confirm:
                    passwordDialog.dismiss();
                    break;
            }
        }
    };
    /**
     * Both tv_confim and tv_cancel dismiss the confirm popup first; only tv_confim then goes on to
     * dispatch on the static payType.
     */
    private View.OnClickListener payConfirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_confim:
                    payConfirmPopup.dismiss();
                    switch (payType) {
                        case 1:
                            payWithWeChat();
                            break;
                        case 2:
                            break;
                        case 3:
                            showPaymentChoice();
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.tv_cancel:
                    payConfirmPopup.dismiss();
                    break;
            }
        }
    };

    /**
     * Gives every passed tile the gray circle background used for unselected amounts.
     */
    private void resetLayoutBackgrounds(RelativeLayout... layouts) {
        for (RelativeLayout layout : layouts) {
            layout.setBackgroundResource(R.drawable.circle_gray_bg);
        }
    }

    /**
     * Turns the main label of each unselected tile gray.
     */
    private void setTextsGray(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Applies the same gray as setTextsGray, but to the second label of each unselected tile.
     */
    private void resetTextsGray(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Because the field is static, the value written here is what the next confirm click on any
     * instance acts on.
     */
    public static void setPayType(int payType) {
        OilChargeNewActivity.payType = payType;
    }

    /**
     * When the stored attestation_type is the string 1, the balance is needed. A cached UserInfo
     * with a non-empty balance is compared with the amount here. A missing UserInfo makes
     * checkBalanceAndPay fetch it, and an empty balance opens the password dialog. Any other
     * attestation type, including the empty default, skips these checks and calls payWithWallet
     * directly.
     */
    private void showPaymentChoice() {
        if ("1".equals((String) SPUtils.get(this, "attestation_type", ""))) {
            if (BaseApplication.getInstance().getUserInfo() != null) {
                if (!TextUtils.isEmpty(BaseApplication.getInstance().getUserInfo().getBalance())) {
                    balance = Double.valueOf(BaseApplication.getInstance().getUserInfo().getBalance());
                    // Strict comparison: with a balance of 1425 and an amount of 1425 this is
                    // false and the password dialog opens instead. The text parses here because
                    // tv_next opens the confirm popup only for a value above zero.
                    if (balance > Double.parseDouble(tvMoney.getText().toString())) {
                        balancePopup = new PayPopup(this, balancePopupListener, 5, tvMoney.getText().toString());
                        balancePopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    } else {
                        passwordDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    }
                } else {
                    passwordDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                }
            } else {
                checkBalanceAndPay();
            }
        } else {
            payWithWallet();
        }
    }

    /**
     * 获取用户信息以及钱包余额
     */
    private void checkBalanceAndPay() {
        CustomProgress.show(this, getString(R.string.data_loading), true);
        String phoneNumber = (String) SPUtils.get(this, "key_phone", "");
        // The user-info request is made only when a phone number is stored under key_phone.
        if (!TextUtils.isEmpty(phoneNumber)) {
            subscription = RxService.createApi(UserApi.class)
                    .getUserInfo(new PhoneParamas(phoneNumber))
                    .compose(RxHelper.handleResult())
                    .subscribe(new Consumer<UserInfo>() {
                        @Override
                        public void accept(UserInfo userInfo) {
                            // Hides the progress dialog, then applies the same rule as
                            // showPaymentChoice to the fetched balance. The fetched UserInfo is
                            // not stored into BaseApplication, so the next check fetches again.
                            CustomProgress.dialog.hide();
                            if (!TextUtils.isEmpty(userInfo.getBalance())) {
                                balance = Double.valueOf(userInfo.getBalance());
                                if (balance > Double.parseDouble(tvMoney.getText().toString())) {
                                    balancePopup = new PayPopup(OilChargeNewActivity.this, balancePopupListener, 5,
                                            tvMoney.getText().toString());
                                    balancePopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                                } else {
                                    passwordDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                                }
                            } else {
                                passwordDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // On failure only the progress dialog is hidden; no popup or message
                            // follows.
                            CustomProgress.dialog.hide();
                        }
                    });
        }
    }

    // 请求权限
    private void requestPermissions() {
        // requestEach emits one Permission per requested permission, so denying either CALL_PHONE
        // or CAMERA finishes the activity, whether or not a rationale could still be shown; a
        // granted permission leads to no action.
        subscription = new RxPermissions(this)
                .requestEach(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            OilChargeNewActivity.this.finish();
                        } else {
                            OilChargeNewActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * Any Marker2 posted on the default EventBus closes this screen while it is registered, that
     * is between onCreate and onDestroy.
     */
    @Subscribe
    public void event(Marker2 msg) {
        finish();
    }

    /**
     * Must run after ButterKnife.bind because it uses the bound views. Disabling tvMoney means its
     * text changes only through the preset tile clicks.
     */
    public void initWindow() {
        carPlateNumber = getIntent().getStringExtra("car_plate_number");
        tvMoney.setEnabled(false);
        titleContext.setText("油卡充值");
        InputButtonHelper.bindButtonEnableWatcher(tvNext, tvMoney);
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_oilchargenew, null);
        // The confirm popup and password dialog are created once here and reused for every payment
        // attempt, unlike balancePopup.
        payConfirmPopup = new TypePickPopup(this, payConfirmListener, 2, null, null);
        passwordDialog = new CommunalPopupWindow(this, passwordDialogListener, 30);
        wxPayController = new WXPayController(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oilchargenew);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so Marker2 events stop reaching the activity
        // once it is destroyed.
        EventBus.getDefault().register(this);
        requestPermissions();
        initWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each tile rl_1 to rl_6 highlights itself, grays the other five and writes its fixed amount
     * into tvMoney. For example, tapping rl_3 turns tv3 and tv13 white, gives rl3 the button_bg_bg
     * background, resets rl1, rl2, rl4, rl5 and rl6 and their labels to gray, and sets the amount
     * to 1900.
     */
    @OnClick({R.id.title_back, R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5, R.id.rl_6, R.id.tv_phone, R.id.tv_next})
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_1:
                tv1.setTextColor(Color.parseColor("#ffffff"));
                tv11.setTextColor(Color.parseColor("#ffffff"));
                rl1.setBackgroundResource(R.drawable.button_bg_bg);
                setTextsGray(tv2, tv3, tv4, tv5, tv6);
                resetLayoutBackgrounds(rl2, rl3, rl4, rl5, rl6);
                resetTextsGray(tv12, tv13, tv14, tv15, tv16);
                tvMoney.setText("950");
                break;
            case R.id.rl_2:
                tv2.setTextColor(Color.parseColor("#ffffff"));
                tv12.setTextColor(Color.parseColor("#ffffff"));
                rl2.setBackgroundResource(R.drawable.button_bg_bg);
                setTextsGray(tv1, tv3, tv4, tv5, tv6);
                resetLayoutBackgrounds(rl1, rl3, rl4, rl5, rl6);
                resetTextsGray(tv11, tv13, tv14, tv15, tv16);
                tvMoney.setText("1425");
                break;
            case R.id.rl_3:
                tv3.setTextColor(Color.parseColor("#ffffff"));
                tv13.setTextColor(Color.parseColor("#ffffff"));
                rl3.setBackgroundResource(R.drawable.button_bg_bg);
                setTextsGray(tv1, tv2, tv4, tv5, tv6);
                resetLayoutBackgrounds(rl1, rl2, rl4, rl5, rl6);
                resetTextsGray(tv11, tv12, tv14, tv15, tv16);
                tvMoney.setText("1900");
                break;
            case R.id.rl_4:
                tv4.setTextColor(Color.parseColor("#ffffff"));
                tv14.setTextColor(Color.parseColor("#ffffff"));
                rl4.setBackgroundResource(R.drawable.button_bg_bg);
                setTextsGray(tv1, tv2, tv3, tv5, tv6);
                resetLayoutBackgrounds(rl1, rl2, rl3, rl5, rl6);
                resetTextsGray(tv11, tv12, tv13, tv15, tv16);
                tvMoney.setText("2850");
                break;
            case R.id.rl_5:
                tv5.setTextColor(Color.parseColor("#ffffff"));
                tv15.setTextColor(Color.parseColor("#ffffff"));
                rl5.setBackgroundResource(R.drawable.button_bg_bg);
                setTextsGray(tv1, tv2, tv3, tv4, tv6);
                resetLayoutBackgrounds(rl1, rl2, rl3, rl4, rl6);
                resetTextsGray(tv11, tv12, tv13, tv14, tv16);
                tvMoney.setText("3800");
                break;
            case R.id.rl_6:
                tv6.setTextColor(Color.parseColor("#ffffff"));
                tv16.setTextColor(Color.parseColor("#ffffff"));
                rl6.setBackgroundResource(R.drawable.button_bg_bg);
                setTextsGray(tv1, tv2, tv3, tv4, tv5);
                resetLayoutBackgrounds(rl1, rl2, rl3, rl4, rl5);
                resetTextsGray(tv11, tv12, tv13, tv14, tv15);
                tvMoney.setText("4750");
                break;
            case R.id.tv_phone:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "95504")));
                break;
            case R.id.tv_next:
                // Only an amount above zero opens the confirm popup at the bottom of the screen;
                // otherwise a centered toast is shown. 0.0 is passed to convertToDouble as its
                // fallback value.
                if (StringUtils.convertToDouble(tvMoney.getText().toString(),0.0) > 0.0) {
                    payConfirmPopup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                }else {
                    ToastUtil.showShortCenter(this,"充值金额不能小于0");
                }
                break;
        }
    }

    /**
     * Sends the user_id from preferences with the password. On success it goes straight into
     * payWithWallet; an ApiException shows the wrong-password toast, and other errors show
     * nothing.
     */
    private void verifyPayPassword(String password) {
        String userId = (String) SPUtils.get(this, "user_id", "");
        subscription = RxService.createApi(PayApi.class)
                .verifyPayPwd(new VerifyPwdParamas(userId, password))
                .compose(RxHelper.handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) {
                        payWithWallet();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        if (e instanceof ApiException) {
                            ToastUtil.showShortCenter(OilChargeNewActivity.this, getString(R.string.pay_pwd_error));
                        }
                    }
                });
    }

    /**
     * 钱包支付
     */
    private void payWithWallet() {
        // Sends the plate number, the user id and the amount text. On success the cached UserInfo
        // is cleared so that the next showPaymentChoice fetches it again. SuccessChargeAcitvity
        // then opens with the amount and tag 2, and this screen finishes. An ApiException shows
        // its code as a toast, and the progress dialog is hidden either way.
        String userId = (String) SPUtils.get(this,
                "user_id", "");
        CustomProgress.show(this, getString(R.string.data_loading), true);
        subscription = RxService.createApi(PayApi.class)
                .walletPayOilCard(new WalletPayOilCardParamas(carPlateNumber, userId, tvMoney.getText().toString()))
                .compose(RxHelper.handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) {
                        CustomProgress.dialog.hide();
                        BaseApplication.getInstance().setUserInfo(null);
                        Intent intent = new Intent(OilChargeNewActivity.this,
                                SuccessChargeAcitvity.class);
                        intent.putExtra("money", tvMoney.getText().toString());
                        intent.putExtra("tag", "2");
                        startActivity(intent);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        CustomProgress.dialog.hide();
                        if (e instanceof ApiException) {
                            ToastUtil.showShortCenter(OilChargeNewActivity.this,
                                    ((ApiException) e).getCode());
                        }
                    }
                });
    }

    /**
     * 微信支付
     */
    private void payWithWeChat() {
        // Recreates the controller if it is null. A plate number is required before pay info is
        // requested with the amount, an empty string, the literal 3, the card number field and the
        // plate.
        if (wxPayController == null) {
            wxPayController = new WXPayController(this);
        }
        if (TextUtils.isEmpty(carPlateNumber)) {
            ToastUtil.showShortCenter(this, getString(R.string.please_choose_oilcard));
            return;
        }
        wxPayController.getPayInfoByCarNo(tvMoney.getText().toString(), "", "3", oilCardNumber, carPlateNumber);
    }

    /**
     * Public entry so code outside this class can start password verification, which on success
     * leads to the wallet payment.
     */
    public void checkPayPassword(String password) {
        verifyPayPassword(password);
    }
}
