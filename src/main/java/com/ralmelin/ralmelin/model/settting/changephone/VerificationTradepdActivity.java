/*
 * Collects a six-character trade password through six one-character boxes, checks it with the pay
 * service and, when it is accepted, opens the screen for entering a new phone number. initWindow
 * leaves only the first box focusable, and a single TextWatcher shared by all six boxes moves
 * focus forward as each box receives one character, while onKeyDown moves it back on delete. When
 * the sixth box is filled, getInputCode joins the boxes, MD5Utils hashes the result and
 * verifyPassword sends it. loadUserInfo runs separately from this flow, and onDestroy disposes
 * both request subscriptions.
 */
package com.ralmelin.ralmelin.model.settting.changephone;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.ralmelin.ralmelin.base.BaseApplication;
import com.ralmelin.ralmelin.entity.UserInfo;
import com.ralmelin.ralmelin.https.api.PayApi;
import com.ralmelin.ralmelin.https.api.UserApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.https.model.request.VerifyPwdParamas;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.MD5Utils;
import com.ralmelin.ralmelin.utils.PhoneUtils;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

public class VerificationTradepdActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.et_1)
    EditText et1;
    @BindView(R.id.et_2)
    EditText et2;
    @BindView(R.id.et_3)
    EditText et3;
    @BindView(R.id.et_4)
    EditText et4;
    @BindView(R.id.et_5)
    EditText et5;
    @BindView(R.id.et_6)
    EditText et6;

    /**
     * Subscription of the user lookup started in loadUserInfo, disposed in onDestroy.
     */
    private Disposable userInfoDisposable;
    /**
     * Taken from the application, or else from the lookup by phone number; it stays null if the
     * application has none and the lookup has not succeeded.
     */
    private UserInfo userInfo;

    /**
     * Controls delete in the last box. While this is true, or while the last box holds text,
     * delete only clears that box and sets this to false. The next delete on the now empty box
     * moves back to the fifth box and sets it to true again. Because it starts true, the first
     * delete on an empty last box stays there.
     */
    boolean canClearLast = true;

    /**
     * Subscription of the password check, disposed in onDestroy so its callbacks stop once the
     * screen is destroyed.
     */
    private Disposable verifyDisposable;

    private void setUserInfo(UserInfo info) {
        userInfo = info;
    }

    /**
     * Sends the stored user_id and the hashed input to the pay API while a progress dialog is
     * shown. On success the dialog and keyboard are hidden and AmendPhoneNewActivity is started.
     * On an ApiException a password-error toast is shown, and any other error only hides the
     * dialog. The boxes are left as they are in every case.
     */
    private void verifyPassword(final String smsCode) {
        String userId = ((String) SPUtils.get(this, "user_id", ""));
        CustomProgress.show(VerificationTradepdActivity.this, getString(R.string.data_loading), true);
        verifyDisposable = RxService.createApi(PayApi.class).verifyBankCardPassword(new VerifyPwdParamas
                (userId, smsCode))
                .compose(RxHelper.handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                               @Override
                               public void accept(BaseResult result) {
                                   CustomProgress.dialog.hide();
                                   hideKeyboard();
                                   startActivity(new Intent(VerificationTradepdActivity.this,AmendPhoneNewActivity.class));
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) {
                                   CustomProgress.dialog.hide();
                                   if (throwable instanceof ApiException) {
                                       ToastUtil.showShortCenter(VerificationTradepdActivity.this, getString(R.string.pay_pwd_error));
                                   }
                               }
                           }
                );

    }

    /**
     * Uses the user held by the application. Only when there is none does it look the user up by
     * the phone number stored under key_phone, and it returns quietly when that number is empty. A
     * failed lookup shows a toast and leaves userInfo null.
     */
    private void loadUserInfo() {
        userInfo = BaseApplication.getInstance().getUserInfo();
        if (userInfo == null) {
            String phoneNumber = (String) SPUtils.get(this, "key_phone", "");
            if (TextUtils.isEmpty(phoneNumber))
                return;
            userInfoDisposable = RxService.createApi(UserApi.class).findUser(new PhoneParamas(phoneNumber))
                    .compose(RxHelper.<UserInfo>handleResult())
                    .subscribe(new Consumer<UserInfo>() {
                                   @Override
                                   public void accept(UserInfo userInfo) {
                                       setUserInfo(userInfo);
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) {
                                       ToastUtil.showShortCenter(VerificationTradepdActivity.this, "获取用户信息失败");
                                   }
                               }
                    );
        }
    }

    /**
     * Joins the six boxes in order, so boxes holding 1, 2, 3, 4, 5 and 6 give "123456". An empty
     * box adds nothing and makes the result shorter.
     */
    public String getInputCode(EditText et1,EditText et2,EditText et3,EditText et4, EditText et5, EditText et6) {
        String et1Code = et1.getText().toString() + et2.getText().toString();
        String et2Code = et1Code + et3.getText().toString();
        String et3Code = et2Code + et4.getText().toString();
        String et4Code = et3Code + et5.getText().toString();
        String et5Code = et4Code + et6.getText().toString();
        return et5Code;
    }

    /**
     * Sets the title. Only when all six boxes are blank once spaces are removed does it make the
     * first box the only focusable one and open the keyboard on it. This is the state the
     * watcher's forward chain starts from. The watcher is then attached to every box.
     */
    public void initWindow() {
        titleContext.setText(getString(R.string.change_phone));
        if(et1.getText().toString().replace(" ", "").length()==0&&et2.getText().toString().replace(" ", "").length()==0&&et3.getText().toString().replace(" ", "").length()==0&&et4.getText().toString().replace(" ", "").length()==0&&et5.getText().toString().replace(" ", "").length()==0&&et6.getText().toString().replace(" ", "").length()==0){
            et1.setFocusable(true);
            et2.setFocusable(false);
            et3.setFocusable(false);
            et4.setFocusable(false);
            et5.setFocusable(false);
            et6.setFocusable(false);
            PhoneUtils.showKeyBord(et1,this);
        }
        et1.addTextChangedListener(textWatcher);
        et2.addTextChangedListener(textWatcher);
        et3.addTextChangedListener(textWatcher);
        et4.addTextChangedListener(textWatcher);
        et5.addTextChangedListener(textWatcher);
        et6.addTextChangedListener(textWatcher);
    }

    /**
     * One watcher serves all six boxes, so it cannot tell which box changed and works out the
     * position from focus state instead.
     */
    TextWatcher textWatcher =  new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Enables the box after the current one. Because afterTextChanged makes each filled
            // box unfocusable, the first box in this chain that is still focusable is the current
            // one. For example, typing into the first box makes the second focusable. After the
            // first box is disabled, typing into the second finds the first unfocusable and
            // enables the third.
            if(s.length()==1){//输入了一个数字，让下一个输入框可以获取焦点
                if (et1.isFocusable()){
                    et2.setFocusable(true);
                    et2.setFocusableInTouchMode(true);//输入焦点放到该输入框上面

                }else if(et2.isFocusable()){//说明焦点已经跳转到了et2
                    et3.setFocusable(true);
                    et3.setFocusableInTouchMode(true);//输入焦点放到该输入框上面

                }else if(et3.isFocusable()){//说明焦点已经跳转到了et3
                    et4.setFocusable(true);
                    et4.setFocusableInTouchMode(true);

                }else if(et4.isFocusable()){//说明焦点已经跳转到了et4
                    et5.setFocusable(true);
                    et5.setFocusableInTouchMode(true);
                }else if(et5.isFocusable()){//说明焦点已经跳转到了et5
                    et6.setFocusable(true);
                    et6.setFocusableInTouchMode(true);
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after onTextChanged has enabled the next box. The focused box is made
            // unfocusable and focus moves on. Filling the sixth box instead starts the check,
            // using the joined input hashed by MD5Utils.
            if(s.toString().length()==1){
                if(et1.isFocused()){
                    et1.setFocusable(false);
                    et2.requestFocus();//接受输入焦点
                }else if(et2.isFocused()){
                    et2.setFocusable(false);
                    et3.requestFocus();//接受输入焦点
                }else if(et3.isFocused()){
                    et3.setFocusable(false);
                    et4.requestFocus();//接受输入焦点
                }else if(et4.isFocused()){
                    et4.setFocusable(false);
                    et5.requestFocus();
                }else if(et5.isFocused()){
                    et5.setFocusable(false);
                    et6.requestFocus();
                }else if(et6.isFocused()){//最后一位输入完成，校验密码
                    String s1 = getInputCode(et1, et2, et3, et4, et5, et6);
                    verifyPassword(MD5Utils.MD5( s1, "2"));
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tradepd);
        // Views must be bound before initWindow touches the title and the boxes.
        ButterKnife.bind(this);
        initWindow();
        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (verifyDisposable != null) {
            verifyDisposable.dispose();
        }
        if (userInfoDisposable != null) {
            userInfoDisposable.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_DEL){
            if(et6.isFocused()){//显示的位删除模式 当前焦点在et2等非第一个输入框时焦点需要转移到前一个输入框
                if (!et6.getText().toString().equals("") || canClearLast) {
                    et6.getText().clear();
                    et6.requestFocus();
                    canClearLast = false;
                } else {
                    et6.clearFocus();
                    et6.setFocusable(false);
                    et5.setFocusableInTouchMode(true);
                    et5.getText().clear();
                    et5.requestFocus();
                    canClearLast = true;
                }
            }else if(et5.isFocused()){
                et5.clearFocus();
                et5.setFocusable(false);
                et4.setFocusableInTouchMode(true);//输入焦点放到该输入框上面
                et4.getText().clear();
                et4.requestFocus();

            }else if(et4.isFocused()){//说明焦点已经跳转到了et4
                et4.clearFocus();
                et4.setFocusable(false);
                et3.setFocusableInTouchMode(true);//输入焦点放到该输入框上面
                et3.getText().clear();
                et3.requestFocus();
            }else if(et3.isFocused()){//说明焦点已经跳转到了et3
                et3.clearFocus();
                et3.setFocusable(false);
                et2.setFocusableInTouchMode(true);//输入焦点放到该输入框上面
                et2.getText().clear();
                et2.requestFocus();
            }else if(et2.isFocused()){
                et2.clearFocus();
                et2.setFocusable(false);
                et1.setFocusableInTouchMode(true);
                et1.getText().clear();
                et1.requestFocus();
            }else if(et1.isFocused()){
                et1.setFocusableInTouchMode(true);
                et1.getText().clear();
                et1.requestFocus();
            }

        }
        if(keyCode== KeyEvent.KEYCODE_BACK){
            finish();
        }
        return false;
    }

    /**
     * The title back arrow closes the screen, as the back key does in onKeyDown.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }
}
