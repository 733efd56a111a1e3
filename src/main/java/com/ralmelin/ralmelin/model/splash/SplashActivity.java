/*
 * Decides where the app starts. A first launch goes to the welcome pages; otherwise the saved
 * phone and password are checked with the server and used to log in before the home screen opens.
 * onCreate reads the first-launch flag, initWindow reads the saved credentials, checkAccount
 * validates the phone and picks a login type, and login stores the returned token. Every failure
 * or skipped step ends in gotoHomeDelayed, which opens home after one second with is_login false.
 * Both requests write their Disposable to one field, so onDestroy disposes whichever was started
 * last.
 */
package com.ralmelin.ralmelin.model.splash;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.https.api.LoginApi;
import com.ralmelin.ralmelin.https.api.LoginApi2;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.LoginParams;
import com.ralmelin.ralmelin.https.model.request.LoginRespose;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.model.home.HomeActivity;
import com.ralmelin.ralmelin.utils.SPUtils;

/**
 * ================================================
 * 开屏页
 * ================================================
 */
public class SplashActivity extends BaseActivity {

    /**
     * Holds the running request. login overwrites the checkAccount value, but only from inside a
     * checkAccount callback, after that request has already finished.
     */
    private Disposable subscription;

    private void checkAccount(final String phone, final String password) {
        subscription = RxService.createApi(LoginApi2.class)
                .validatePhoneLogin(new PhoneParamas(phone))
                .compose(RxHelper.<BaseResult>handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult value) {
                        // A successful phone validation leads to a normal login, with temp false
                        // so the login type is "1".
                        login(phone, password, false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Only an ApiException with status 100003 still leads to a login, with
                        // temp true so the type is "3". Any other error, including network
                        // failures, skips login entirely.
                        if (throwable instanceof ApiException && ((ApiException) throwable).getStatus() == 100003) {
                            login(phone, password, true);
                        } else {
                            gotoHomeDelayed();
                        }
                    }
                });
    }

    private void login(String phone, String password, boolean temp) {
        // For example, login(phone, pwd, true) sends type "3" and login(phone, pwd, false) sends
        // "1"; no other value is produced.
        String loginType = temp ? "3" : "1";
        subscription = RxService.createApi(LoginApi.class)
                .login(new LoginParams(phone, loginType, password))
                .compose(RxHelper.<LoginRespose>handleResult())
                .subscribe(new Consumer<LoginRespose>() {
                    @Override
                    public void accept(LoginRespose value) {
                        // The token becomes a header for later RxService calls and is also saved
                        // in preferences under "token".
                        RxService.addHeader("token", value.getToken());
                        SPUtils.put(SplashActivity.this, "token", value.getToken());
                        // This is the only path that records is_login as true; every fallback path
                        // writes false.
                        SPUtils.put(SplashActivity.this, "is_login",true);
                        startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        gotoHomeDelayed();
                    }
                });
    }

    private void initWindow() {
        // Both values default to the empty string, so an entry that was never saved counts as
        // missing.
        String password = (String) SPUtils.get(this, "key_password", "");
        String phone = (String) SPUtils.get(this, "key_phone", "");
        // Both the password and the phone must be non-empty before any network call is made.
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(phone)) {
            checkAccount(phone, password);
        } else {
            gotoHomeDelayed();
        }
    }

    /**
     * Shared fallback after 1000 ms: it opens HomeActivity, records is_login false and closes the
     * splash.
     */
    private void gotoHomeDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                SPUtils.put(SplashActivity.this, "is_login", false);
                finish();
            }
        }, 1 * 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is not the root of its task, it finishes at once and skips the welcome
        // and login logic.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        // first_login defaults to true on a fresh install. It is set to false before
        // WelcomeActivity starts, so the welcome pages appear only once.
        boolean first = (boolean) SPUtils.get(this, "first_login", true);
        if (first) {
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, WelcomeActivity.class);
            SPUtils.put(this, "first_login", false);
            startActivity(intent);
            finish();
        } else {
            setContentView(R.layout.splash_layout);
            initWindow();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is still null when the first-launch branch ran or no credentials were saved,
        // so nothing is disposed in those cases.
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
