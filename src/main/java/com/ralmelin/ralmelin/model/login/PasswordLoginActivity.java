/*
 * Password login screen for a phone number passed in by the launching intent, with three ways
 * forward: password login, SMS code login, and a password reset that first needs a slide
 * verification. A password login checks the format, hashes the input with MD5Utils, posts it
 * through RxService with a user type picked by isDriver, and on success stores the token and
 * credentials in SPUtils and opens HomeActivity. Both SMS paths request a code through LoginApi2
 * and then open VerificationSMSActivity with a verify_type extra. SMS failures raise a
 * ConfirmPopup centred on popupAnchorView. The fields phone, disposable, forgetPopup and
 * promptDialog are shared between the click handler and these async callbacks.
 */
package com.ralmelin.ralmelin.model.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.binding.LoginBinding;
import com.ralmelin.ralmelin.https.api.LoginApi;
import com.ralmelin.ralmelin.https.api.LoginApi2;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.LoginParams;
import com.ralmelin.ralmelin.https.model.request.LoginRespose;
import com.ralmelin.ralmelin.https.model.request.SMSInterface;
import com.ralmelin.ralmelin.event.BooleanHolder;
import com.ralmelin.ralmelin.model.home.HomeActivity;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.popup.SlideVerifyPopup;
import com.ralmelin.ralmelin.service.PhoneInputHelper;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.MD5Utils;
import com.ralmelin.ralmelin.utils.NumberUtils;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import java.util.Calendar;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;

/**
 * Handles every click on the screen itself; initWindow registers this instance as the listener of
 * each clickable view.
 */
public class PasswordLoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the "is_driver" extra, false when absent; it picks the user type sent with the
     * password login.
     */
    private boolean isDriver;

    private LoginBinding binding;

    /**
     * phone is the raw "user_phone" extra used in requests; formattedPhone is the display form
     * from PhoneInputHelper, set only when phone is non-empty.
     */
    private String phone, formattedPhone;

    /**
     * Holds only the password login subscription, so onDestroy can dispose it.
     */
    private Disposable disposable;

    /**
     * True while the password is shown as plain text; the eye icon flips it and the input's
     * transformation method together.
     */
    private boolean showbool = false;

    private View loginView;

    private SlideVerifyPopup forgetPopup;

    private ConfirmPopup promptDialog;

    /**
     * Separately inflated copy of the screen layout, passed as the parent view to showAtLocation
     * for every popup here.
     */
    private View popupAnchorView;

    /**
     * Time in milliseconds of the last accepted login click; starts at 0, so the first click is
     * always recorded.
     */
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and then set as the content view, so the binding's fields refer
        // to the views actually on screen.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_password, null, false);
        setContentView(binding.getRoot());
        initWindow();
    }

    /**
     * Needs binding to be set first, so it runs only after setContentView in onCreate.
     */
    public void initWindow() {
        binding.titleText.setText("登录分通车主");
        binding.etPassword.requestFocus();
        PhoneInputHelper.bindPhoneWatcher(binding.loginText, binding.clearIcon, binding.etPassword);
        popupAnchorView = LayoutInflater.from(this).inflate(R.layout.activity_password, null);

        Intent intent = getIntent();
        // phone keeps whatever form the intent supplied; only the reset request sends it
        // unchanged, while sendLoginSms strips spaces first.
        phone = intent.getStringExtra("user_phone");
        isDriver = intent.getBooleanExtra("is_driver", false);
        if (!TextUtils.isEmpty(phone)) {
            formattedPhone = PhoneInputHelper.formatPhone(phone);
        }
        binding.phoneText.setText("手机号 +86  " + formattedPhone);

        loginView = LayoutInflater.from(this).inflate(R.layout.activity_login, null);
        binding.titleBackLayout.setOnClickListener(this);
        binding.showPasswordIcon.setOnClickListener(this);
        binding.clearIcon.setOnClickListener(this);
        binding.loginText.setOnClickListener(this);
        binding.smsLoginText.setOnClickListener(this);
        binding.forgetPasswordText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the bound views' layout ids, which is why each view's id must match one of
        // these cases.
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_showorhide:
                // Password transformation masks the text; HideReturnsTransformationMethod shows
                // it, and the icon follows the new state.
                if (showbool) {
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.showPasswordIcon.setImageResource(R.mipmap.eyehide);
                    showbool = false;
                } else {
                    showbool = true;
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.showPasswordIcon.setImageResource(R.mipmap.eyeshow);
                }
                break;
            case R.id.iv_clear:
                // Empties the password, hides the clear icon and puts focus back so the user can
                // type again at once.
                binding.etPassword.setText("");
                binding.clearIcon.setVisibility(View.INVISIBLE);
                binding.etPassword.requestFocus();
                break;
            case R.id.tv_login:
                // The stored time moves only when more than 2000 ms have passed: with 10000
                // stored, a click at 11500 leaves it and one at 12500 stores 12500.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > 2000) {
                    lastClickTime = currentTime;
                }
                // Accepts only trimmed text that passes NumberUtils.checkPSW and has at least 6
                // characters; "  abc12 " trims to 5 characters and gets the format toast.
                if (NumberUtils.checkPSW(binding.etPassword.getText().toString().trim()) && binding.etPassword.getText().toString().trim().length() >= 6) {
                    // The untrimmed text is hashed, and the hash is what the request sends and
                    // what is later saved under "key_password".
                    String password = MD5Utils.MD5(binding.etPassword.getText().toString(), "2");
                    loginWithPassword(password);
                } else {
                    ToastUtil.showShortCenter(this, "密码格式错误，请重新输入");
                }
                break;
            case R.id.tv_forgetpd:
                // A new popup is built on each click; once verification reports true, a 1000 ms
                // delay passes before the reset SMS is sent and the popup dismissed.
                forgetPopup = new SlideVerifyPopup(this, 1);
                forgetPopup.setCallback(new SlideVerifyPopup.SlideVerifyCallback() {
                    @Override
                    public void onVerified(BooleanHolder event) {
                        if (event.flag) {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    sendResetSms(phone);
                                    forgetPopup.dismiss();
                                }
                            }, 1000);
                        }
                    }
                });
                forgetPopup.showAtLocation(popupAnchorView, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_smslogin:
                sendLoginSms();
                break;
        }
    }

    /**
     * Shows a progress dialog, posts phone, user type and hashed password, and keeps the
     * subscription in disposable.
     */
    private void loginWithPassword(final String password) {
        hideKeyboard();
        CustomProgress.show(PasswordLoginActivity.this, "数据请求中...", true, null, R.mipmap.icon_complete);
        // "3" logs in as driver, "1" otherwise
        final String userType = isDriver ? "3" : "1";
        // RxHelper.handleResult is composed in so the first consumer receives a LoginRespose;
        // failures arrive in the second consumer.
        disposable = RxService.createApi(LoginApi.class).login(new LoginParams(phone, userType, password)).compose(RxHelper.<LoginRespose>handleResult()).subscribe(new Consumer<LoginRespose>() {
            @Override
            public void accept(LoginRespose respose) throws Exception {
                CustomProgress.dialog.hide();
                // The token is added as a header on RxService for later requests and also
                // persisted, together with the phone, the hash and the login flag.
                RxService.addHeader("token", respose.getToken());
                SPUtils.put(PasswordLoginActivity.this, "key_phone", phone);
                SPUtils.put(PasswordLoginActivity.this, "key_password", password);
                SPUtils.put(PasswordLoginActivity.this, "token", respose.getToken());
                SPUtils.put(PasswordLoginActivity.this, "is_login", true);
                // HomeActivity is started without finishing this screen.
                startActivity(new Intent(PasswordLoginActivity.this, HomeActivity.class));
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only ApiException failures hide the progress dialog and toast the exception's
                // getCode() text; other throwables get no message.
                if (throwable instanceof ApiException) {
                    CustomProgress.dialog.hide();
                    ToastUtil.showShortCenter(PasswordLoginActivity.this, ((ApiException) throwable).getCode());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending login callback from saving credentials or starting
        // HomeActivity after this screen is destroyed.
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * EventBus handler for BooleanHolder: on a true flag it waits 1000 ms, sends the reset SMS,
     * dismisses forgetPopup and opens VerificationSMSActivity with verify_type "3"; it relies on
     * forgetPopup already being built by the forget-password click.
     */
    @Subscribe
    public void onEvent(BooleanHolder event) {
        if (event.flag) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    sendResetSms(phone);
                    forgetPopup.dismiss();
                    Intent intent = new Intent(PasswordLoginActivity.this, VerificationSMSActivity.class);
                    intent.putExtra("verify_type", "3");
                    intent.putExtra("user_phone", phone);
                    startActivity(intent);
                }
            }, 1000);
        }
    }

    /**
     * Requests an SMS of type "3" for the given phone; on success it hides the progress dialog and
     * opens VerificationSMSActivity with verify_type "3" and the same phone.
     */
    private void sendResetSms(final String phone) {
        CustomProgress.show(PasswordLoginActivity.this, "数据请求中...", true, null, R.mipmap.icon_complete);
        // handleResult2 is used here instead of handleResult, so the success consumer receives a
        // BaseResult.
        RxService.createApi(LoginApi2.class).sendSms(new SMSInterface(phone, "3")).compose(RxHelper.<BaseResult>handleResult2()).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                CustomProgress.dialog.hide();
                Intent intent = new Intent(PasswordLoginActivity.this, VerificationSMSActivity.class);
                intent.putExtra("verify_type", "3");
                intent.putExtra("user_phone", phone);
                startActivity(intent);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                CustomProgress.dialog.hide();
                if (throwable instanceof ApiException) {
                    ApiException exception = (ApiException) throwable;
                    // Status 110000 builds a popup titled with R.string.alarm whose confirm opens
                    // LoginActivity and whose cancel does nothing; any other status builds a "提示"
                    // popup that just dismisses on either button.
                    if (exception.getStatus() == 110000) {
                        promptDialog = new ConfirmPopup(getString(R.string.alarm), exception.getCode(), PasswordLoginActivity.this, null, null, 2);
                        promptDialog.setCallback(new ConfirmPopup.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                startActivity(new Intent(PasswordLoginActivity.this, LoginActivity.class));
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        promptDialog = new ConfirmPopup("提示", exception.getCode(), PasswordLoginActivity.this, null, null, 0);
                        promptDialog.setCallback(new ConfirmPopup.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                promptDialog.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                promptDialog.dismiss();
                            }
                        });
                    }
                    // A single show call covers both branches, so a popup appears only for
                    // ApiException failures.
                    promptDialog.showAtLocation(popupAnchorView, Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    /**
     * Same request and error handling as sendResetSms, but with SMS type "1" and verify_type "1".
     */
    private void sendLoginSms() {
        CustomProgress.show(PasswordLoginActivity.this, "数据请求中...", true, null, R.mipmap.icon_complete);
        // Spaces are stripped before sending, so "12 34" goes out as "1234", and the stripped form
        // is also what VerificationSMSActivity receives.
        final String plainPhone = phone.replace(" ", "");
        RxService.createApi(LoginApi2.class).sendSms(new SMSInterface(plainPhone, "1")).compose(RxHelper.<BaseResult>handleResult2()).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                CustomProgress.dialog.hide();
                Intent intent = new Intent(PasswordLoginActivity.this, VerificationSMSActivity.class);
                intent.putExtra("verify_type", "1");
                intent.putExtra("user_phone", plainPhone);
                startActivity(intent);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                CustomProgress.dialog.hide();
                if (throwable instanceof ApiException) {
                    ApiException exception = (ApiException) throwable;
                    if (exception.getStatus() == 110000) {
                        promptDialog = new ConfirmPopup(getString(R.string.alarm), exception.getCode(), PasswordLoginActivity.this, null, null, 2);
                        promptDialog.setCallback(new ConfirmPopup.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                startActivity(new Intent(PasswordLoginActivity.this, LoginActivity.class));
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        promptDialog = new ConfirmPopup("提示", exception.getCode(), PasswordLoginActivity.this, null, null, 0);
                        promptDialog.setCallback(new ConfirmPopup.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                promptDialog.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                promptDialog.dismiss();
                            }
                        });
                    }
                    promptDialog.showAtLocation(popupAnchorView, Gravity.CENTER, 0, 0);
                }
            }
        });
    }
}
