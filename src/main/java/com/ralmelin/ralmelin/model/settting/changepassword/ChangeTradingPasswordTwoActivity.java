/*
 * Lets the user enter a new trading password twice and submit it. Confirm compares the trimmed
 * inputs and checks the format with NumberUtils.checkTradePSW; only then does it call
 * submitPassword. submitPassword MD5-hashes the first input and posts it with the stored phone and
 * user id, plus the id card and bank number received through the intent. Success opens
 * ChangeTradingPwdSucessActivity, and failures show the server error code. The request's
 * Disposable is kept so onDestroy can cancel it, while the clear and eye icons each edit or unmask
 * their own field.
 */
package com.ralmelin.ralmelin.model.settting.changepassword;

import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.https.api.UserApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.ChangePayPwdParamas;
import com.ralmelin.ralmelin.model.login.LoginActivity;
import com.ralmelin.ralmelin.model.settting.InputFieldBinder;
import com.ralmelin.ralmelin.popup.CommunalPopupWindow;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.MD5Utils;
import com.ralmelin.ralmelin.utils.NumberUtils;
import com.ralmelin.ralmelin.utils.PhoneUtils;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

/**
 * @Description:修改交易密码(2次输入)
 */
public class ChangeTradingPasswordTwoActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.et_newpdone)
    EditText etNewpdone;
    @BindView(R.id.iv_clear2)
    ImageView ivClear2;
    @BindView(R.id.et_newpdtwo)
    EditText etNewpdtwo;
    @BindView(R.id.iv_clear3)
    ImageView ivClear3;
    @BindView(R.id.tv_confim)
    TextView tvConfim;
    @BindView(R.id.iv_showorhide2)
    ImageView ivShoworhide2;
    @BindView(R.id.iv_showorhide3)
    ImageView ivShoworhide3;
    private View inflatedView;
    /**
     * Both come from the starting intent's extras and are null if the caller did not put them.
     * They are passed unchanged into the request.
     */
    private String idCard;
    private String bankNumber;
    /**
     * Subscription of the last submit. onDestroy disposes it so its consumers do not run on a
     * destroyed activity.
     */
    private io.reactivex.disposables.Disposable disposable;
    private CommunalPopupWindow confirmPopup;
    /**
     * Each flag records whether its field currently shows plain text. The eye handlers flip it
     * together with the field's transformation and icon.
     */
    private boolean pwdVisible1 = false;
    private boolean pwdVisible2 = false;
    private boolean pwdVisible3 = false;
    private ConfirmPopup tipDialog;

    public void initWindow() {
        titleContext.setText(getString(R.string.change_trading_pwd));
        LayoutInflater inflater = LayoutInflater.from(this);

        idCard = getIntent().getStringExtra("id_card");
        bankNumber = getIntent().getStringExtra("bank_number");

        inflatedView = inflater.inflate(R.layout.activity_change_trading_pwd, null);
        // The popup is built with loginRedirectListener, so its buttons send the user to
        // LoginActivity.
        confirmPopup = new CommunalPopupWindow(this, loginRedirectListener, 34);

        InputFieldBinder.bindTwoFieldForm(this, tvConfim, ivClear2, ivClear3, etNewpdone, etNewpdtwo);
        PhoneUtils.showKeyBord(ivClear2, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must exist before ButterKnife.bind, and the bound fields
        // must exist before initWindow uses them.
        setContentView(R.layout.activity_change_trading_pwd);
        ButterKnife.bind(this);
        initWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // disposable stays null if no submit happened, hence the check.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @OnClick({R.id.title_back, R.id.iv_clear2, R.id.iv_clear3, R.id.tv_confim, R.id.iv_showorhide2, R.id.iv_showorhide3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Clearing empties the field and hides its icon with INVISIBLE, so the row keeps its
            // layout space; it then reopens the keyboard on that field.
            case R.id.iv_clear2:
                etNewpdone.setText("");
                ivClear2.setVisibility(View.INVISIBLE);
                PhoneUtils.showKeyBord(etNewpdone, this);
                break;
            case R.id.iv_clear3:
                etNewpdtwo.setText("");
                ivClear3.setVisibility(View.INVISIBLE);
                PhoneUtils.showKeyBord(etNewpdtwo, this);
                break;
            case R.id.tv_confim:
                // Every path that does not submit assigns messageId before the toast below, so the
                // starting value of 0 is never shown.
                int messageId = 0;
                // Inputs are trimmed before comparing, so "123456" and "123456 " count as equal. A
                // match must then still pass checkTradePSW.
                if (etNewpdone.getText().toString().trim().equals(etNewpdtwo.getText().toString().trim())) {
                    if (!NumberUtils.checkTradePSW(etNewpdone.getText().toString().trim())) {
                        messageId = R.string.password_invalid_format;
                    } else {
                        submitPassword();
                        // Returning here skips the error toast after the switch.
                        return;
                    }
                } else {
                    messageId = R.string.password_not_same;
                }
                ToastUtil.showShortCenter(ChangeTradingPasswordTwoActivity.this, getString(messageId));
                break;
            case R.id.iv_showorhide2:
                if (pwdVisible2) {
                    // PasswordTransformationMethod masks the text and
                    // HideReturnsTransformationMethod shows it plainly. The eye icon is swapped to
                    // match the new state.
                    etNewpdone.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivShoworhide2.setImageResource(R.mipmap.eyehide);
                    pwdVisible2 = false;
                } else {
                    pwdVisible2 = true;
                    etNewpdone.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivShoworhide2.setImageResource(R.mipmap.eyeshow);
                }
                break;
            case R.id.iv_showorhide3:
                if (pwdVisible3) {
                    etNewpdtwo.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivShoworhide3.setImageResource(R.mipmap.eyehide);
                    pwdVisible3 = false;
                } else {
                    pwdVisible3 = true;
                    etNewpdtwo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivShoworhide3.setImageResource(R.mipmap.eyeshow);
                }
                break;
        }

    }

    private void submitPassword() {
        // Phone and user id fall back to empty strings when not stored, and the request is still
        // sent with them.
        final String phone = (String) SPUtils.get(ChangeTradingPasswordTwoActivity.this, "key_phone", "");
        final String password = MD5Utils.MD5(etNewpdone.getText().toString(), "2");
        CustomProgress.show(this, getString(R.string.data_loading), true);

        String userId = (String) SPUtils.get(this, "user_id", "");
        // Keeping the subscription lets onDestroy dispose it if the activity closes while the
        // request is pending.
        disposable = RxService.createApi(UserApi.class)
                .updateBankCardPassword(new ChangePayPwdParamas(phone, password, bankNumber, idCard, userId))
                .compose(RxHelper.<Object>handleResult2())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object respenseBody) {
                        // The progress dialog is hidden on both outcomes. On success this screen
                        // is not finished, so going back from the success screen returns here.
                        CustomProgress.dialog.hide();
                        Intent intent = new Intent(ChangeTradingPasswordTwoActivity.this, ChangeTradingPwdSucessActivity.class);
                        startActivity(intent);
                    }
                },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(
                                    Throwable throwable) {
                                CustomProgress.dialog.hide();

                                // Only ApiException produces a toast, showing its code. Other
                                // errors close the dialog silently.
                                if (throwable instanceof ApiException) {
                                    ToastUtil.showShortCenter(ChangeTradingPasswordTwoActivity.this, ((ApiException) throwable).getCode());
                                }
                            }
                        });
    }

    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Cancel falls through to confirm, so both buttons just dismiss tipDialog.
                case R.id.button_cancel:

                case R.id.button_confirm:
                    tipDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    private View.OnClickListener dismissListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Same as dismissListener: either button dismisses tipDialog, and other ids are
            // ignored.
            switch (v.getId()) {
                case R.id.button_cancel:
                case R.id.button_confirm:
                    tipDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 重定向登陆
     */
    private View.OnClickListener loginRedirectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both buttons open LoginActivity and then dismiss confirmPopup. Any other id returns
            // early and leaves the popup open.
            switch (v.getId()) {
                case R.id.button_cancel:
                    startActivity(new Intent(ChangeTradingPasswordTwoActivity.this, LoginActivity.class));
                    break;
                case R.id.button_confirm:
                    startActivity(new Intent(ChangeTradingPasswordTwoActivity.this, LoginActivity.class));
                    break;
                default:
                    return;
            }
            confirmPopup.dismiss();

        }
    };
}
