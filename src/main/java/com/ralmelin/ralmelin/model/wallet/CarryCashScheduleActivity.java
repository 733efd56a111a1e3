/*
 * Shows withdrawal progress: the receiving account number and the amount, both using the
 * "verify_type" and "cashout_amout" extras that CarryCashNewActivity sets. onCreate reads these
 * extras before loadUser, because showScheduleInfo uses them when it fills the views. The user
 * comes from BaseApplication's cache or is fetched by the phone stored in SPUtils. tv_next opens
 * WallteNewActivity.
 */
package com.ralmelin.ralmelin.model.wallet;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ralmelin.ralmelin.entity.UserInfo;
import com.ralmelin.ralmelin.https.api.UserApi;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.utils.SPUtils;

public class CarryCashScheduleActivity extends BaseActivity{

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.iv_status1)
    ImageView ivStatus1;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.bank_account_type)
    TextView bankAccountType;
    /**
     * Disposed in onDestroy so a late response does not write into the views after the activity is
     * destroyed.
     */
    private Disposable userRequest;
    private UserInfo user;
    private String verifyType;
    /**
     * Amount text exactly as it was typed on the withdrawal screen; it is shown unchanged, with no
     * money formatting.
     */
    private String cashAmount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carry);
        ButterKnife.bind(this);
        titleContext.setText(R.string.cashout_progress);
        // The extras must be read before loadUser, because a cached user makes showScheduleInfo
        // run at once.
        verifyType = getIntent().getStringExtra("verify_type");
        cashAmount = getIntent().getStringExtra("cashout_amout");
        loadUser();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userRequest != null) {
            userRequest.dispose();
        }
    }

    private void loadUser() {
        user = BaseApplication.getInstance().getUserInfo();
        // CarryCashNewActivity clears the cached user before opening this screen after a
        // successful withdrawal, so in that case this branch runs and the user is fetched by
        // phone.
        if (user == null) {
            String phone = (String) SPUtils.get(this, "key_phone", "");
            // With no stored phone nothing is requested, and the account number and amount views
            // are left as the layout sets them.
            if (!TextUtils.isEmpty(phone)) {
                userRequest = RxService.createApi(UserApi.class).findUser(new PhoneParamas(phone))
                        .compose(RxHelper.<UserInfo>handleResult())
                        .subscribe(new Consumer<UserInfo>() {
                            @Override
                            public void accept(UserInfo user) throws Exception {
                                // The fetched user is passed straight to showScheduleInfo and is
                                // not stored in the user field.
                                showScheduleInfo(user);
                            }
                        }, new Consumer<Throwable>() {
                            // A failed lookup is ignored: no toast, and the views stay unfilled.
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
            }
        } else {
            showScheduleInfo(user);
        }
    }

    private void showScheduleInfo(UserInfo user) {
        // "2" shows the enterprise-account label and the company bank account number; any other
        // value, including a missing extra, shows the user's bank card number.
        if ("2".equals(verifyType)) {
            bankAccountType.setText(this.getString(R.string.account_of_enterprise));
            tvNumber.setText(user.getCompanyAccountbankAccount());
        } else {
            tvNumber.setText(user.getBankcardNo());
        }
        tvMoney.setText(cashAmount);
    }

    @OnClick({R.id.title_back, R.id.tv_next})
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_next:
                // Opens WallteNewActivity without finishing this activity, so it stays on the back
                // stack.
                startActivity(new Intent(this,WallteNewActivity.class));
                break;
        }
    }
}
