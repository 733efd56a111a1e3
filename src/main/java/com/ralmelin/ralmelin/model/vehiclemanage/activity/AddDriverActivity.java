/*
 * Lets the user add a driver to the car named by the car_id extra, or replace its driver when
 * is_change_driver is set. Sending a code first checks the phone number with the server, then
 * requests an SMS, while a timer counts down on the resend button. The next button checks the
 * driver name, verifies the code and, only if that succeeds, submits the driver details. Each step
 * runs as an RxJava subscription whose callbacks hide the shared progress dialog and report server
 * errors by toast or ConfirmPopup; the subscriptions still held at destruction are disposed.
 */
package com.ralmelin.ralmelin.model.vehiclemanage.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.https.api.DriverApi;
import com.ralmelin.ralmelin.https.api.LoginApi2;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.AdddDriverParams;
import com.ralmelin.ralmelin.https.model.request.GetDriverParams;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.https.model.request.SMSInterface;
import com.ralmelin.ralmelin.https.model.request.ValidateCodeParamas;
import com.ralmelin.ralmelin.https.model.response.DriverInfo;
import com.ralmelin.ralmelin.model.attestationperson.InputHelper;
import com.ralmelin.ralmelin.model.vehiclemanage.util.InputValidator;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.service.PhoneInputHelper;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.NumberUtils;
import com.ralmelin.ralmelin.utils.StringUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class AddDriverActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;

    @BindView(R.id.title_context)
    TextView titleContext;

    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;

    @BindView(R.id.et_drivername)
    EditText etDrivername;

    @BindView(R.id.et_driverno)
    EditText etDriverno;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.et_driveraccount)
    EditText etDriveraccount;

    private String carIdExtra;
    /**
     * A separately inflated copy of the layout, used only as the parent view passed to
     * showAtLocation when a ConfirmPopup is shown.
     */
    private View rootView;
    /**
     * The popup currently on screen; each new result overwrites it, and both click listeners
     * dismiss whichever popup this field holds at that moment.
     */
    private ConfirmPopup promptPopup;

    @BindView(R.id.verify_code)
    EditText verifyCode;

    @BindView(R.id.send_verify_code)
    TextView sendVerifyCode;

    /**
     * Created anew by each startCountdown and cancelled by resetCountdown, so resetCountdown may
     * only run once startCountdown has set this field.
     */
    Timer countdownTimer;

    private String phoneNumber;
    private String carId;

    /**
     * Seconds left before the code can be resent; it is decremented on the timer thread and
     * restored to 60 by resetCountdown.
     */
    int countdownSeconds = 60;

    /**
     * When true, the submit request also carries oldDriverMobile, which loadDriverInfo fills; it
     * stays null if that lookup failed or never ran.
     */
    private boolean isChangeDriver;
    private String oldDriverMobile;

    /**
     * Only the code check has its own handle; requestDisposable is reused by the driver lookup,
     * the phone check and the add request, so it holds whichever of them started last.
     */
    private Disposable verifyCodeRequest;
    private Disposable requestDisposable;

    /**
     * Set in onTextChanged and read in afterTextChanged of the same edit, these flags record
     * whether the change was a single inserted character.
     */
    private boolean isIdNumberFormatEnabled;
    private boolean isPhoneFormatEnabled;

    /**
     * The handler is created while the activity is constructed, so its messages run on the main
     * thread and may touch the send button, unlike the timer thread that posts them.
     */
    private Handler countdownHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // With one tick per second, the first tick shows 59 and the sixtieth brings
                    // the count to 0, at which point the else branch re-enables the button.
                    if (countdownSeconds > 0){
                        sendVerifyCode.setEnabled(false);
                        sendVerifyCode.setTextColor(getResources().getColor(R.color.textview3));
                        sendVerifyCode.setText(countdownSeconds+"秒后可重新发送");
                    }else{
                        resetCountdown();
                    }
                    break;
            }
        }
    };

    /**
     * Used for error prompts: either button only closes the popup, and the user stays on the form.
     */
    private View.OnClickListener promptClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_confirm:
                case R.id.button_cancel:
                    promptPopup.dismiss();
                    break;
            }
        }
    };

    /**
     * Used for the add result: confirm also opens MyCarActivity, and either button closes the
     * popup and this screen.
     */
    private View.OnClickListener resultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.button_confirm:
                    startActivity(new Intent(AddDriverActivity.this, MyCarActivity.class));
                    // falls through: confirm also dismisses and finishes
                case R.id.button_cancel:
                    promptPopup.dismiss();
                    finish();
                    break;

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adddriver);
        // Binding must come before initWindow, which writes to titleContext at once and attaches
        // watchers to the bound edits.
        ButterKnife.bind(this);
        initWindow();
    }

    @OnClick({R.id.title_back, R.id.tv_next, R.id.send_verify_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_next:
                // Lengths of 1 or less and 11 or more, as measured by StringUtils.String_length,
                // are rejected, so 2 through 10 pass, and the text must also pass
                // checkchineseandenglish. The phone and code are not checked here;
                // validateVerifyCode leaves that to the server.
                String name1 = etDrivername.getText().toString().trim();
                int strLen = StringUtils.String_length(name1);
                if (strLen <= 1 || strLen >= 11 || !StringUtils.checkchineseandenglish(name1)){
                    ToastUtil.showShortCenter(this, "司机姓名格式错误,请重新输入");
                    return;
                }
                validateVerifyCode();
                break;

            case R.id.send_verify_code:
                // Spaces are stripped because the phone watcher inserts them while typing; the
                // result is kept in phoneNumber for the two requests that follow.
                phoneNumber = etDriveraccount.getText().toString().replace(" ","");
                // The number must be non-empty, pass checkCellphone and have at least 11
                // characters; any failure returns before the countdown starts.
                if (TextUtils.isEmpty(phoneNumber) || !NumberUtils.checkCellphone(phoneNumber) || !(phoneNumber.length() >= 11)) {
                    ToastUtil.showShortCenter(this, "请输入正确手机号");
                    return;
                }
                requestVerifyCode();
                break;
        }
    }

    public void initWindow() {
        titleContext.setText("添加随车司机");
        // carId may be absent, in which case no existing driver is looked up and oldDriverMobile
        // stays null.
        carIdExtra = getIntent().getStringExtra("car_id");
        LayoutInflater inflater = LayoutInflater.from(this);
        carId = getIntent().getStringExtra("car_id");
        isChangeDriver = getIntent().getBooleanExtra("is_change_driver", false);
        if (!TextUtils.isEmpty(carId)) {
            loadDriverInfo(carId);
        }
        rootView = inflater.inflate(R.layout.activity_adddriver, null);

        InputValidator.watchRegistrationFields(tvNext, etDrivername, etDriverno, etDriveraccount, verifyCode);

        etDriverno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // count is the number of characters just inserted, so only a single typed
                // character turns formatting on. A deletion (count 0), or a paste or whole-text
                // replacement (count above 1), clears the flag, and afterTextChanged then does
                // nothing.
                if (count == 1){
                    isIdNumberFormatEnabled = true;
                    return;
                }
                isIdNumberFormatEnabled = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isIdNumberFormatEnabled){
                    // The null check covers the watcher firing after unbind has cleared the field.
                    if (etDriverno != null){
                        InputHelper.insertIdCardSpace(editable.toString(), etDriverno);
                    }
                }
            }
        });

        etDriveraccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (count == 1){
                    isPhoneFormatEnabled = true;
                    return;
                }
                isPhoneFormatEnabled = false;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isPhoneFormatEnabled){
                    if (etDriveraccount != null){
                        PhoneInputHelper.insertPhoneSpace(editable.toString(), etDriveraccount);
                    }
                }
            }
        });
    }

    /**
     * 获取司机信息
     *
     * @param carId 车辆 id
     */

    private void loadDriverInfo(String carId) {
        // The progress dialog is hidden in both callbacks; a failure is otherwise silent and
        // leaves oldDriverMobile null.
        CustomProgress.show(this, getString(R.string.data_loading), true);
        GetDriverParams params = new GetDriverParams(carId);
        requestDisposable = RxService
                .createApi(DriverApi.class)
                .getDriverInfo(params)
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<DriverInfo>() {
                               @Override
                               public void accept(DriverInfo info) {
                                   CustomProgress.dialog.hide();
                                   // Kept for a later submit in change-driver mode, where
                                   // submitAddDriver passes it as the old driver mobile.
                                   oldDriverMobile = info.getDriversMobileNumber();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                CustomProgress.dialog.hide();
                            }
                        });
    }

    /**
     * Called only after validatePhone succeeds. It hides the progress dialog that
     * requestVerifyCode opened, on success and on failure alike, and its subscription is not
     * stored.
     */
    private void sendSmsCode(String phoneNumber) {
        RxService
                .createApi(LoginApi2.class)
                .sendSms(new SMSInterface(phoneNumber, "5"))
                .compose(RxHelper.handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                               @Override
                               public void accept(BaseResult registerResultResponse) {
                                   CustomProgress.dialog.hide();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                CustomProgress.dialog.hide();
                                if (throwable instanceof ApiException) {
                                    // The ApiException's code is the text the toast shows.
                                    ToastUtil.showShortCenter(AddDriverActivity.this, ((ApiException) throwable).getCode());
                                }
                            }
                        });
    }

    private void requestVerifyCode(){
        // The countdown starts before the network call, so the button is disabled at once. If the
        // phone check fails with an ApiException, resetCountdown re-enables it; any other error
        // only hides the dialog, and the countdown runs on to zero.
        startCountdown();
        CustomProgress.show(this, "验证码发送中", true, null, R.mipmap.icon_complete);
        requestDisposable = RxService
                .createApi(LoginApi2.class)
                .validatePhone(new PhoneParamas(phoneNumber))
                .compose(RxHelper.handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                               @Override
                               public void accept(BaseResult baseResult) {
                                   // The phone check passed, so the SMS is requested now; the
                                   // progress dialog stays open until sendSmsCode's callbacks hide
                                   // it.
                                   sendSmsCode(phoneNumber);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                CustomProgress.dialog.hide();
                                if (throwable instanceof ApiException){
                                    resetCountdown();
                                    promptPopup = new ConfirmPopup("提示", ((ApiException) throwable).getCode(), AddDriverActivity.this, promptClickListener, null, null, 0);
                                    promptPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                                }
                            }
                        });
    }

    private void validateVerifyCode(){
        // Read again here because phoneNumber is only set by the send button, and the user may
        // have edited the field since.
        phoneNumber = etDriveraccount.getText().toString().replace(" ","");
        CustomProgress.show(this, "数据请求中...", true, null, R.mipmap.icon_complete);
        ValidateCodeParamas params = new ValidateCodeParamas(phoneNumber, verifyCode.getText().toString(), "0");
        verifyCodeRequest = RxService
                .createApi(LoginApi2.class)
                .verifyCode(params)
                .compose(RxHelper.handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                               @Override
                               public void accept(BaseResult baseResult) {
                                   CustomProgress.dialog.hide();
                                   // Only a verified code leads on to the add request; a failure
                                   // shows the server's code text and leaves the form unchanged.
                                   submitAddDriver();
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                CustomProgress.dialog.hide();
                                if (throwable instanceof ApiException){
                                    ToastUtil.showShortCenter(AddDriverActivity.this, ((ApiException) throwable).getCode());
                                }
                            }
                        });
    }

    public void startCountdown(){
        // The first tick comes after 100 ms and then one every 1000 ms, each on the timer's own
        // thread, which is why the view update is posted to countdownHandler.
        countdownTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The count drops before the message is posted, so the handler sees 59 on the
                // first tick.
                countdownSeconds--;
                Message message = countdownHandler.obtainMessage();
                message.what = 1;
                countdownHandler.sendMessage(message);
            }
        };
        countdownTimer.schedule(timerTask, 100, 1000);
    }

    private void resetCountdown(){
        // Restores the full 60 seconds for the next send and stops the timer so that no more ticks
        // are posted.
        this.countdownSeconds = 60;
        countdownTimer.cancel();
        sendVerifyCode.setText("重新获取验证码");
        sendVerifyCode.setTextColor(getResources().getColor(R.color.textview2));
        sendVerifyCode.setEnabled(true);
    }

    /**
     * 添加司机
     */
    private void submitAddDriver() {
        // Spaces inserted by the watchers are stripped from the phone number and ID number; the
        // name is only trimmed.
        AdddDriverParams params = new AdddDriverParams(
                etDriveraccount.getText().toString().trim().replace(" ", ""),
                etDrivername.getText().toString().trim(),
                etDriverno.getText().toString().trim().replace(" ", ""),
                carId);
        if (isChangeDriver) {
            params.setOldDriverMobile(oldDriverMobile);
        }
        CustomProgress.show(this, getString(R.string.data_loading), true);
        requestDisposable = RxService
                .createApi(DriverApi.class)
                .addDriver(params)
                .compose(RxHelper.handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                               @Override
                               public void accept(BaseResult baseResult) {
                                   CustomProgress.dialog.hide();
                                   // baseResult.message is shown as it is, and resultClickListener
                                   // makes either button leave this screen.
                                   promptPopup = new ConfirmPopup("提示", baseResult.message, AddDriverActivity.this, resultClickListener, null, null, 0);
                                   promptPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                CustomProgress.dialog.hide();
                                if (throwable instanceof ApiException) {
                                    // The error prompt only dismisses, so the user can correct the
                                    // details; pressing next again repeats the code check before
                                    // resubmitting.
                                    promptPopup = new ConfirmPopup("提示", ((ApiException) throwable).getCode(), AddDriverActivity.this, promptClickListener, null, null, 0);
                                    promptPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                                }
                            }
                        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending callbacks from touching views and popups after the activity is
        // gone; only the two stored subscriptions are covered.
        if (requestDisposable != null){
            requestDisposable.dispose();
        }
        if (verifyCodeRequest != null){
            verifyCodeRequest.dispose();
        }
    }
}
