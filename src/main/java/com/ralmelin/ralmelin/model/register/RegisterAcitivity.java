/*
 * First step of registration: the user enters a phone number, accepts the terms, and is sent on to
 * SMS verification. Tapping next checks three things: the agreement flag, that the field is not
 * empty, and the cellphone format of the number with spaces removed. checkPhoneRegistered then
 * asks the backend about the number, and its success chains into sendSmsCode. When that succeeds,
 * VerificationSMSActivity opens with verify_type "2" and the phone. Failures appear in
 * ConfirmPopup dialogs, and two statuses offer a jump to login. The back key and the title back
 * button both show an exit confirmation that leads to LoginActivity.
 */
package com.ralmelin.ralmelin.model.register;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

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
import com.ralmelin.ralmelin.binding.AgreementBinding;
import com.ralmelin.ralmelin.popup.CommunalPopupWindow;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.https.api.LoginApi2;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.https.model.request.SMSInterface;
import com.ralmelin.ralmelin.model.common.WebViewActivity;
import com.ralmelin.ralmelin.model.login.LoginActivity;
import com.ralmelin.ralmelin.model.login.VerificationSMSActivity;
import com.ralmelin.ralmelin.service.PhoneInputHelper;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.NumberUtils;
import com.ralmelin.ralmelin.utils.TextUtil;

public class RegisterAcitivity extends BaseActivity implements View.OnClickListener {

    /**
     * True only when the last text change inserted exactly one character; afterTextChanged
     * reformats only then, so deletions and multi-character changes are left as they are.
     */
    private boolean phoneInputActive;
    /**
     * 1 means the terms are accepted (icon_pre) and 0 means they are not; it starts at 1, so the
     * box begins checked.
     */
    private int agreementChecked = 1;
    /**
     * A separate inflation of the same layout, used only as the anchor view for showAtLocation on
     * every popup.
     */
    private View rootView;
    private CommunalPopupWindow exitDialog;
    private ConfirmPopup errorDialog;
    private ConfirmPopup loginPromptDialog;

    /**
     * Holds only the checkPhone request so that onDestroy can dispose it.
     */
    private Disposable subscription;
    private AgreementBinding binding;

    private void checkPhoneRegistered(final String phone) {
        // The progress dialog stays up across both requests: success here does not hide it, and
        // sendSmsCode hides it when its own request finishes.
        CustomProgress.show(this, "数据请求中...", true, null, R.mipmap.icon_complete);

        subscription = RxService.createApi(LoginApi2.class).checkPhone(new PhoneParamas(phone))
                .compose(RxHelper.handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) {
                        // A success result means the number may register, so the SMS code is
                        // requested next for the same stripped phone.
                        sendSmsCode(phone);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        if (throwable instanceof ApiException) {
                            int status = ((ApiException) throwable).getStatus();
                            String message = ((ApiException) throwable).getCode();
                            // Statuses 200103 and 200101 get a dialog with a go-to-login action;
                            // every other ApiException shows its message in a dismiss-only dialog.
                            if (status == 200103 || status == 200101) {
                                loginPromptDialog = new ConfirmPopup(getString(R.string.notice), message, RegisterAcitivity.this, getString(R.string.go_login), getString(R.string.cancel), 1);
                                loginPromptDialog.setCallback(new ConfirmPopup.ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        Intent intent = new Intent(RegisterAcitivity.this, LoginActivity.class);
                                        // Passes the field's current text, spaces included, rather
                                        // than the stripped phone that was sent to the backend.
                                        intent.putExtra("user_phone", binding.etPhone.getText().toString());
                                        startActivity(intent);
                                        finish();
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                                loginPromptDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                            } else {
                                errorDialog = new ConfirmPopup("提示", message, RegisterAcitivity.this, dismissDialogListener, null, null, 0);
                                errorDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                            }
                        }
                    }
                });
    }

    /**
     * Requests an SMS code with type "2", the same value passed on as the verify_type extra to the
     * verification screen.
     */
    private void sendSmsCode(final String phone) {
        RxService.createApi(LoginApi2.class).getSmsCode(new SMSInterface(phone, "2"))
                .compose(RxHelper.handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) {
                        CustomProgress.dialog.hide();
                        Intent intent = new Intent(RegisterAcitivity.this, VerificationSMSActivity.class);
                        intent.putExtra("verify_type", "2");
                        intent.putExtra("user_phone", phone);
                        startActivity(intent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        if (throwable instanceof ApiException) {
                            int status = ((ApiException) throwable).getStatus();
                            String message = ((ApiException) throwable).getCode();
                            // Status 110000 gets an alarm-titled popup (style 2) with an empty
                            // callback; any other status gets a dismiss-only popup. Both are
                            // stored in errorDialog and shown by the shared call below.
                            if (status != 110000) {
                                errorDialog = new ConfirmPopup("提示", message, RegisterAcitivity.this, dismissDialogListener, null, null, 0);
                            } else {
                                errorDialog = new ConfirmPopup(getString(R.string.alarm), message, RegisterAcitivity.this, null, null, 2);
                                errorDialog.setCallback(new ConfirmPopup.ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }
                            errorDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                        }
                    }
                });
    }

    /**
     * Exit popup handler: cancel only closes the popup, while confirm closes it, opens
     * LoginActivity and finishes this screen.
     */
    private View.OnClickListener exitDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.button_cancel:
                    exitDialog.dismiss();
                    break;
                case R.id.button_confirm:
                    exitDialog.dismiss();
                    Intent intent = new Intent(RegisterAcitivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };

    /**
     * Shared by every dismiss-only error popup; it closes whichever ConfirmPopup errorDialog
     * refers to at the moment of the click.
     */
    private View.OnClickListener dismissDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.button_cancel:
                case R.id.button_confirm:
                    errorDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Must run after onCreate has set binding, because every step here reads from it.
     */
    public void initWindow() {
        binding.titleText.setText("注册");
        binding.stipulateIcon.setImageResource(R.mipmap.icon_pre);
        // Ties the next button and the clear icon to the contents of the phone field.
        PhoneInputHelper.bindMobileWatcher(binding.nextText, binding.clearIcon, binding.etPhone);
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_register_new, null);
        exitDialog = new CommunalPopupWindow(this, exitDialogListener, 32);
        String phone = getIntent().getStringExtra("user_phone");
        if (!TextUtils.isEmpty(phone)) {
            // A phone passed in as user_phone has its spaces removed and is then reformatted by
            // addPhoneSpace before it is shown.
            binding.etPhone.setText(TextUtil.addPhoneSpace(phone.replace(" ", "")));
        }
        // 输入手机号时自动插入空格
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted: typing one digit gives 1, while
                // deleting gives 0.
                if (count == 1) {
                    phoneInputActive = true;
                } else {
                    phoneInputActive = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (phoneInputActive && binding.etPhone != null) {
                    PhoneInputHelper.insertPhoneSpace(s.toString(), binding.etPhone);
                }
            }
        });

        binding.titleBackLayout.setOnClickListener(this);
        binding.titleBackLayout.setOnClickListener(this);
        binding.nextText.setOnClickListener(this);
        binding.stipulateLayout.setOnClickListener(this);
        binding.stipulateText.setOnClickListener(this);
        binding.clearIcon.setOnClickListener(this);
        binding.stipulateIcon.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; only the exit popup's confirm leaves, and it goes
        // to login.
        exitDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                binding.etPhone.setText("");
                binding.clearIcon.setVisibility(View.INVISIBLE);
                binding.etPhone.requestFocus();
                break;
            // The icon and its row (rl_3) toggle the same flag and icon in the same way.
            case R.id.iv_stipulate:
                if (agreementChecked == 0) {
                    binding.stipulateIcon.setImageResource(R.mipmap.icon_pre);
                    agreementChecked = 1;
                } else if (agreementChecked == 1) {
                    binding.stipulateIcon.setImageResource(R.mipmap.icon);
                    agreementChecked = 0;
                }
                break;
            case R.id.rl_3:
                if (agreementChecked == 0) {
                    binding.stipulateIcon.setImageResource(R.mipmap.icon_pre);
                    agreementChecked = 1;
                } else if (agreementChecked == 1) {
                    binding.stipulateIcon.setImageResource(R.mipmap.icon);
                    agreementChecked = 0;
                }
                break;
            case R.id.title_back:
                exitDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_next:
                // Checks run in order (agreement, then empty input, then format), and each failure
                // shows its own dismiss-only popup. Spaces are removed before the format check and
                // before the backend call, so an entry like "xxx xxxx xxxx" is checked and sent as
                // 11 digits.
                if (agreementChecked == 1) {
                    String phone = binding.etPhone.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        errorDialog = new ConfirmPopup("提示", "账号不能为空", RegisterAcitivity.this, dismissDialogListener, null, null, 0);
                        errorDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                        return;
                    }
                    if (NumberUtils.checkCellphone(phone.replace(" ", ""))) {
                        checkPhoneRegistered(phone.replace(" ", ""));
                    } else {
                        errorDialog = new ConfirmPopup("提示", "请输入正确手机号", RegisterAcitivity.this, dismissDialogListener, null, null, 0);
                        errorDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    }
                } else {
                    errorDialog = new ConfirmPopup("提示", "请阅读使用协议及隐私条款，并同意！", RegisterAcitivity.this, dismissDialogListener, null, null, 0);
                    errorDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                }

                break;

            case R.id.tv_stipulate:
                // Opens the usage and privacy terms in WebViewActivity, passing the page title and
                // address as extras.
                Intent intent = new Intent(RegisterAcitivity.this, WebViewActivity.class);
                intent.putExtra("title", "使用协议及隐私条款");
                intent.putExtra("url", "http://www.logistics.example/app/register/use.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated without a parent and then set as the content view; initWindow
        // depends on it being set first.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_register_new, null, false);
        setContentView(binding.getRoot());
        initWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the checkPhone subscription so its callbacks don't run against a destroyed
        // screen.
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
