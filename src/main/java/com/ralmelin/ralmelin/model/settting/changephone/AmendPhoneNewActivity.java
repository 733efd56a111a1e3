/*
 * First step of changing the account phone number. The user types a new number, which is checked
 * locally and then validated by the server; only after that is an SMS code sent and
 * VerificationSMSActivity opened with verify_type "4" and the number. The two requests run one
 * after the other, with checkPhone calling sendSmsCode from its success callback. One progress
 * dialog is shown before the first request and hidden when either request fails or the second
 * succeeds. Local errors and server ApiExceptions appear in a ConfirmPopup that popupClickListener
 * closes. A TextWatcher reformats the number as digits are typed, and spaces are stripped before
 * every check.
 */
package com.ralmelin.ralmelin.model.settting.changephone;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.https.api.LoginApi2;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.https.model.request.SMSInterface;
import com.ralmelin.ralmelin.model.login.VerificationSMSActivity;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.service.PhoneInputHelper;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.NumberUtils;
import com.ralmelin.ralmelin.utils.PhoneUtils;

public class AmendPhoneNewActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private ConfirmPopup alertPopup;
    /**
     * Inflated separately in initWindow and never attached to the window. Its only use is as the
     * anchor passed to showAtLocation for popups.
     */
    private View rootView;
    private Disposable requestDisposable;
    /**
     * Set by onTextChanged and read by afterTextChanged within the same edit, so formatting runs
     * only after a single typed character.
     */
    private boolean inputStarted;

    /**
     * Confirm and cancel both just dismiss alertPopup, which always holds the most recently
     * created popup.
     */
    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_confirm:
                case R.id.button_cancel:
                    alertPopup.dismiss();
                    break;
            }
        }
    };

    /**
     * 判断手机号码的有效性
     */
    private void checkPhone(final String phone) {
        CustomProgress.show(this, "数据请求中...", true, null, R.mipmap.icon_complete);
        // The progress dialog shown above stays open through both requests. Only a failure here,
        // or the outcome of sendSmsCode, hides it.
        requestDisposable = RxService.createApi(LoginApi2.class)
                .validatePhone(new PhoneParamas(phone))
                .compose(RxHelper.handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) {
                        //发送验证码
                        sendSmsCode(phone);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        // Any other Throwable only closes the dialog and shows no message.
                        if (throwable instanceof ApiException) {
                            // The ApiException's code is used as the popup's message text.
                            alertPopup = new ConfirmPopup("提示", ((ApiException) throwable).getCode(),
                                    AmendPhoneNewActivity.this, popupClickListener, null, null, 0);
                            alertPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                        }
                    }
                });
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode(final String phone) {
        // The phone passed in already has its spaces removed by onViewClicked.
        RxService.createApi(LoginApi2.class)
                .sendSms(new SMSInterface(phone, "2"))
                .compose(RxHelper.handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) {
                        CustomProgress.dialog.hide();
                        // Hides the keyboard that initWindow opened before moving on to the
                        // verification screen.
                        hideKeyboard();
                        Intent intent = new Intent(AmendPhoneNewActivity.this, VerificationSMSActivity.class);
                        intent.putExtra("verify_type", "4");
                        intent.putExtra("user_phone", phone);
                        startActivity(intent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CustomProgress.dialog.hide();
                        if (throwable instanceof ApiException) {
                            alertPopup = new ConfirmPopup("提示", ((ApiException) throwable).getCode(),
                                    AmendPhoneNewActivity.this, popupClickListener, null, null, 0);
                            alertPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                        }
                    }
                });
    }

    public void initWindow() {
        titleContext.setText(getString(R.string.change_phone));
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_register_new, null);
        PhoneInputHelper.bindMobileWatcher(tvNext, ivClear, etPhone);
        PhoneUtils.showKeyBord(etPhone, this);
        // This watcher is a second listener on etPhone, alongside whatever bindMobileWatcher
        // attaches, and it handles only the space formatting.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted. Typing one digit gives 1 and
                // sets the flag. A deletion gives 0 and a paste gives more, so the flag is cleared
                // and the text is left as is.
                if (count == 1) {
                    inputStarted = true;
                    return;
                }
                inputStarted = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // etPhone is checked because unbind sets it to null. If the helper replaces the
                // text, that replacement inserts more than one character, so inputStarted turns
                // false and no further formatting follows.
                if (inputStarted && etPhone != null) {
                    String newData = editable.toString();
                    PhoneInputHelper.insertPhoneSpace(newData, etPhone);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changephone);
        ButterKnife.bind(this);
        initWindow();
    }


    @OnClick({R.id.title_back, R.id.iv_clear, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            case R.id.iv_clear:
                // Clearing counts as a deletion with count 0, so it resets inputStarted and
                // triggers no formatting.
                etPhone.setText("");
                break;
            case R.id.tv_next:
                // trim removes only outer whitespace; the inner spaces added by formatting are
                // removed below. Example: " 138 0013 8000" becomes "13800138000" before
                // checkCellphone runs.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    alertPopup = new ConfirmPopup("提示", "账号不能为空",
                            AmendPhoneNewActivity.this, popupClickListener, null, null, 0);
                    alertPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    return;
                }
                if (!NumberUtils.checkCellphone(phone.replace(" ", ""))) {
                    alertPopup = new ConfirmPopup("提示", "请输入正确手机号",
                            AmendPhoneNewActivity.this, popupClickListener, null, null, 0);
                    alertPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                    return;
                }
                checkPhone(phone.replace(" ", ""));
                break;
            default:
                break;
        }
    }
}
