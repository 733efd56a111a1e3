/*
 * Withdrawal screen that loads the user's balance, checks the entered amount against it and then
 * starts one of two confirmation paths. The user comes from BaseApplication's cache or, if none is
 * cached, is fetched by the phone stored in SPUtils, and showBalance fills balance. When
 * verify_type is "2", tv_next opens a ConfirmPopup whose confirm button calls applyCash("2").
 * Otherwise it opens a PayPopup, and startPasswordVerify leads through verifyPayPassword to
 * applyCash("1"). A successful application clears the cached user and opens
 * CarryCashScheduleActivity with the type and amount. Both submit calls store their request in
 * cashRequest, and onDestroy disposes it together with userRequest.
 */
package com.ralmelin.ralmelin.model.wallet;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.base.BaseApplication;
import com.ralmelin.ralmelin.entity.UserInfo;
import com.ralmelin.ralmelin.https.api.BankCardApi;
import com.ralmelin.ralmelin.https.api.PayApi;
import com.ralmelin.ralmelin.https.api.UserApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.ApplyCashParamas;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.https.model.request.VerifyPwdParamas;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.popup.PayPopup;
import com.ralmelin.ralmelin.service.InputButtonHelper;
import com.ralmelin.ralmelin.utils.CommonUtils;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

public class CarryCashNewActivity extends BaseActivity{

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.carrycash_tv)
    TextView carrycashTv;
    @BindView(R.id.carrycash_et)
    EditText carrycashEt;
    @BindView(R.id.carrycash_balance_tv)
    TextView carrycashBalanceTv;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Raw balance string from UserInfo; it stays null until a user has been loaded, which tv_next
     * checks before parsing.
     */
    private String balance;
    private PayPopup bankPopup;
    private Disposable userRequest;
    private Disposable cashRequest;
    private ConfirmPopup confirmPopup;
    private UserInfo user;
    /**
     * Comes from the launching intent's "verify_type" extra and picks between the ConfirmPopup
     * path ("2") and the PayPopup path (any other value).
     */
    private String verifyType;
    /**
     * A separately inflated view of this screen's layout, passed as the parent view to both
     * popups' showAtLocation.
     */
    private View popupAnchor;
    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cancel and confirm both fall through to dismiss the popup, and confirm submits
            // first. Any other id returns without dismissing.
            switch (v.getId()) {
                case R.id.button_cancel:
                    break;
                case R.id.button_confirm:
                    applyCash("2");
                    break;
                default:
                    return;
            }
            confirmPopup.dismiss();
        }
    };

    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the paypop_iv view closes the pay popup; other clicks are ignored here.
            switch (v.getId()) {
                case R.id.paypop_iv:
                    bankPopup.dismiss();
                    break;
                default:
                    return;
            }
        }
    };

    private void verifyPayPassword(String pwd) {
        String userId = (String) SPUtils.get(this,"user_id","");
        CustomProgress.show(this,getString(R.string.data_loading),true);
        // The result is stored in cashRequest, the same field applyCash uses, so onDestroy
        // disposes whichever of the two requests was made last.
        cashRequest = RxService.createApi(PayApi.class)
                .verifyBankCardPassword(new VerifyPwdParamas(userId,pwd))
                .compose(RxHelper.<BaseResult>handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        CustomProgress.dialog.hide();
                        // applyCash is reached only after the server accepts the password, and
                        // this path always sends type "1".
                        applyCash("1");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CustomProgress.dialog.hide();
                        if (throwable instanceof ApiException) {
                            // Any ApiException is reported as a wrong pay password, without the
                            // server's code; other errors only close the dialog.
                            ToastUtil.showShortCenter(CarryCashNewActivity.this, getString(R.string.pay_pwd_error));
                        }
                    }
                });
    }

    private void applyCash(final String type) {
        // Without a loaded user there is no carowner id to send, so the call silently does
        // nothing.
        if (user != null) {
            CustomProgress.show(this, "数据请求中...", true);
            // The amount is read from the input at submit time and read again on success for the
            // intent extra, so both use the text present when each step runs.
            cashRequest = RxService.createApi(BankCardApi.class).applyCash(new ApplyCashParamas(user.getCarownerId(), carrycashEt.getText().toString()))
                    .compose(RxHelper.<BaseResult>handleResult2())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult baseResult) throws Exception {
                            CustomProgress.dialog.hide();
                            // Clearing the cached user makes the next loadUser, here or in
                            // CarryCashScheduleActivity, fetch the user again by phone instead of
                            // reusing the balance from before the withdrawal.
                            BaseApplication.getInstance().setUserInfo(null);
                            Intent intent = new Intent(CarryCashNewActivity.this, CarryCashScheduleActivity.class);
                            // Passes along the path taken ("1" after the password check, "2" after
                            // the confirm popup) so the schedule screen can choose which account
                            // to show.
                            intent.putExtra("verify_type", type);
                            intent.putExtra("cashout_amout", carrycashEt.getText().toString());
                            startActivity(intent);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            CustomProgress.dialog.hide();
                            if (throwable instanceof ApiException) {
                                ApiException exception = (ApiException) throwable;
                                ToastUtil.showShortCenter(CarryCashNewActivity.this, exception.getCode());
                            }
                        }
                    });
        }
    }

    private void showBalance(UserInfo user) {
        // The balance field is set only here, and later both tv_all and the amount checks read it.
        balance = user.getBalance();
        carrycashBalanceTv.setText(CommonUtils.formatMoney(balance));
    }

    private void loadUser() {
        // The application-wide cached user is used first, so no request is made when one is
        // already cached.
        user = BaseApplication.getInstance().getUserInfo();
        if (user == null) {
            String phone = (String) SPUtils.get(this, "key_phone","");
            // With no stored phone nothing is requested, and balance stays null, so tv_next shows
            // the balance-failure toast.
            if (!TextUtils.isEmpty(phone)) {
                userRequest = RxService.createApi(UserApi.class).findUser(new PhoneParamas(phone))
                        .compose(RxHelper.<UserInfo>handleResult())
                        .subscribe(new Consumer<UserInfo>() {
                            @Override
                            public void accept(UserInfo user) throws Exception {
                                // The fetched user is stored because applyCash and the popups in
                                // onMyClick read this field.
                                CarryCashNewActivity.this.user = user;
                                showBalance(user);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showShortCenter(CarryCashNewActivity.this, "获取余额失败");
                            }
                        });
            }
        } else {
            showBalance(user);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carrycashnew);
        ButterKnife.bind(this);
        initWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cashRequest != null) {
            cashRequest.dispose();
        }
        if (userRequest != null) {
            userRequest.dispose();
        }
    }

    public void initWindow() {
        // The user is loaded first, and the asynchronous fetch may complete after the rest of
        // initWindow has run.
        loadUser();
        titleContext.setText("提现");
        verifyType = getIntent().getStringExtra("verify_type");
        InputButtonHelper.bindButtonEnableWatcher(tvNext,carrycashEt);
        popupAnchor = LayoutInflater.from(this).inflate(R.layout.activity_carrycashnew, null);
    }

    /**
     * Public entry point into the password check, which is otherwise private.
     */
    public void startPasswordVerify(String pwd) {
        verifyPayPassword(pwd);
    }

    @OnClick({R.id.title_back, R.id.tv_all, R.id.tv_next})
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_all:
                // Fills the input with the raw balance string, so the greater-than-balance check
                // that follows compares equal values and passes.
                carrycashEt.setText(balance);
                break;
            case R.id.tv_next:
                if (TextUtils.isEmpty(balance)) {
                    ToastUtil.showShortCenter(CarryCashNewActivity.this, "获取余额失败");
                    return;
                }
                // Amounts are compared as doubles, so entering 150.5 with a balance of 100 shows
                // the over-balance toast and stops.
                if (Double.parseDouble(carrycashEt.getText().toString()) > Double.parseDouble(balance)) {
                    ToastUtil.showShortCenter(CarryCashNewActivity.this,"提现金额不能多于余额");
                    return;
                }
                // A zero amount falls to the else branch's toast; only a positive amount opens a
                // popup.
                if (Double.parseDouble(carrycashEt.getText().toString()) > 0) {
                    if ("2".equals(verifyType)) {
                        // The confirm popup's message is filled in with the user's company name.
                        confirmPopup = new ConfirmPopup("提示", getString(R.string.carry_cash_to_campany_accout, user.getCompanyName()), this, confirmClickListener, null, null, 0);
                        confirmPopup.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);
                    } else {
                        // The popup text is a card-type label (chosen by whether bankcardType is
                        // "1"), the last four digits of the card number, the account bank and the
                        // amount, for example "…1234/<bank>/50" for a card ending in 1234 and an
                        // amount of 50.
                        bankPopup = "1".equals(user.getBankcardType()) ? new PayPopup(this, popupClickListener, 7, "借记卡" + user.getBankcardNo().substring(user.getBankcardNo().length() - 4) + "/" + user.getBankcardAccountbank() + "/" + carrycashEt.getText().toString())
                                : new PayPopup(this, popupClickListener, 7, "储蓄卡" + user.getBankcardNo().substring(user.getBankcardNo().length() - 4) + "/" + user.getBankcardAccountbank() + "/" + carrycashEt.getText().toString());
                        bankPopup.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);
                    }
                } else {
                    ToastUtil.showShortCenter(CarryCashNewActivity.this,"提现金额不能为0");
                }
                break;
        }
    }
}
