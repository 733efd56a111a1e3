/*
 * Lets the user enter a mobile number to recover the login password. onCreate inflates the
 * data-bound layout and then calls initWindow, which wires the click handlers and a watcher that
 * adds spaces to the number as digits are typed. Tapping next strips the spaces and checks the
 * number. A valid number goes to sendVerifyCode; otherwise a ConfirmPopup prompt is shown, and
 * dismissListener closes it from either button.
 */
package com.ralmelin.ralmelin.model.login;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.binding.PhoneInputBinding;
import com.ralmelin.ralmelin.https.model.request.RequestParams;
import com.ralmelin.ralmelin.model.register.RegisterAcitivity;
import com.ralmelin.ralmelin.popup.AccountLockedPopup;
import com.ralmelin.ralmelin.popup.CommunalPopupWindow;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.service.PhoneInputHelper;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.NumberUtils;

public class ForgetPasswrodActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Inflated separately in initWindow and used only as the anchor passed to showAtLocation for
     * popups.
     */
    private View rootView;
    private CommunalPopupWindow confirmDialog;
    private ConfirmPopup promptDialog;
    //拨打电话
    private AccountLockedPopup callDialog;
    private PhoneInputBinding binding;
    /**
     * Set by onTextChanged when the last edit inserted exactly one character; afterTextChanged
     * reads it to decide whether to reformat.
     */
    private boolean hasInput;
    /**
     * Number from the last next tap with every space removed, e.g. "138 0013 8000" becomes
     * "13800138000".
     */
    private String phone;

    private int currentStep = 1;

    public void initWindow() {
        binding.titleText.setText("找回登录密码");
        binding.etPhone.requestFocus();
        binding.titleBackLayout.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        binding.nextText.setOnClickListener(this);
        PhoneInputHelper.bindMobileWatcher(binding.nextText, binding.ivClear, binding.etPhone);
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_froget_password, null);
        //监听输入框内容
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted. Typing one digit gives 1 and
                // triggers reformatting. A deletion gives 0 and a paste of 11 digits gives 11, and
                // both leave the text as it is, so the user can delete a space without it being
                // put back at once.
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
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_next:
                // Spaces added by the formatter are removed before checking; an empty result leads
                // to the "account cannot be empty" prompt.
                phone = binding.etPhone.getText().toString().trim().replace(" ", "");
                if (TextUtils.isEmpty(phone)) {
                    promptDialog = new ConfirmPopup("提示", "账号不能为空", this, dismissListener, null, null, 0);
                } else {
                    if (NumberUtils.checkCellphone(phone.replace(" ", ""))) {
                        // return skips the shared showAtLocation below, so that call runs only for
                        // the two error prompts; both of them assign promptDialog first, so the
                        // popup shown is the one just built.
                        sendVerifyCode(phone.replace(" ", ""));
                        return;
                    } else {
                        promptDialog = new ConfirmPopup("提示", "请输入正确手机号", this, dismissListener, null, null, 0);
                    }
                }
                promptDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * Handles the two buttons of confirmDialog: cancel clears the number and hides the clear icon,
     * confirm opens the register screen and finishes this one.
     */
    private View.OnClickListener resetListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_cancel:
                    confirmDialog.dismiss();
                    binding.etPhone.setText("");
                    binding.ivClear.setVisibility(View.INVISIBLE);
                    break;
                case R.id.button_confirm:
                    confirmDialog.dismiss();
                    Intent intent = new Intent(ForgetPasswrodActivity.this, RegisterAcitivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };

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

    /**
     * Handles callDialog: rl_1 only closes it, while tv_phone closes it and opens the dialer with
     * the number from R.string.intent_phone_no.
     */
    private View.OnClickListener callListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_1:
                    callDialog.dismiss();
                    break;
                case R.id.tv_phone:
                    callDialog.dismiss();
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(getString(R.string.intent_phone_no))));
                    break;
            }
        }
    };

    /**
     * Shows a progress dialog and fills a RequestParams with the source "android" and the
     * space-free mobile number.
     */
    private void sendVerifyCode(String phone) {
        CustomProgress.show(this, "数据请求中...", true, null, R.mipmap.icon_complete);
        RequestParams params = new RequestParams();
        params.setSource("android");
        params.setMobile(phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned here before initWindow runs, since every step there
        // dereferences it.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_froget_password, null, false);
        setContentView(binding.getRoot());
        PhoneInputHelper.bindMobileWatcher(binding.nextText, binding.ivClear, binding.etPhone);
        initWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
