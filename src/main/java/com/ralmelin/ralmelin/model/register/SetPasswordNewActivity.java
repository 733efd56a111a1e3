/*
 * Second step of password setup: the user re-types a password that must match the one passed in
 * the launching intent, and the screen then either registers the phone number or resets its
 * password. onCreate inflates the binding and calls initWindow, which reads the intent extras,
 * retitles the screen by verify type and wires the click handlers. onClick validates the entry and
 * hands it to register or resetPassword. Both hash the password with MD5Utils, send it through
 * RxService behind a progress dialog, and report the outcome through popups whose listeners are
 * the fields below.
 */
package com.ralmelin.ralmelin.model.register;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.binding.ActivitySetPasswordBinding2;
import com.ralmelin.ralmelin.https.api.ForgetPasswordApi;
import com.ralmelin.ralmelin.https.api.RegisterApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.ForgetPasswordParamas;
import com.ralmelin.ralmelin.https.model.request.RegisterParams;
import com.ralmelin.ralmelin.model.login.LoginActivity;
import com.ralmelin.ralmelin.popup.CommunalPopupWindow;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.service.PhoneInputHelper;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.MD5Utils;
import com.ralmelin.ralmelin.utils.NumberUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

/**
 * @Description: 设置密码 ^_^
 */
public class SetPasswordNewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in onCreate before initWindow runs; every view access in this class goes through it.
     */
    private ActivitySetPasswordBinding2 binding;
    /**
     * Password from the previous step (extra user_password); the save handler requires the trimmed
     * entry to equal it exactly.
     */
    private String originalPassword;
    /**
     * Starts false, so the first eye tap switches the field to plain text; it flips on each tap.
     */
    private boolean passwordVisible = false;    // 是否可见密码的标志信号量
    private String phoneNumber;                 // 手机号
    /**
     * Extra verify_type: "3" sends save to resetPassword and "2" to register; with any other value
     * save does nothing after validation passes.
     */
    private String verifyType;                  // 忘记密码的参数标识/忘记密码不为2
    /**
     * Used only as the anchor for showAtLocation calls of the exit, success and message popups;
     * anchorView plays the same role for the reset popup.
     */
    private View rootView;
    private CommunalPopupWindow loginPromptDialog;
    private CommunalPopupWindow resetDialog;            // 重置密码
    /**
     * Rebuilt on each failed request, so the listener and callbacks always dismiss the instance
     * that is currently showing.
     */
    private ConfirmPopup messagePopup;                  // 统一提示框
    private CommunalPopupWindow exitDialog;             // 退出提示
    /**
     * Set only by register; onDestroy disposes it so the registration callbacks do not run after
     * the activity is gone.
     */
    private Disposable disposable;
    private View anchorView;

    /**
     * Confirm closes the popup and finishes the activity; cancel only closes the popup and stays
     * on this screen.
     */
    private View.OnClickListener exitDialogListener = new View.OnClickListener() {  // 退出提示
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_confirm:
                    exitDialog.dismiss();
                    finish();
                    break;
                case R.id.button_cancel:
                    exitDialog.dismiss();
                    break;
            }
        }
    };
    /**
     * Confirm opens LoginActivity; both confirm and cancel reach the dismiss after the switch,
     * while any other view id returns and leaves the popup open.
     */
    private View.OnClickListener loginPromptListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_confirm:
                    startActivity(new Intent(SetPasswordNewActivity.this, LoginActivity.class));
                    loginPromptDialog.dismiss();
                    break;
                case R.id.button_cancel:
                    break;
                default:
                    return;
            }
            loginPromptDialog.dismiss();
        }
    };
    /**
     * Both buttons only dismiss; this listener is handed to the error popup built in register.
     */
    private View.OnClickListener messagePopupListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_confirm:
                case R.id.button_cancel:
                    messagePopup.dismiss();
                    break;
            }
        }
    };
    /**
     * Both buttons open LoginActivity; confirm keeps this activity on the stack, cancel also
     * finishes it.
     */
    private View.OnClickListener resetDialogListener = new View.OnClickListener() {         // 重置密码
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_confirm:
                    startActivity(new Intent(SetPasswordNewActivity.this, LoginActivity.class));
                    resetDialog.dismiss();
                    break;
                case R.id.button_cancel:
                    startActivity(new Intent(SetPasswordNewActivity.this, LoginActivity.class));
                    resetDialog.dismiss();
                    finish();
                    break;
            }
        }
    };

    // 用户注册
    private void register(String password) {
        // The progress dialog shown here is hidden by whichever consumer runs, before any popup
        // appears.
        CustomProgress.show(this, "注册中...", true, null, R.mipmap.icon_complete);
        // resetPassword hashes with the same call, so both flows send the password in the same
        // form.
        String encryptedPassword = MD5Utils.MD5(password, "2");
        // The result passes through RxHelper.handleResult2 before reaching the two consumers; the
        // subscription is kept so onDestroy can dispose it.
        disposable = RxService.createApi(RegisterApi.class).setPassword(new RegisterParams(phoneNumber, "1", encryptedPassword))
                .compose(RxHelper.handleResult2()).subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult obj) {
                        CustomProgress.dialog.hide();
                        // The success popup offers a single go-to-login button; confirming opens
                        // LoginActivity with user_phone so the number carries over, and this
                        // activity is not finished.
                        ConfirmPopup popup = new ConfirmPopup(null, "注册成功", SetPasswordNewActivity.this, "去登录", null, 0);
                        popup.setCallback(new ConfirmPopup.ConfirmCallback() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(SetPasswordNewActivity.this, LoginActivity.class);
                                intent.putExtra("user_phone", phoneNumber);
                                startActivity(intent);
                            }
                        });
                        popup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CustomProgress.dialog.hide();
                        // Only ApiException is reported, with its code text as the popup message;
                        // other errors just close the progress dialog.
                        if (throwable instanceof ApiException) {
                            messagePopup = new ConfirmPopup("提示", ((ApiException) throwable).getCode(), SetPasswordNewActivity.this, messagePopupListener, null, null, 0);
                            messagePopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);

                        }
                    }
                });
    }

    // 重置密码
    private void resetPassword(String password) {
        CustomProgress.show(this, "设置中...", true, null, R.mipmap.icon_complete);
        String encryptedPassword = MD5Utils.MD5(password, "2");
        RxService.createApi(ForgetPasswordApi.class).forgetPassword(new ForgetPasswordParamas(phoneNumber, encryptedPassword))
                .compose(RxHelper.handleResult2()).subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult obj) {
                        CustomProgress.dialog.hide();
                        // Success shows resetDialog, whose buttons both lead to LoginActivity.
                        resetDialog.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        // Errors that are not ApiException end here with only the progress dialog
                        // hidden.
                        if (!(throwable instanceof ApiException)) return;
                        messagePopup = new ConfirmPopup("提示", ((ApiException) throwable).getCode(), SetPasswordNewActivity.this, null, null, 0);
                        // Either button closes the popup, matching messagePopupListener used by
                        // register.
                        messagePopup.setCallback(new ConfirmPopup.ConfirmCallback() {
                            @Override
                            public void onCancel() {
                                messagePopup.dismiss();
                            }

                            @Override
                            public void onConfirm() {
                                messagePopup.dismiss();
                            }
                        });
                        messagePopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    }
                });
    }

    public void initWindow() {
        // A fresh inflation of the layout, separate from binding's root, kept only as a popup
        // anchor.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_setp_assword_two, null);
        resetDialog = new CommunalPopupWindow(this, resetDialogListener, 34);
        // The extras are read here because the save handler compares against originalPassword and
        // branches on verifyType.
        originalPassword = getIntent().getStringExtra("user_password");
        phoneNumber = getIntent().getStringExtra("user_phone");
        verifyType = getIntent().getStringExtra("verify_type");
        // Type "2" gets the registration title; "3" also relabels the save button; other values
        // keep the layout's texts.
        if (verifyType.equals("2")) {
            binding.tvTitle.setText("设置登陆密码");
        } else if (verifyType.equals("3")) {
            binding.tvTitle.setText("设置新密码");
            binding.tvSave.setText(getString(R.string.save_new_pwd));
        }
        // Focuses the password field so typing can start at once.
        binding.etPassword.requestFocus();
        PhoneInputHelper.bindPhoneWatcher(binding.tvSave, binding.ivClear1, binding.etPassword);
        anchorView = LayoutInflater.from(this).inflate(R.layout.activity_setp_assword_two, null);
        loginPromptDialog = new CommunalPopupWindow(this, loginPromptListener, 33);
        exitDialog = new CommunalPopupWindow(this, exitDialogListener, 32);
        // All four views share the activity's onClick, which switches on view id.
        binding.ivClear1.setOnClickListener(this);
        binding.titleBack.setOnClickListener(this);
        binding.ivShoworhide1.setOnClickListener(this);
        binding.tvSave.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never closes the screen directly; only the exit popup's
        // confirm does.
        exitDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:           // 返回键
                exitDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                break;
            case R.id.iv_clear1:            // 清空输入框
                // Clearing hides the clear icon and returns focus to the field for re-entry.
                binding.etPassword.setText("");
                binding.ivClear1.setVisibility(View.INVISIBLE);
                binding.etPassword.requestFocus();
                break;
            case R.id.tv_save:
                // Checks run in order: format via NumberUtils.checkPSW plus at least six
                // characters on the trimmed text, then equality with originalPassword. Example: "
                // abc12 " trims to "abc12", five characters, so the format toast shows whether or
                // not it matches.
                if (NumberUtils.checkPSW(binding.etPassword.getText().toString().trim()) && binding.etPassword.getText().toString().trim().length() >= 6) {
                    // The trimmed entry is compared with the untrimmed original, so an original
                    // with leading or trailing spaces can never match.
                    if (originalPassword.equals(binding.etPassword.getText().toString().trim())) {
                        if (verifyType != null && verifyType.equals("3")) {
                            /** 重置*/
                            resetPassword(binding.etPassword.getText().toString().trim());
                        } else if (verifyType != null && verifyType.equals("2")) {
                            /** 注册*/
                            register(binding.etPassword.getText().toString().trim());
                        }
                    } else {
                        ToastUtil.showShortCenter(getApplicationContext(), "两次密码输入不一致，请确认后输入");
                    }
                } else {
                    ToastUtil.showShortCenter(getApplicationContext(), "密码格式错误，请重新输入");
                }
                break;
            // HideReturnsTransformationMethod shows the text in plain form,
            // PasswordTransformationMethod masks it; the icon changes to match.
            case R.id.iv_showorhide1:       // 显示或者隐藏密码明文
                if (passwordVisible) {
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.ivShoworhide1.setImageResource(R.mipmap.eyehide);
                    passwordVisible = false;
                } else {
                    passwordVisible = true;
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.ivShoworhide1.setImageResource(R.mipmap.icon_eye_pre);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must exist before initWindow, which reads and wires its views; inflating with a
        // null parent and then calling setContentView makes its root the screen.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_setp_assword_two, null, false);
        setContentView(binding.getRoot());
        initWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when register was never called, hence the check.
        if (disposable != null) disposable.dispose();
    }
}
