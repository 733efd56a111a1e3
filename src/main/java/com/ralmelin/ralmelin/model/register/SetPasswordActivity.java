/*
 * First of two password screens, shared by registration (verify_type "2") and by setting a new
 * password (verify_type "3"). It reads user_phone and verify_type from the intent and sets the
 * title to match. On next, the trimmed password must pass NumberUtils.checkPSW and be at least 6
 * characters long. It is then forwarded with the phone and verify_type to SetPasswordNewActivity,
 * where the second step happens. The back key and the title back button show an exit confirmation
 * that only finishes this screen.
 */
package com.ralmelin.ralmelin.model.register;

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
import com.ralmelin.ralmelin.binding.ActivitySetPasswordBinding;
import com.ralmelin.ralmelin.popup.CommunalPopupWindow;
import com.ralmelin.ralmelin.service.PhoneInputHelper;
import com.ralmelin.ralmelin.utils.NumberUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

public class SetPasswordActivity extends BaseActivity implements View.OnClickListener {


    /**
     * false means the password is masked with the eyehide icon; the eye icon flips it between
     * masked and plain text.
     */
    private boolean passwordVisible = false;
    private String userPhone;
    private String verifyType;
    private CommunalPopupWindow exitDialog;
    private View rootView;

    private ActivitySetPasswordBinding binding;

    public void initWindow() {
        userPhone = getIntent().getStringExtra("user_phone");
        verifyType = getIntent().getStringExtra("verify_type");
        // verify_type must be present, since equals is called on it directly; only "2" and "3" set
        // a title, and any other value keeps the layout's own title.
        if (verifyType.equals("2")) {
            binding.titleText.setText("设置登陆密码");
        } else if (verifyType.equals("3")) {
            binding.titleText.setText("设置新密码");
        }

        exitDialog = new CommunalPopupWindow(this, exitDialogListener, 32);
        // A separate inflation of the same layout, used only as the anchor for the exit popup.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_set_password, null);
        binding.etPassword.requestFocus();
        // Ties the next button and the clear icon to the contents of the password field.
        PhoneInputHelper.bindPhoneWatcher(binding.nextText, binding.clearIcon, binding.etPassword);
        binding.clearIcon.setOnClickListener(this);
        binding.titleBackLayout.setOnClickListener(this);
        binding.eyeIcon.setOnClickListener(this);
        binding.nextText.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // The exit confirmation decides whether the screen closes.
        exitDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);

    }

    private View.OnClickListener exitDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.button_cancel:
                    exitDialog.dismiss();
                    break;
                case R.id.button_confirm:
                    exitDialog.dismiss();
                    finish();
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                exitDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                break;
            case R.id.iv_clear:
                binding.etPassword.setText("");
                binding.clearIcon.setVisibility(View.INVISIBLE);
                binding.etPassword.requestFocus();
                break;
            case R.id.iv_showorhide:
                // The transformation method and the icon change together, so the icon always
                // matches whether the password is shown.
                if (passwordVisible == true) {
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.eyeIcon.setImageResource(R.mipmap.eyehide);
                    passwordVisible = false;
                } else {
                    passwordVisible = true;
                    binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.eyeIcon.setImageResource(R.mipmap.icon_eye_pre);
                }
                break;


            case R.id.tv_next:
                // Both checks use the trimmed text, which is also the value forwarded; for example
                // "abc12" fails the length check even if checkPSW accepts its characters.
                if (NumberUtils.checkPSW(binding.etPassword.getText().toString().trim()) && binding.etPassword.getText().toString().trim().length() >= 6) {
                    Intent intentSecond = new Intent(this, SetPasswordNewActivity.class);
                    intentSecond.putExtra("user_password", binding.etPassword.getText().toString().trim());
                    intentSecond.putExtra("user_phone", userPhone);
                    intentSecond.putExtra("verify_type", verifyType);
                    startActivity(intentSecond);
                } else {
                    ToastUtil.showShortCenter(this, "密码格式错误，请重新输入");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set as the content view before initWindow reads the intent extras
        // and views.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_set_password, null, false);
        setContentView(binding.getRoot());
        initWindow();
    }


}
