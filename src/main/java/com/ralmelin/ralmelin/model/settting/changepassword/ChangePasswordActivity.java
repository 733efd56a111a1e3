/*
 * Lets a user change the login password using three fields for the old password, the new one and
 * its repetition, each with a clear icon and a show/hide toggle. On confirm, onViewClicked checks
 * that the new password differs from the old one, passes NumberUtils.checkPSW, has at least six
 * characters and matches the repetition. Only then does submitPasswordChange hash both passwords
 * with MD5Utils and send them with the stored phone number. Success clears the cached user info
 * and shows successPopup, whose buttons open LoginActivity, while an ApiException shows its code
 * in a ConfirmPopup.
 */
package com.ralmelin.ralmelin.model.settting.changepassword;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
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
import com.ralmelin.ralmelin.base.BaseApplication;
import com.ralmelin.ralmelin.https.api.UserApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.ChangePasswordParamas;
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

public class ChangePasswordActivity  extends BaseActivity implements TextWatcher {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.et_oldpd)
    EditText etOldpd;

    @BindView(R.id.iv_showorhide1)
    ImageView ivShoworhide1;
    @BindView(R.id.et_newpdone)
    EditText etNewpdone;

    @BindView(R.id.iv_showorhide2)
    ImageView ivShoworhide2;
    @BindView(R.id.et_newpdtwo)
    EditText etNewpdtwo;
    @BindView(R.id.tv_confim)
    TextView tvConfim;


    /**
     * Each flag records whether its field currently shows plain text; the matching eye icon flips
     * it.
     */
    private boolean oldPwdVisible = false;
    private boolean newPwdVisible = false;
    private boolean confirmPwdVisible = false;
    @BindView(R.id.iv_showorhide3)
    ImageView ivShoworhide3;
    private Disposable requestSubscription;
    /**
     * Recreated on each API error; the dismiss listeners read this field, so they close the newest
     * popup.
     */
    private ConfirmPopup messagePopup;
    @BindView(R.id.iv_clear1)
    ImageView ivClear1;
    @BindView(R.id.iv_clear2)
    ImageView ivClear2;
    @BindView(R.id.iv_clear3)
    ImageView ivClear3;

    /**
     * Closes messagePopup on confirm or cancel; taps on any other id are ignored.
     */
    private View.OnClickListener popupDismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.button_confirm:
                case R.id.button_cancel:
                    messagePopup.dismiss();
                    break;
            }
        }
    };

    /**
     * Passed to each error ConfirmPopup; either button only closes it and leaves the form as
     * typed, so the user can edit and retry.
     */
    private View.OnClickListener errorDismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.button_confirm:
                case R.id.button_cancel:
                    messagePopup.dismiss();
                    break;
            }
        }
    };



    private CommunalPopupWindow successPopup;


    /**
     * A separately inflated copy of this screen's layout, set in initWindow and passed to
     * showAtLocation for both popups.
     */
    private View popupAnchor;

    /**
     * Both buttons open LoginActivity and then dismiss successPopup; this activity is not finished
     * here.
     */
    private View.OnClickListener loginNavigateListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.button_confirm:
                    startActivity(new Intent(ChangePasswordActivity.this,  LoginActivity.class));
                    successPopup.dismiss();
                    break;
                case R.id.button_cancel:
                    startActivity(new Intent(ChangePasswordActivity.this,  LoginActivity.class));
                    successPopup.dismiss();
                    break;
            }
        }
    };

    /**
     * The request carries the phone number saved under 'key_phone' (an empty string if none is
     * saved) and the two MD5Utils hashes, not the typed text.
     */
    private void submitPasswordChange() {
        String phone = (String) SPUtils.get(this,"key_phone","");
        String oldPassword = etOldpd.getText().toString();
        String newPassword = etNewpdone.getText().toString();
        String oldpassword = MD5Utils.MD5(oldPassword, "2");
        String newpassword = MD5Utils.MD5(newPassword, "2");
        // Both consumers hide this dialog, so any success or failure that reaches them closes it.
        CustomProgress.show(this, getString(R.string.data_loading), true);
        requestSubscription = RxService.createApi(UserApi.class)
                .updatePassword(new ChangePasswordParamas(phone,  oldpassword, newpassword))
                .compose(RxHelper.<BaseResult>handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) {


                        CustomProgress.dialog.hide();

                        BaseApplication.getInstance().setUserInfo(null);

                        //修改密码之后应注销之前登录的用户，并转到登录页面重新登录
                        successPopup.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        // Errors other than ApiException only close the progress dialog, and no
                        // message is shown.
                        if (throwable instanceof ApiException) {

                            // A new ConfirmPopup is built for each error, with the error code as
                            // its message. The field is reassigned so that errorDismissListener
                            // dismisses this instance.
                            messagePopup = new ConfirmPopup("提示", ((ApiException)throwable).getCode(),
                                    ChangePasswordActivity.this, errorDismissListener, null, null, 0);
                            messagePopup.showAtLocation(popupAnchor, Gravity.CENTER, 0, 0);

                        }
                    }
                });
    }


    @OnClick({R.id.title_back, R.id.iv_clear1, R.id.et_oldpd, R.id.iv_showorhide1, R.id.iv_clear2, R.id.et_newpdone, R.id.iv_showorhide2, R.id.iv_clear3, R.id.et_newpdtwo, R.id.iv_showorhide3, R.id.tv_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Each clear icon empties its field, hides itself and brings the keyboard back for
            // that field.
            case R.id.iv_clear1:
                etOldpd.setText("");
                ivClear1.setVisibility(View.INVISIBLE);
                PhoneUtils.showKeyBord(etOldpd, this);
                break;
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
                hideKeyboard();
                /**
                 * 1.先判断新旧密码是否一致;
                 * 2.再判断新密码格式是否正确;
                 * 3.两次密码判断是否一样;
                 */
                String errorTip = null;
                //先检查新旧密码是否一致
                if (etOldpd.getText().toString().equals(etNewpdone.getText().toString())) {
                    errorTip = "新旧密码不能一致,请重新输入";
                } else {
                    // The new password is trimmed, must pass NumberUtils.checkPSW and must have at
                    // least six characters. The old-versus-new comparison above uses the untrimmed
                    // text.
                    if (NumberUtils.checkPSW(etNewpdone.getText().toString().trim()) && etNewpdone.getText().toString().trim().length() >= 6) {
                        if (!etNewpdone.getText().toString().trim().equals(etNewpdtwo.getText().toString().trim())) {
                            errorTip = getString(R.string.password_not_same);
                        } else {
                            submitPasswordChange();
                            // Returns before the toast below, so a valid form shows no message;
                            // every other branch sets errorTip and reaches the toast.
                            return;
                        }
                    } else {
                        errorTip = "新密码格式错误，请重新输入！";
                    }
                }
                ToastUtil.showShortCenter(this, errorTip);
                break;
            case R.id.iv_showorhide1:
                // A visible field goes back to masked text with the closed-eye icon. A masked
                // field switches to HideReturnsTransformationMethod, which shows its characters;
                // the other two toggles work the same way on their own flags.
                if (oldPwdVisible) {
                    etOldpd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivShoworhide1.setImageResource(R.mipmap.eyehide);
                    oldPwdVisible = false;
                    return;
                }
                oldPwdVisible = true;
                etOldpd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ivShoworhide1.setImageResource(R.mipmap.eyeshow);
                break;
            case R.id.iv_showorhide2:
                if (newPwdVisible) {
                    etNewpdone.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivShoworhide2.setImageResource(R.mipmap.eyehide);
                    newPwdVisible = false;
                    return;
                }
                newPwdVisible = true;
                etNewpdone.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ivShoworhide2.setImageResource(R.mipmap.eyeshow);
                break;
            case R.id.iv_showorhide3:
                if (confirmPwdVisible) {
                    etNewpdtwo.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivShoworhide3.setImageResource(R.mipmap.eyehide);
                    confirmPwdVisible = false;
                    return;
                }
                confirmPwdVisible = true;
                etNewpdtwo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                ivShoworhide3.setImageResource(R.mipmap.eyeshow);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amendpassword);
        // Binding must come before initWindow, which uses the bound views.
        ButterKnife.bind(this);
        initWindow();
    }

    /**
     * Must run after ButterKnife.bind. successPopup and popupAnchor are set here, before any
     * request, because the success consumer uses both.
     */
    public void initWindow() {
        titleContext.setText(getString(R.string.change_login_pwd));
        popupAnchor = LayoutInflater.from(this).inflate(R.layout.activity_amendpassword,null);
        successPopup = new CommunalPopupWindow(this,
                loginNavigateListener,
                34);
        InputFieldBinder.bindThreeFieldForm(this, tvConfim, ivClear1, ivClear2, ivClear3, etOldpd, etNewpdone, etNewpdtwo);
        // The old-password field gets focus and the keyboard when the screen opens.
        PhoneUtils.showKeyBord(etOldpd, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending password request, so its consumers, which touch the progress dialog
        // and the popups, do not run after destruction.
        if (requestSubscription != null) {
            requestSubscription.dispose();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Lengths are taken without trimming. The confirm button is enabled only when all three
        // fields hold at least seven characters, so 'abcdef' in any field keeps it off, while
        // seven or more characters in all three turn it on. colorClickableId is applied when the
        // button is disabled and colorDefaultId when it is enabled.
        int colorDefaultId = R.drawable.bg_grey_new;
        int colorClickableId = R.drawable.bg_gray_dajiao;
        if (etOldpd.getText().toString().length() <= 6 || etNewpdone.getText().toString().length() <= 6
                || etNewpdtwo.getText().toString().length() <= 6) {
            tvConfim.setEnabled(false);
            tvConfim.setBackgroundResource(colorClickableId);
            return;
        }
        tvConfim.setEnabled(true);
        tvConfim.setBackgroundResource(colorDefaultId);
    }
}
