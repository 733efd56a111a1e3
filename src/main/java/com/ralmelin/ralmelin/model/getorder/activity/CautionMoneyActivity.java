/*
 * Lets the user pay the bond for an order by WeChat, Alipay or wallet balance, then opens a
 * success screen. initWindow reads the order number and bond amount from Intent extras. Tapping a
 * pay option sets payType, and the next button dispatches on that value. Balance payment uses the
 * cached user's balance, or fetches it through loadBalance when nothing is cached. It then opens
 * PayPopup, calls submitBondPayment, or shows confirmPopup when the balance is missing or not
 * greater than the bond. The network calls share the disposable field, and a Marker2 event from
 * EventBus replaces this screen with ImmediatelyRobOrderActivity.
 */
package com.ralmelin.ralmelin.model.getorder.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.base.BaseApplication;
import com.ralmelin.ralmelin.event.Marker2;
import com.ralmelin.ralmelin.https.api.PayApi;
import com.ralmelin.ralmelin.https.api.UserApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.https.model.request.VerifyPwdParamas;
import com.ralmelin.ralmelin.https.model.request.WalletPayBondParamas;
import com.ralmelin.ralmelin.entity.UserInfo;
import com.ralmelin.ralmelin.model.pay.wechat.WXPayController;
import com.ralmelin.ralmelin.popup.CommunalPopupWindow;
import com.ralmelin.ralmelin.popup.PayPopup;
import com.ralmelin.ralmelin.utils.CommonUtils;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CautionMoneyActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.iv_choose1)
    ImageView ivChoose1;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_choose2)
    ImageView ivChoose2;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.iv_choose3)
    ImageView ivChoose3;
    @BindView(R.id.rl_yue)
    RelativeLayout rlYue;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.bond_money)
    TextView bondMoney;
    /**
     * Zero means no option has been chosen yet, and in that state the next button only shows a
     * toast.
     */
    private int payType = 0;   //支付方式 1 微信 2 支付宝 3 余额

    private String orderChildNo;
    /**
     * This is the raw amount string from the Intent. It is used for the balance comparison and for
     * the wallet request, while the bondMoney view shows the formatted form.
     */
    private String bondMoneyAmount;
    private WXPayController payController;
    /**
     * Each request overwrites this field, so onDestroy disposes only the most recent subscription.
     */
    private Disposable disposable;
    private Double balance = 0.00;
    /**
     * This view is inflated but never attached. It serves only as the anchor that both popups pass
     * to showAtLocation to centre themselves.
     */
    private View anchorView;
    private PayPopup payPopup;
    private CommunalPopupWindow confirmPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cautionmoney);
        ButterKnife.bind(this);
        // The activity must be registered before any Marker2 event can reach the event method.
        // onDestroy unregisters it so the bus stops holding a reference to the finished activity.
        EventBus.getDefault().register(this);
        initWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    public void initWindow() {
        titleContext.setText("确认抢单");
        bondMoneyAmount = getIntent().getStringExtra("bond_money");
        orderChildNo = getIntent().getStringExtra("order_child_no");
        payController = new WXPayController(this);
        anchorView = LayoutInflater.from(this).inflate(R.layout.activity_oilchargenew, null);
        confirmPopup = new CommunalPopupWindow(this, confirmClickListener, 30);
        // When the extra is missing or empty, the view shows "0.0" instead of passing an empty
        // string to formatMoney2.
        if (!TextUtils.isEmpty(bondMoneyAmount)) {
            bondMoney.setText(CommonUtils.formatMoney2(bondMoneyAmount));
        } else {
            bondMoney.setText("0.0");
        }
    }

    /**
     * This fetches the user by the stored phone number and then runs the same branch as
     * payByBalance on the returned balance. The flag is the attestation type passed in by
     * payByBalance. A failed request only hides the progress dialog.
     */
    private void loadBalance(String flag) {
        CustomProgress.show(this, getString(R.string.data_loading), true);
        String phone = (String) SPUtils.get(this, "key_phone", "");
        if (!TextUtils.isEmpty(phone)) {
            disposable = RxService.createApi(UserApi.class).getUserInfo(new PhoneParamas(phone)).compose(RxHelper.<UserInfo>handleResult())
                    .subscribe(new Consumer<UserInfo>() {
                        @Override
                        public void accept(UserInfo user) {
                            CustomProgress.dialog.hide();
                            if (!TextUtils.isEmpty(user.getBalance())) {
                                balance = Double.valueOf(user.getBalance());
                                // The balance must be strictly greater than the bond. With a
                                // balance of 100 and a bond of 100, confirmPopup is shown and no
                                // payment is sent.
                                if (balance > Double.parseDouble(bondMoneyAmount)) {
                                    // An attestation type of "1" goes through PayPopup first, and
                                    // any other value submits the payment at once.
                                    if ("1".equals(flag)) {
                                        payPopup = new PayPopup(CautionMoneyActivity.this, payPopupClickListener, 3, bondMoneyAmount);
                                        payPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
                                    } else {
                                        submitBondPayment();
                                    }
                                } else {
                                    confirmPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
                                }
                            } else {
                                confirmPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            CustomProgress.dialog.hide();
                        }
                    });
        }
    }

    /**
     * All five clickable views share this handler and are told apart by view id.
     */
    @OnClick({R.id.title_back, R.id.rl_weixin, R.id.rl_alipay, R.id.rl_yue, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:  //返回
                finish();
                break;
            case R.id.rl_weixin:  //微信支付
                payType = 1;
                ivChoose1.setVisibility(View.VISIBLE);
                ivChoose2.setVisibility(View.GONE);
                ivChoose3.setVisibility(View.GONE);
                break;
            case R.id.rl_alipay:  //支付宝支付
                payType = 2;
                ivChoose1.setVisibility(View.GONE);
                ivChoose2.setVisibility(View.VISIBLE);
                ivChoose3.setVisibility(View.GONE);
                break;
            case R.id.rl_yue:
                payType = 3;
                ivChoose1.setVisibility(View.GONE);
                ivChoose2.setVisibility(View.GONE);
                ivChoose3.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_next:  //支付
                // The choice was made earlier through the option rows. Without one, payType is
                // still 0 and falls to the default toast.
                switch (payType) {
                    case 1:
                        payByWechat();
                        break;
                    case 2:
                        payByAlipay();
                        break;
                    case 3:
                        payByBalance();
                        break;
                    default:
                        ToastUtil.showShortCenter(this, getString(R.string.please_choose_pay_type));
                        break;
                }
                break;
        }
    }

    private void payByWechat() {
        if (null == payController)
            payController = new WXPayController(this);
        // The amount sent here is the displayed, formatted text of bondMoney, not the raw
        // bondMoneyAmount extra.
        payController.getPayInfo(bondMoney.getText().toString(), orderChildNo, "2", null, null);
    }

    private void payByAlipay() {

    }

    private void payByBalance() {
        // The attestation type comes from shared preferences, and an empty string there counts as
        // "not 1".
        String flag = (String) SPUtils.get(this, "attestation_type", "");
        // With no cached user, the balance is fetched first. Because submitBondPayment clears the
        // cache on success, a later balance payment always goes through loadBalance again.
        if (null == BaseApplication.getInstance().getUserInfo()) {
            loadBalance(flag);
        } else {
            if (!TextUtils.isEmpty(BaseApplication.getInstance().getUserInfo().getBalance())) {
                // For example, a cached balance of "120.00" and a bond of "100" gives 120 > 100.
                // The user then sees PayPopup when the flag is "1", and the payment is sent
                // directly otherwise.
                balance = Double.valueOf(BaseApplication.getInstance().getUserInfo().getBalance());
                if (balance > Double.parseDouble(bondMoneyAmount)) {
                    if ("1".equals(flag)) {
                        payPopup = new PayPopup(this, payPopupClickListener, 3, bondMoneyAmount);
                        payPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
                    } else {
                        submitBondPayment();
                    }
                } else {
                    confirmPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
                }
            } else {
                confirmPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
            }
        }
    }

    /**
     * The only handled tap is paypop_iv, which just dismisses the popup. Taps on other ids do
     * nothing.
     */
    private View.OnClickListener payPopupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.paypop_iv:
                    payPopup.dismiss();
                    break;
            }
        }
    };

    /**
     * This sends the order number, bond amount and stored user id to the wallet bond endpoint. On
     * success it drops the cached user so the balance is reloaded next time. It then opens
     * GetOrderSucessActivity with is_bond and the amount, and finishes this screen.
     */
    private void submitBondPayment() {
        String userId = (String) SPUtils.get(this, "user_id", "");
        CustomProgress.show(this, getString(R.string.data_loading), true);
        disposable = RxService.createApi(PayApi.class).walletPayBond(new WalletPayBondParamas(orderChildNo, bondMoneyAmount, userId)).compose(RxHelper.handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) {
                        CustomProgress.dialog.hide();
                        BaseApplication.getInstance().setUserInfo(null);
                        Intent intent = new Intent(CautionMoneyActivity.this, GetOrderSucessActivity.class);
                        intent.putExtra("is_bond", true);
                        intent.putExtra("bond_money", bondMoneyAmount);
                        CautionMoneyActivity.this.startActivity(intent);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        // Only an ApiException produces a toast, showing its code. Other errors
                        // just hide the progress dialog.
                        if (throwable instanceof ApiException) {
                            ToastUtil.showShortCenter(CautionMoneyActivity.this, ((ApiException) throwable).getCode());
                        }
                    }
                });
    }

    /**
     * The payment is sent only after the server accepts the password. An ApiException shows the
     * pay-password error toast, other failures do nothing, and no progress dialog is shown during
     * this request.
     */
    public void verifyPayPassword(String pwd) {
        final String userId = (String) SPUtils.get(CautionMoneyActivity.this, "user_id", "");
        disposable = RxService.createApi(PayApi.class).verifyPayPwd(new VerifyPwdParamas(userId, pwd)).compose(RxHelper.handleResult2()).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) {
                submitBondPayment();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if (throwable instanceof ApiException) {
                    ToastUtil.showShortCenter(CautionMoneyActivity.this, getString(R.string.pay_pwd_error));
                }
            }
        });
    }

    /**
     * Dismissing on button_confirm is all this does. The user stays on the screen to pick another
     * way to pay.
     */
    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_confirm:
                    confirmPopup.dismiss();
                    break;
            }
        }
    };

    /**
     * Any Marker2 posted while this activity is registered moves the user to
     * ImmediatelyRobOrderActivity and closes this screen.
     */
    @Subscribe
    public void event(Marker2 event) {
        startActivity(new Intent(this, ImmediatelyRobOrderActivity.class));
        finish();
    }


}
