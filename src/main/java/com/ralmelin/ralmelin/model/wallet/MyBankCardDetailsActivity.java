/*
 * Shows the user's bound bank card (bank name, last four digits, logo) and lets the user start
 * rebinding it after confirming and verifying a pay password. onCreate binds views and calls
 * initWindow, which creates a detached copy of the layout that anchors both popups, and prepares
 * the pay popup. onResume calls loadUserInfo, which uses the application's cached UserInfo or
 * fetches it by the stored phone number, then fills the views through showUserInfo. The change
 * button opens a confirm popup whose confirm action shows the pay popup. confirmPayPassword checks
 * the password with the server, and on success opens NewBankCardActivity. onDestroy disposes both
 * network subscriptions.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.base.BaseApplication;
import com.ralmelin.ralmelin.popup.CommunalPopup;
import com.ralmelin.ralmelin.popup.PayPopup;
import com.ralmelin.ralmelin.entity.UserInfo;
import com.ralmelin.ralmelin.https.api.PayApi;
import com.ralmelin.ralmelin.https.api.UserApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.https.model.request.VerifyPwdParamas;
import com.ralmelin.ralmelin.model.wallet.bankcard.NewBankCardActivity;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;
import com.ralmelin.ralmelin.view.CircleImageView;

public class MyBankCardDetailsActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.bankcarddetails_iv)
    CircleImageView bankcarddetailsIv;
    @BindView(R.id.bankcarddetails_name_tv)
    TextView bankcarddetailsNameTv;
    @BindView(R.id.bankcarddetails_number_tv)
    TextView bankcarddetailsNumberTv;
    @BindView(R.id.bankcarddetails_limit_tv)
    TextView bankcarddetailsLimitTv;
    @BindView(R.id.bankcarddetails_limit_rl)
    RelativeLayout bankcarddetailsLimitRl;
    @BindView(R.id.bankcarddetails_single_tv1)
    TextView bankcarddetailsSingleTv1;
    @BindView(R.id.bankcarddetails_single_tv)
    TextView bankcarddetailsSingleTv;
    @BindView(R.id.bankcarddetails_daily_tv1)
    TextView bankcarddetailsDailyTv1;
    @BindView(R.id.bankcarddetails_daily_tv)
    TextView bankcarddetailsDailyTv;
    @BindView(R.id.bankcarddetails_single_ll)
    LinearLayout bankcarddetailsSingleLl;
    @BindView(R.id.bankcarddetails_bt)
    Button bankcarddetailsBt;
    @BindView(R.id.bankcarddetails_number_tv2)
    TextView bankcarddetailsNumberTv2;

    private CommunalPopup confirmDialog;
    private PayPopup bottomPopup;
    private View rootView;

    private String logoUrl;
    /**
     * Null until loadUserInfo finds or fetches it; the change button does nothing while it is
     * null.
     */
    private UserInfo userInfo;

    /**
     * Both subscriptions are disposed in onDestroy so their callbacks do not run against a
     * destroyed activity.
     */
    private Disposable userInfoSubscription;
    private Disposable verifySubscription;

    private void showUserInfo(UserInfo uinfo) {
        // Each part is set only when present, so missing data leaves the layout's existing text or
        // image in place.
        String number = uinfo.getBankcardNo();
        if (uinfo.getBankcardAccountbank() != null) {
            bankcarddetailsNameTv.setText(uinfo.getBankcardAccountbank());
        }
        if (!TextUtils.isEmpty(number)) {
            // Shows only the last four characters, e.g. "6222021234567890" gives "7890". The
            // number must have at least four characters, or substring throws
            // StringIndexOutOfBoundsException.
            bankcarddetailsNumberTv2.setText(number.substring(number.length() - 4));
        }

        if (!TextUtils.isEmpty(uinfo.getLogo())) {
            Glide.with(this).load(uinfo.getLogo()).into(bankcarddetailsIv);
        }

    }

    /**
     * Given to the pay popup; any click on it closes the popup.
     */
    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            v.getId();
            bottomPopup.dismiss();

        }

    };

    private void checkPayPassword(String pwd) {
        // The user id comes from SPUtils with "" as default, so a missing id is still sent as an
        // empty string.
        String user_id = (String) SPUtils.get(this, "user_id", "");
        verifySubscription = RxService.createApi(PayApi.class)
                .verifyBankCardPassword(new VerifyPwdParamas(user_id, pwd))
                .compose(RxHelper.handleResult2())
                .subscribe(new Consumer<BaseResult<String>>() {
                               @Override
                               public void accept(BaseResult<String> bankCardRequestBaseResult) throws Exception {
                                   //密码验证通过
                                   Intent intent = new Intent(MyBankCardDetailsActivity.this, NewBankCardActivity.class);
                                   // Passes tag "1" to NewBankCardActivity once the password check
                                   // succeeds.
                                   intent.putExtra("tag", "1");
                                   startActivity(intent);
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Only ApiException failures show the wrong password toast; any
                                   // other error, such as a network failure, is dropped silently.
                                   if (throwable instanceof ApiException) {
                                       ToastUtil.showShortCenter(MyBankCardDetailsActivity.this, getString(R.string.pay_pwd_error));
                                   }
                               }
                           }
                );

    }

    /**
     * Public entry point for a pay password entered by the user; it only delegates to
     * checkPayPassword.
     */
    public void confirmPayPassword(String pwd) {
        //验证支付密码
        checkPayPassword(pwd);
    }

    /**
     * Cancel and confirm both fall through to dismiss the confirm popup, and confirm first shows
     * the pay popup. Any other id returns early and leaves the popup open.
     */
    private View.OnClickListener confirmListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_cancel:
                    break;
                case R.id.button_confirm:
                    bottomPopup.showAtLocation(rootView,
                            Gravity.CENTER, 0, 0);
                    break;
                default:
                    return;
            }
            confirmDialog.dismiss();
        }
    };

    private void initWindow() {
        titleContext.setText("我的银行卡");
        // Inflated with a null parent, so rootView is a separate copy of the layout that is used
        // only as the anchor for showAtLocation.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_my_bank_card_details, null);
        bottomPopup = new PayPopup(this, dismissListener, 1, "");
        loadLogo();
    }

    private void loadLogo() {
        // Loads only when logoUrl is non-null and not blank after trimming.
        if (logoUrl != null && !logoUrl.trim().equals("")) {
            Glide.with(this).load(logoUrl).into(bankcarddetailsIv);
        }
    }

    private void loadUserInfo() {
        // The application cache is preferred; a network fetch happens only when it holds no user.
        userInfo = BaseApplication.getInstance().getUserInfo();

        if (userInfo == null) {
            String phoneNumber = (String) SPUtils.get(MyBankCardDetailsActivity.this, "key_phone", "");
            // With no stored phone number, nothing is fetched and the screen keeps its layout
            // defaults.
            if (!TextUtils.isEmpty(phoneNumber)) {
                userInfoSubscription = RxService.createApi(UserApi.class)
                        .findUser(new PhoneParamas(phoneNumber))
                        .compose(RxHelper.handleResult())
                        .subscribe(new Consumer<UserInfo>() {
                            @Override
                            public void accept(UserInfo userInfo) throws Exception {
                                // The fetched user is kept in this activity only and is not
                                // written back to the application cache.
                                MyBankCardDetailsActivity.this.userInfo = userInfo;
                                showUserInfo(userInfo);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showShortCenter(MyBankCardDetailsActivity.this, "获取用户信息失败");
                            }
                        });
            }
        } else {
            showUserInfo(userInfo);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card_details);
        ButterKnife.bind(this);
        initWindow();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != userInfoSubscription) {
            userInfoSubscription.dispose();
        }
        if (null != verifySubscription) {
            verifySubscription.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not once in onCreate, so the card shown is refreshed when the user
        // comes back, for example from NewBankCardActivity.
        loadUserInfo();
    }

    @OnClick({R.id.title_back, R.id.bankcarddetails_bt})
    public void setOnClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.bankcarddetails_bt:
                // Without a loaded user or card number, the click is ignored and no popup opens.
                if (userInfo == null || TextUtils.isEmpty(userInfo.getBankcardNo())) {
                    break;
                }

                String title = "更改绑定";
                // The question quotes the card's last four digits, e.g. "...7890" gives
                // "您确定要更改尾号为7890的银行卡?".
                String content = "您确定要更改尾号为"
                        + userInfo.getBankcardNo().substring(userInfo.getBankcardNo().length() - 4)
                        + "的银行卡?";
                String msg = "";

                // A new confirm popup is built on each click and replaces the previous reference
                // that confirmListener dismisses.
                confirmDialog = new CommunalPopup(this, confirmListener,
                        7, title, content, "", msg);
                confirmDialog.showAtLocation(rootView,
                        Gravity.CENTER, 0, 0);

                break;
        }
    }
}
