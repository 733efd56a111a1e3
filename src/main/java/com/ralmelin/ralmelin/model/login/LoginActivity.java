/*
 * Login entry screen: the user types a mobile number, and tapping next runs two server checks in
 * sequence before moving on to password login. checkRegistered validates the number with
 * validateMobile and, on success, calls checkAccount. checkAccount calls validatePhoneLogin and
 * routes on the result: success or status 100003 opens PasswordLoginActivity, status 100100 offers
 * registration, and any other ApiException shows the server message in a ConfirmPopup. The
 * progress dialog shown at the start of checkRegistered stays up across both calls and is hidden
 * by whichever callback ends the chain. The disposable field holds the current request so that
 * onDestroy can dispose it.
 */
package com.ralmelin.ralmelin.model.login;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.binding.RegisterBinding;
import com.ralmelin.ralmelin.https.api.LoginApi2;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.model.register.RegisterAcitivity;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.service.PhoneInputHelper;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.NumberUtils;
import com.ralmelin.ralmelin.utils.PhoneUtils;
import com.ralmelin.ralmelin.utils.TextUtil;

/**
 * 登录入口
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Separate inflation of the layout, used only as the anchor for popup showAtLocation calls.
     */
    private View rootView;
    private ConfirmPopup promptDialog;
    private RegisterBinding binding;
    /**
     * Reassigned by each request, so once checkRegistered chains into checkAccount it refers to
     * the second subscription.
     */
    private Disposable disposable;
    /**
     * True only when the last edit inserted exactly one character; it gates the space reformatting
     * in afterTextChanged.
     */
    private boolean hasInput;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Needed because context may not be an Activity, and starting an activity from a
        // non-Activity context requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void checkRegistered(final String phone) {
        // replace is the number without spaces; both server calls and the screens opened
        // afterwards receive this form.
        final String replace = phone.replace(" ", "");
        CustomProgress.show(this, "数据请求中...", true, null, R.mipmap.icon_complete);
        disposable = RxService.createApi(LoginApi2.class).validateMobile(new PhoneParamas(replace))
                .compose(RxHelper.handleResult2()).subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) {
                        // The progress dialog is not hidden here; checkAccount hides it when its
                        // own call finishes.
                        checkAccount(replace);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The progress dialog is hidden for every error, but only an ApiException
                        // produces a popup; any other throwable ends with nothing shown.
                        CustomProgress.dialog.hide();
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            // Status 110000 shows a popup with the R.string.alarm title, type 2
                            // and dismissListener on its buttons; its callback methods are empty,
                            // so closing it relies on that listener.
                            if (apiException.getStatus() == 110000) {
                                promptDialog = new ConfirmPopup(getString(R.string.alarm)
                                        , apiException.getCode(), LoginActivity.this, dismissListener, null, null, 2);
                                promptDialog.setCallback(new ConfirmPopup.ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                            } else {
                                // Any other status shows the server message from getCode as a type
                                // 0 popup, which its callback closes from either button.
                                promptDialog = new ConfirmPopup("提示", apiException.getCode(), LoginActivity.this, null, null, 0);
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
                            // Both branches reach this call, so whichever popup was just built is
                            // the one shown.
                            promptDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);

                        }

                    }
                });
    }

    private void checkAccount(final String phone) {
        disposable = RxService.createApi(LoginApi2.class).validatePhoneLogin(new PhoneParamas(phone)).compose(RxHelper.handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult stringBaseResult) {
                        // On success the space-free number is passed on as the user_phone extra;
                        // this screen is not finished, so back returns here.
                        CustomProgress.dialog.hide();
                        Intent intent = new Intent(LoginActivity.this, PasswordLoginActivity.class);
                        intent.putExtra("user_phone", phone);
                        startActivity(intent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        if (throwable instanceof ApiException) {
                            ApiException runtimeException = (ApiException) throwable;
                            // 100100 offers registration: confirm opens RegisterAcitivity with the
                            // same number and finishes this screen, while cancel only closes the
                            // popup.
                            if (runtimeException.getStatus() == 100100) {
                                //点击提示，跳转到注册页面
                                promptDialog = new ConfirmPopup("提示", "该账户未注册", LoginActivity.this, "去注册", null, 1);
                                promptDialog.setCallback(new ConfirmPopup.ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent(LoginActivity.this, RegisterAcitivity.class);
                                        intent.putExtra("user_phone", phone);
                                        startActivity(intent);
                                        promptDialog.dismiss();
                                        finish();
                                    }

                                    @Override
                                    public void onCancel() {
                                        promptDialog.dismiss();
                                    }
                                });
                                promptDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                            } else if (runtimeException.getStatus() == 100003) {
                                CustomProgress.dialog.hide();
                                Intent intent = new Intent(LoginActivity.this, PasswordLoginActivity.class);
                                intent.putExtra("is_driver", true);
                                intent.putExtra("user_phone", phone);
                                startActivity(intent);
                            } else {
                                promptDialog = new ConfirmPopup("提示", runtimeException.getCode(), LoginActivity.this, null, null, 0);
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
                                promptDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                            }

                        }

                    }
                });
    }

    private void initWindow() {
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_login, null);
        PhoneUtils.showKeyBord(binding.etPhone, this);
        binding.registerText.setOnClickListener(this);
        binding.nextText.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        PhoneInputHelper.bindMobileWatcher(binding.nextText, binding.ivClear, binding.etPhone);
        binding.titleBackLayout.setOnClickListener(this);
        // A number handed in by the caller is shown formatted: any spaces are stripped first, then
        // addPhoneSpace inserts them again for display.
        String phone = getIntent().getStringExtra("user_phone");
        if (!TextUtils.isEmpty(phone)) {
            String showText = TextUtil.addPhoneSpace(phone.replace(" ", ""));
            binding.etPhone.setText(showText);
        }

        // The watcher is added after the prefill above, so that setText call does not trigger
        // reformatting.
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is how many characters the edit inserted: 1 for a typed digit, 0 for a
                // deletion, and the full length for a paste; only the first case reformats.
                if (count == 1) {
                    hasInput = true;
                } else {
                    hasInput = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (hasInput && binding.etPhone != null) {
                    PhoneInputHelper.insertPhoneSpace(s.toString(),binding.etPhone);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                binding.etPhone.setText("");
                binding.ivClear.setVisibility(View.INVISIBLE);
                binding.etPhone.requestFocus();
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_next:
                // Spaces are stripped here only for validation; checkRegistered receives the raw
                // field text and strips the spaces itself.
                String phone = binding.etPhone.getText().toString().trim().replace(" ", "").replace(" ", "");
                if (!NumberUtils.checkCellphone(phone)) {
                    promptDialog = new ConfirmPopup("提示", "请输入正确手机号", this, dismissListener, null, null, 0);
                    promptDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    // Returning here keeps the server check from starting on an invalid number.
                    return;
                }
                checkRegistered(binding.etPhone.getText().toString());
                break;
            case R.id.tv_register:
                Intent intent = new Intent(LoginActivity.this, RegisterAcitivity.class);
                startActivity(intent);
                // Login leaves the back stack once the register screen opens.
                finish();
                break;
        }
    }

    /**
     * Closes promptDialog from either button; the invalid-number prompt and the status 110000
     * popup both use it.
     */
    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_cancel:
                    promptDialog.dismiss();
                    break;
                case R.id.button_confirm:
                    promptDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is assigned before initWindow, which reads it throughout.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_login, null, false);
        setContentView(binding.getRoot());
        initWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the current subscription keeps its callbacks from touching views or starting
        // screens after the activity is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
