/*
 * Runs the screen where the user types a four-digit SMS code for a phone number and then acts on
 * it according to a verify type read from the launching intent: login, register, set password,
 * change phone or authenticate. onCreate inflates the binding and calls initWindow, which wires
 * the popups, listeners and focus chain and starts a resend countdown; onResume then reads the
 * phone and verify type that every later handler depends on. The four code boxes share one
 * TextWatcher and the delete-key handler, which use focusability to move input forward and back.
 * Filling the fourth box submits the joined code to the server. Results route the user onward, and
 * failures are counted toward unlocking a resend. The Rx subscriptions are kept in fields so
 * onDestroy can dispose them.
 */
package com.ralmelin.ralmelin.model.login;

import io.reactivex.Flowable;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.binding.ActivityVerigicationsmsBinding;
import com.ralmelin.ralmelin.popup.AccountLockedPopup;
import com.ralmelin.ralmelin.popup.CommunalPopupWindow;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.https.api.LoginApi2;
import com.ralmelin.ralmelin.https.api.UserApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.ChangePhoneParamas;
import com.ralmelin.ralmelin.https.model.request.LoginRespose;
import com.ralmelin.ralmelin.https.model.request.SMSInterface;
import com.ralmelin.ralmelin.https.model.request.ValidateCodeParamas;
import com.ralmelin.ralmelin.model.home.HomeActivity;
import com.ralmelin.ralmelin.model.register.RegisterAcitivity;
import com.ralmelin.ralmelin.model.register.SetPasswordActivity;
import com.ralmelin.ralmelin.model.settting.changepassword.AuthenticateActivity;
import com.ralmelin.ralmelin.model.settting.changephone.SuccessForAmendPhoneActivity;
import com.ralmelin.ralmelin.service.PhoneInputHelper;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.StringUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * 功能：短信验证码页面
 */
public class VerificationSMSActivity extends BaseActivity implements View.OnClickListener {

    //定时器
    private Disposable countdownDisposable;
    //定时时间
    private int countdownSeconds = 60;
    /**
     * Used only by the delete-key handler on the fourth box: with it empty, the first delete
     * clears the box and sets this false, and a second delete moves focus back to the third box
     * and sets it true again.
     */
    boolean clearedLastBox = true;
    //验证手机号
    private String phone;
    //显示用的手机号
    private String onPhone;
    /**
     * Shared by verifyCode and loginWithCode, so it holds only the most recent code submission;
     * onDestroy disposes it.
     */
    private Disposable validateDisposable;

    /**
     * Set only on the verify type "4" path, once verifyCode succeeds and calls changePhone.
     */
    private Disposable changePhoneDisposable;
    /**
     * Exit confirmation, opened by both the back key and the title back button; its confirm button
     * finishes the activity.
     */
    private CommunalPopupWindow exitDialog;
    /**
     * Rebuilt on every failed SMS send, so closeDialogListener always dismisses the popup created
     * most recently.
     */
    private ConfirmPopup alertDialog;
    /**
     * Consecutive code failures that came back as ApiException; it is reset on success and again
     * when it reaches 3.
     */
    private int failCount = 0;
    /**
     * Number of one-second ticks in the resend countdown, and also the first number the label
     * shows.
     */
    int countdownLimit = 60;
    //1：登录，2：注册，3：设置密码，4：修改手机号，5：身份验证
    private String verifyType;
    /**
     * Popup for users who get no code; phonePopupListener handles its two actions.
     */
    private AccountLockedPopup phonePopup;
    //根布局
    private View rootView;

    /**
     * The binding must be assigned before initWindow, because initWindow attaches listeners and
     * sets focus through it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_verigicationsms, null, false);
        setContentView(binding.getRoot());
        initWindow();
    }

    @Override
    protected void onDestroy() {
        // Each disposable is null-checked because each is created only on its own path: SMS only
        // after a resend tap, validation only after the fourth box fills, and change-phone only
        // for type "4". Disposing stops late callbacks from touching the views of a finished
        // activity.
        super.onDestroy();
        if (sendSmsDisposable != null) {
            sendSmsDisposable.dispose();
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
        if (validateDisposable != null) {
            validateDisposable.dispose();
        }
        if (changePhoneDisposable != null) {
            changePhoneDisposable.dispose();
        }
    }

    /**
     * Requests a new SMS code for the verify type. Success only hides the progress dialog. An
     * ApiException opens a popup built from its message. Any other error only hides the progress
     * dialog.
     */
    private void sendSmsCode(String phone) {
        // The countdown starts before the request is sent, so the resend button stays disabled and
        // counting even when the request fails.
        startCountdown();
        CustomProgress.show(this, "数据请求中...", true, null, R.mipmap.icon_complete);
        Disposable disposable = RxService.createApi(LoginApi2.class)
                .sendSms(new SMSInterface(phone, verifyType))
                .compose(RxHelper.<BaseResult<String>>handleResult2())
                .subscribe(new Consumer<BaseResult<String>>() {
                               @Override
                               public void accept(BaseResult<String> body) {
                                   //发送短信成功
                                   CustomProgress.dialog.hide();

                               }
                           }
                        ,

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                CustomProgress.dialog.hide();
                                if (e instanceof ApiException) {
                                    ApiException ex = (ApiException) e;
                                    // Status 110000 gets a confirm popup whose confirm button
                                    // leaves this screen (register for type "2", login for every
                                    // other type), and whose cancel does nothing. Every other
                                    // status gets a plain popup that either button dismisses.
                                    if (ex.getStatus() == 110000) {
                                        alertDialog = new ConfirmPopup(getString(R.string.alarm), ex.getCode(), VerificationSMSActivity.this, null, null, 2);
                                        alertDialog.setCallback(new ConfirmPopup.ConfirmCallback() {
                                            @Override
                                            public void onConfirm() {

                                                if (verifyType.equals("2")) {
                                                    startActivity(new Intent(VerificationSMSActivity.this, RegisterAcitivity.class));
                                                } else {
                                                    startActivity(new Intent(VerificationSMSActivity.this, LoginActivity.class));
                                                }
                                                finish();

                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                                    } else {
                                        alertDialog = new ConfirmPopup("提示", ex.getCode(), VerificationSMSActivity.this, closeDialogListener, null, null, 0);
                                    }
                                    // Both popup variants are shown centered on rootView.
                                    alertDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                                }
                            }
                        })
        ;

        // Stored in a field so onDestroy can dispose the request.
        sendSmsDisposable = disposable;
    }

    /**
     * 验证码校验
     */
    private void verifyCode(final String phone, String code) {
        // Checks the code without logging in. On success the route depends on verifyType: "1"
        // saves the phone and login flag, opens home and drops any saved password; "2" and "3"
        // open SetPasswordActivity with user_phone and verify_type extras; "4" hands off to
        // changePhone; "5" opens authentication.
        CustomProgress.show(this, "数据请求中...", true, null, R.mipmap.icon_complete);
        validateDisposable = RxService.createApi(LoginApi2.class)
                .verifyCode(new ValidateCodeParamas(phone, code, verifyType))
                .compose(RxHelper.<BaseResult<String>>handleResult2())
                .subscribe(new Consumer<BaseResult<String>>() {
                               @Override
                               public void accept(BaseResult<String> response) {
                                   CustomProgress.dialog.hide();
                                   // A success breaks the run of failures, so the count starts
                                   // again from zero.
                                   failCount = 0;
                                   hideKeyboard();
                                   //跳转到下一页
                                   if (verifyType.equals("1")) {
                                       SPUtils.put(VerificationSMSActivity.this, "key_phone", phone);
                                       SPUtils.put(VerificationSMSActivity.this, "is_login", true);
                                       startActivity(new Intent(VerificationSMSActivity.this, HomeActivity.class));
                                       //进入主界面移除密码
                                       SPUtils.remove(VerificationSMSActivity.this, "key_password");

                                   } else {
                                       Intent intent = null;
                                       if (verifyType.equals("3"))
                                       {
                                           intent = new Intent(VerificationSMSActivity.this, SetPasswordActivity.class);
                                       } else if (verifyType.equals("2"))//注册
                                       {
                                           intent = new Intent(VerificationSMSActivity.this, SetPasswordActivity.class);
                                       } else if (verifyType.equals("4"))//修改手机号
                                       {
                                           // Returns before the finish below, because changePhone
                                           // finishes the activity itself once its own request
                                           // completes.
                                           changePhone(phone);
                                           return;
                                       } else if (verifyType.equals("5")) {

                                           openAuthenticate(phone);

                                       }
                                       // Only types "2" and "3" build an intent, so every other
                                       // type stops here without the extras or the finish below.
                                       if (intent == null) return;
                                       intent.putExtra("user_phone", phone);
                                       intent.putExtra("verify_type", verifyType);
                                       startActivity(intent);
                                   }
                                   // Reached for type "1" and for types "2" and "3" after their
                                   // page has started.
                                   finish();
                               }
                           }
                        ,

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                CustomProgress.dialog.hide();
                                if (e instanceof ApiException) {
                                    // Example: the first and second failures only clear the boxes.
                                    // The third re-enables the resend button and disposes the
                                    // countdown so a later tick cannot disable it again. It also
                                    // resets the count, so three more failures are needed before
                                    // the next unlock.
                                    failCount += 1;
                                    if (failCount == 3) {
                                        binding.tvSend.setText("重新获取");
                                        binding.tvSend.setTextColor(getResources().getColor(R.color.color4c94ff));
                                        binding.tvSend.setEnabled(true);
                                        //连续三次校验失败后允许重新获取验证码，并重新计数
                                        if (countdownDisposable != null)
                                            countdownDisposable.dispose();
                                        failCount = 0;
                                    }
                                    // Clearing the boxes fires codeWatcher with length 0, and the
                                    // watcher ignores that. Box 1 is then made focusable again and
                                    // focused, so the next digit restarts the forward chain.
                                    binding.codeInput1.getText().clear();
                                    binding.codeInput2.getText().clear();
                                    binding.codeInput3.getText().clear();
                                    binding.codeInput4.getText().clear();
                                    binding.codeInput1.setFocusable(true);
                                    binding.codeInput1.setFocusableInTouchMode(true);
                                    binding.codeInput1.requestFocus();
                                    ToastUtil.showShortCenter(VerificationSMSActivity.this, ((ApiException) e).getCode());
                                }
                            }
                        });
    }

    //跳转身份验证
    private void openAuthenticate(String phone) {
        startActivity(new Intent(this, AuthenticateActivity.class));
        finish();
    }

    /**
     * 验证码登录
     */
    private void loginWithCode(final String phone, String code) {
        // Logs in directly with the code. It is used only for verify type "1", and it parses a
        // LoginRespose instead of a bare result.
        CustomProgress.show(this, "数据请求中...", true, null, R.mipmap.icon_complete);
        validateDisposable = RxService.createApi(LoginApi2.class)
                .textLogin(new ValidateCodeParamas(phone, code, verifyType))
                .compose(RxHelper.<LoginRespose>handleResult())
                .subscribe(new Consumer<LoginRespose>() {
                               @Override
                               public void accept(LoginRespose response) {
                                   CustomProgress.dialog.hide();
                                   failCount = 0;
                                   // The token is added as a request header so later API calls
                                   // carry it. It is also saved with the phone and login flag so
                                   // they persist.
                                   RxService.addHeader("token", response.getToken());
                                   SPUtils.put(VerificationSMSActivity.this, "token", response.getToken());
                                   SPUtils.put(VerificationSMSActivity.this, "key_phone", phone);
                                   hideKeyboard();
                                   SPUtils.put(VerificationSMSActivity.this, "is_login", true);
                                   //登录成功跳转主界面
                                   startActivity(new Intent(VerificationSMSActivity.this, HomeActivity.class));
                                   //进入主界面移除密码
                                   SPUtils.remove(VerificationSMSActivity.this, "key_password");
                                   finish();
                               }
                           }
                        ,

                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                CustomProgress.dialog.hide();
                                // Failure handling matches verifyCode: after three failures resend
                                // is unlocked, then the boxes are cleared and box 1 is refocused.
                                if (e instanceof ApiException) {
                                    failCount += 1;
                                    if (failCount == 3) {
                                        binding.tvSend.setText("重新获取");
                                        binding.tvSend.setTextColor(getResources().getColor(R.color.color4c94ff));
                                        binding.tvSend.setEnabled(true);
                                        //连续三次校验失败后允许重新获取验证码，并重新计数
                                        if (countdownDisposable != null)
                                            countdownDisposable.dispose();
                                        failCount = 0;
                                    }
                                    binding.codeInput1.getText().clear();
                                    binding.codeInput2.getText().clear();
                                    binding.codeInput3.getText().clear();
                                    binding.codeInput4.getText().clear();
                                    binding.codeInput1.setFocusable(true);
                                    binding.codeInput1.setFocusableInTouchMode(true);
                                    binding.codeInput1.requestFocus();
                                    ToastUtil.showShortCenter(VerificationSMSActivity.this, ((ApiException) e).getCode());
                                }
                            }
                        });
    }

    /**
     * Set in sendSmsCode and disposed in onDestroy.
     */
    private Disposable sendSmsDisposable;

    /**
     * 修改手机号
     */
    private void changePhone(String phone) {
        // The old number is the saved key_phone, which is empty if none was saved, and the new
        // number is the one just verified.
        String oldPhone = (String) SPUtils.get(this, "key_phone", "");
        CustomProgress.show(this, getString(R.string.data_loading), true);
        changePhoneDisposable = RxService.createApi(UserApi.class)
                .updatePhone(new ChangePhoneParamas(oldPhone, phone))
                .compose(RxHelper.<BaseResult<String>>handleResult2())
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> response) {
                        CustomProgress.dialog.hide();
                        Intent intent = new Intent(VerificationSMSActivity.this, SuccessForAmendPhoneActivity.class);
                        intent.putExtra("user_phone", VerificationSMSActivity.this.phone);
                        // Overwrites the saved phone so later reads of key_phone see the new
                        // number.
                        SPUtils.put(VerificationSMSActivity.this, "key_phone", VerificationSMSActivity.this.phone);
                        startActivity(intent);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        if (throwable instanceof ApiException) {
                            ToastUtil.showShortCenter(VerificationSMSActivity.this, "修改密码失败");
                        }
                        // The activity finishes on every error, whether or not a toast was shown.
                        finish();
                    }
                });
    }

    private void startCountdown() {
        // intervalRange emits 0 up to countdownLimit-1, the first at once and then one per second.
        // With 60 the label reads 60, 59 … 1, and completion follows the last tick, about 59
        // seconds in.
        countdownDisposable = Flowable.intervalRange(0L, countdownLimit, 0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long time) {
                        // The button is disabled on every tick, which keeps it locked even if
                        // something re-enabled it mid-count.
                        binding.tvSend.setEnabled(false);
                        binding.tvSend.setTextColor(getResources().getColor(R.color.color999));
                        binding.tvSend.setText((countdownLimit - time) + "秒后可重新获取");
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // When the countdown ends the label is restored and the button re-enabled,
                        // so the user can request a new code.
                        binding.tvSend.setText("重新获取");
                        binding.tvSend.setTextColor(getResources().getColor(R.color.color4c94ff));
                        binding.tvSend.setEnabled(true);
                    }
                })
                .subscribe();
    }

    /**
     * Concatenates the four boxes in order; for example "1","2","3","4" gives "1234". An empty box
     * adds nothing, so the result can be shorter than four characters.
     */
    public String joinCode(EditText editText, EditText editText2, EditText editText3, EditText editText4) {
        String Code1 = editText.getText().toString();
        String Code2 = editText2.getText().toString();
        String Code3 = editText3.getText().toString();
        String Code4 = editText4.getText().toString();
        String join = Code1 + Code2;
        join = join + Code3;
        join = join + Code4;
        return join;
    }

    public void initWindow() {
        // rootView is used only as the anchor for showing the popups.
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_verigicationsms, null);
        phonePopup=new AccountLockedPopup(this,phonePopupListener,1,"");
        exitDialog=new CommunalPopupWindow(VerificationSMSActivity.this,exitListener,32);

        binding.titleBack.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
        binding.tvPdlogin.setOnClickListener(this);
        binding.tvNocode.setOnClickListener(this);
        // Lengths are measured with spaces removed. When all four boxes are empty, boxes 2 to 4
        // are made non-focusable so input can only begin in box 1.
        int firstLength=binding.codeInput1.getText().toString().replace(" ","").length();
        int secondLength=binding.codeInput2.getText().toString().replace(" ","").length();
        int thirdLength=binding.codeInput3.getText().toString().replace(" ","").length();
        int fourthLength=binding.codeInput4.getText().toString().replace(" ","").length();
        if (firstLength == 0 && secondLength == 0 && thirdLength == 0 && fourthLength == 0) {
            binding.codeInput3.setFocusable(false);
            binding.codeInput2.setFocusable(false);
            binding.codeInput4.setFocusable(false);
            binding.codeInput1.requestFocus();
        }
        binding.codeInput1.addTextChangedListener(codeWatcher);
        binding.codeInput2.addTextChangedListener(codeWatcher);
        binding.codeInput3.addTextChangedListener(codeWatcher);
        binding.codeInput4.addTextChangedListener(codeWatcher);
        binding.titleBack.setOnClickListener(this);
        // The first countdown starts on entry without sending a request here, so the resend button
        // stays disabled for the first minute.
        startCountdown();
    }
    /**
     * 退出弹窗
     */
    @Override
    public void onBackPressed() {
        // Back opens the exit confirmation instead of finishing immediately.
        exitDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_pdlogin:
                //跳转到密码登录
                intent = new Intent(this, PasswordLoginActivity.class);
                // The same phone is passed on so password login can prefill it.
                intent.putExtra("user_phone", phone);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_send:
                //重新获取验证码
                binding.tvSend.setEnabled(false);
                sendSmsCode(phone);
                break;
            case R.id.tv_nocode:
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.codeInput1.getWindowToken(), 0);
                phonePopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                break;
            case R.id.title_back:
                exitDialog.showAtLocation(rootView,Gravity.CENTER, 0, 0);
                break;
        }

    }
    /**
     * 退出弹窗监听事件
     */
    private View.OnClickListener exitListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_confirm://确认
                    exitDialog.dismiss();
                    finish();
                    break;
                case R.id.button_cancel://取消
                    exitDialog.dismiss();
                    break;
            }
        }
    };


    /**
     * 关闭弹窗监听事件
     */
    private View.OnClickListener closeDialogListener = new View.OnClickListener() {
        // Both buttons only dismiss the current alertDialog; neither one navigates anywhere.
        @Override
        public void onClick(final View v) {
            switch (v.getId()) {
                case R.id.button_confirm://确认
                case R.id.button_cancel://取消
                    alertDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * 收不到验证码弹窗点击事件
     */
    private View.OnClickListener phonePopupListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                // ACTION_DIAL opens the dialer with the number from the string resource; it does
                // not place the call.
                case R.id.tv_phone://拨打电话
                    phonePopup.dismiss();
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse(getString(R.string.intent_phone_no)));
                    startActivity(intent);
                    break;
                // Returns to the login screen and finishes this one.
                case R.id.rl_1://重新选择账号登录
                    phonePopup.dismiss();
                    startActivity(new Intent(VerificationSMSActivity.this, LoginActivity.class));
                    finish();
                    break;
            }
        }
    };

    /**
     * One watcher serves all four boxes and cannot tell which box fired, so it infers position
     * from state. Boxes already filled are non-focusable, which makes the first focusable box
     * among 1 to 3 the current one. Trace: a digit in box 1 unlocks box 2 in onTextChanged, then
     * afterTextChanged locks box 1 and focuses box 2. A digit in box 4 unlocks nothing, then
     * triggers submission.
     */
    TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only a box that now holds exactly one character moves the chain; clearing a box
            // gives length 0 and does nothing.
            if (s.length() == 1) {
                if (binding.codeInput1.isFocusable()) {
                    binding.codeInput2.setFocusable(true);
                    binding.codeInput2.setFocusableInTouchMode(true);
                } else if (binding.codeInput2.isFocusable()) {
                    binding.codeInput3.setFocusable(true);
                    binding.codeInput3.setFocusableInTouchMode(true);
                } else if (binding.codeInput3.isFocusable()) {
                    binding.codeInput4.setFocusable(true);
                    binding.codeInput4.setFocusableInTouchMode(true);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() == 1) {
                if (binding.codeInput1.isFocused()) {
                    binding.codeInput1.setFocusable(false);
                    binding.codeInput2.requestFocus();
                } else if (binding.codeInput2.isFocused()) {
                    binding.codeInput2.setFocusable(false);
                    binding.codeInput3.requestFocus();
                } else if (binding.codeInput3.isFocused()) {
                    binding.codeInput3.setFocusable(false);
                    binding.codeInput4.requestFocus();
                } else if (binding.codeInput4.isFocused()) {
                    // Box 4 is the last step, so its character completes the code, which is joined
                    // and submitted.
                    String code = joinCode(binding.codeInput1, binding.codeInput2, binding.codeInput3, binding.codeInput4);
                    // Type "1" logs in with the code in one call; every other type only verifies
                    // here and then routes from verifyCode.
                    if (verifyType.equals("1")) {
                        loginWithCode(phone, code);
                    } else {
                        verifyCode(phone, code);
                    }
                } else {
                    // If a character arrives while none of the boxes has focus, focus goes back to
                    // box 1.
                    binding.codeInput1.requestFocus();
                }
            }

        }
    };

    /**
     * Walks the delete key backward through the boxes. From box 3 or box 2 it locks the current
     * box, reopens the previous one, clears it and focuses it. Example: with "1","2" entered and
     * box 3 focused, one delete clears box 2 and focuses it. setFocusableInTouchMode(true) also
     * makes the view focusable. Box 4 uses clearedLastBox to take two presses.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (binding.codeInput4.isFocused()) {
                // Steps back to box 3 only when box 4 is already empty and the previous delete was
                // the one that emptied it.
                if (binding.codeInput4.getText().toString().equals("") && !clearedLastBox) {
                    binding.codeInput4.clearFocus();
                    binding.codeInput4.setFocusable(false);
                    binding.codeInput3.setFocusableInTouchMode(true);
                    binding.codeInput3.getText().clear();
                    binding.codeInput3.requestFocus();
                    clearedLastBox = true;
                } else {
                    binding.codeInput4.getText().clear();
                    binding.codeInput4.requestFocus();
                    clearedLastBox = false;
                }

            } else if (binding.codeInput3.isFocused()) {
                binding.codeInput3.clearFocus();
                binding.codeInput3.setFocusable(false);
                binding.codeInput2.setFocusableInTouchMode(true);
                binding.codeInput2.getText().clear();
                binding.codeInput2.requestFocus();
            } else if (binding.codeInput2.isFocused()) {
                binding.codeInput2.clearFocus();
                binding.codeInput2.setFocusable(false);
                binding.codeInput1.setFocusableInTouchMode(true);
                binding.codeInput1.getText().clear();
                binding.codeInput1.requestFocus();
            } else if (binding.codeInput1.isFocused()) {
                // Box 1 has no earlier box, so delete only clears it and keeps focus there.
                binding.codeInput1.setFocusableInTouchMode(true);
                binding.codeInput1.getText().clear();
                binding.codeInput1.requestFocus();
            }

        }
        // The back key finishes the activity directly here, skipping the exit confirmation. The
        // method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        phone = getIntent().getStringExtra("user_phone");
        // The formatted number is only for display; requests use the raw phone.
        onPhone = PhoneInputHelper.formatPhone(phone);
        binding.tvPhone.setText(onPhone);
        verifyType = getIntent().getStringExtra("verify_type");
        binding.titleText.setText("填写验证码");
        // The isEmpty check comes first so a missing verify_type extra never reaches equals. The
        // password-login link is shown only for type "1".
        if (!StringUtils.isEmpty(verifyType) && verifyType.equals("1")) {
            binding.tvPdlogin.setVisibility(View.VISIBLE);
        }
        if (!StringUtils.isEmpty(verifyType) && verifyType.equals("5")) {
            // Type "5" replaces the default title with the verify-phone title.
            binding.titleText.setText(getString(R.string.verify_phone));
        }

    }



    private ActivityVerigicationsmsBinding binding;

}
