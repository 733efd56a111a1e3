/*
 * First step of setting a six-digit trade password while binding a bank card. On creation the
 * activity binds its views and reads the phone, ID, name and card number from the starting intent.
 * It then shows the stored phone number with its middle digits masked and opens the keyboard on
 * the password field. When the field reports a full entry, a password that passes
 * NumberUtils.checkTradePSW is forwarded with the four card values to SetDealPasswordTwoActivity;
 * any other entry shows an error toast and clears the field.
 */
package com.ralmelin.ralmelin.model.wallet.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.utils.NumberUtils;
import com.ralmelin.ralmelin.utils.PhoneUtils;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;
import com.ralmelin.ralmelin.view.PayPwdEditText;

public class SetDealPasswordOneActivity extends BaseActivity {
    /**
     * The four card values are not used here; they are read from the intent and passed on
     * unchanged.
     */
    private String userPhone;
    private String idCard;
    private String userName;
    private String bankNumber;

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.tv_firsttip)
    TextView tvFirsttip;
    @BindView(R.id.tv_threetip)
    TextView tvThreetip;
    @BindView(R.id.tv_secondtip)
    TextView tvSecondtip;
    @BindView(R.id.et_password)
    PayPwdEditText etPassword;
    @BindView(R.id.rl_firstinput)
    RelativeLayout rlFirstinput;

    /**
     * Uses the bound views, so it must run after ButterKnife.bind.
     */
    public void initWindow() {
        userPhone = getIntent().getStringExtra("user_phone");
        idCard = getIntent().getStringExtra("id_card");
        userName = getIntent().getStringExtra("user_name");
        bankNumber = getIntent().getStringExtra("bank_number");
        //初始化活动内容
        titleContext.setText("设置交易密码");
        // Defaults to an empty string when no phone is stored, which leaves the prompt without a
        // number.
        String mPhone = (String) SPUtils.get(this, "key_phone", "");
        // Masks the middle four digits of an eleven-digit run: 12345678901 becomes 123****8901. A
        // number with no such run is shown unchanged.
        tvFirsttip.setText("请为账号" + mPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        tvThreetip.setText("设置6位数字交易密码,完成绑定");

        PhoneUtils.showKeyBord(etPassword, this);
        etPassword.initStyle(R.drawable.edit_num_bg_red, 6, 0.33f, R.color.textview3, R.color.textview1, 20);
        etPassword.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String pwd) {
                String firstPassword = pwd;
                if(NumberUtils.checkTradePSW(pwd)){
                    Intent intent = new Intent(SetDealPasswordOneActivity.this, SetDealPasswordTwoActivity.class);
                    intent.putExtra("pay_pwd", firstPassword);
                    intent.putExtra("user_phone", userPhone);
                    intent.putExtra("id_card", idCard);
                    intent.putExtra("user_name", userName);
                    intent.putExtra("bank_number", bankNumber);
                    // This activity is not finished, so going back from the second step returns
                    // here.
                    startActivity(intent);
                }else {
                    ToastUtil.showShortCenter(SetDealPasswordOneActivity.this,getString(R.string.password_invalid_format));
                    // Clearing lets the user enter a new password without deleting digits first.
                    etPassword.clearText();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setdealone);
        ButterKnife.bind(this);
        initWindow();
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
