/*
 * Second step of setting the trade password; this step also submits the bank card binding. The
 * activity reads the first password and the four card values from its intent and waits for the
 * user to enter the password again. A matching entry hides the keyboard and calls requestBindCard,
 * which sends the user id, the MD5-hashed password and the card values through BankCardApi while a
 * progress dialog shows. On success the cached user info is cleared and a popup appears whose
 * confirm button opens MyBankCardNewActivity and finishes this screen. A mismatch clears the field
 * for another try.
 */
package com.ralmelin.ralmelin.model.wallet.bankcard;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.base.BaseApplication;
import com.ralmelin.ralmelin.popup.CommunalPopupWindow;
import com.ralmelin.ralmelin.https.api.BankCardApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.response.BoundBankCadrParamas;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.MD5Utils;
import com.ralmelin.ralmelin.utils.PhoneUtils;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;
import com.ralmelin.ralmelin.view.PayPwdEditText;

public class SetDealPasswordTwoActivity extends BaseActivity {
    private String firstPassword;
    /**
     * Created in initWindow with confirmListener, and shown only after the bind request succeeds.
     */
    private CommunalPopupWindow passwordPopupWindow;
    /**
     * Used only as the parent view passed to showAtLocation.
     */
    private View popupView;
    /**
     * Held so onDestroy can cancel a request that is still running.
     */
    private Disposable bindDisposable;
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
    @BindView(R.id.tv_firsttip1)
    TextView tvFirsttip1;
    @BindView(R.id.tv_secondtip1)
    TextView tvSecondtip1;
    @BindView(R.id.et_password1)
    PayPwdEditText etPassword1;
    @BindView(R.id.rl_secondinput)
    RelativeLayout rlSecondinput;

    /**
     * Handles only button_confirm; clicks from any other id fall through with no action.
     */
    private View.OnClickListener confirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.button_confirm:
                    Intent intent= new Intent(SetDealPasswordTwoActivity.this, MyBankCardNewActivity.class);
                    startActivity(intent);
                    passwordPopupWindow.dismiss();
                    // Finishing removes this step from the back stack, so pressing back from the
                    // card list does not return to password entry.
                    finish();
                    break;
            }
        }
    };

    public void initWindow() {
        userPhone = getIntent().getStringExtra("user_phone");
        idCard = getIntent().getStringExtra("id_card");
        userName = getIntent().getStringExtra("user_name");
        bankNumber = getIntent().getStringExtra("bank_number");
        //初始化活动内容
        titleContext.setText("再次输入");
        firstPassword = getIntent().getStringExtra("pay_pwd");
        popupView = LayoutInflater.from(this).inflate(R.layout.activity_setdealnew, null);
        passwordPopupWindow = new CommunalPopupWindow(this, confirmListener, 39);

        PhoneUtils.showKeyBord(etPassword1, this);
        etPassword1.initStyle(R.drawable.edit_num_bg_red, 6, 0.33f, R.color.textview3, R.color.textview1, 20);
        etPassword1.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String pwd) {
                // The entry is compared with the plain first password carried in pay_pwd. The
                // format check is not repeated here because step one already applied
                // checkTradePSW.
                if (firstPassword.equals(pwd)) {
                    //隐藏输入法
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etPassword1.getWindowToken(), 0);

                    requestBindCard();

                } else {
                    ToastUtil.showShortCenter(SetDealPasswordTwoActivity.this, "两次密码不一致！");
                    etPassword1.clearText();
                }
            }
        });
    }

    /**
     * 请求接口绑定银行卡
     */
    private void requestBindCard() {
        // An empty id is sent if none is stored.
        String userID = (String) SPUtils.get(this, "user_id", "");
        // The second entry, equal to the first at this point, is hashed with MD5Utils so the
        // request carries the hash rather than the typed digits.
        final String password = MD5Utils.MD5(etPassword1.getPwdText(), "2");
        CustomProgress.show(this, "数据请求中...", true);
        // The response passes through RxHelper.handleResult2 before the success and error handlers
        // below run.
        bindDisposable = RxService.createApi(BankCardApi.class).bindBankCard(new BoundBankCadrParamas(userID,password ,userName,userPhone,bankNumber,idCard)).compose(RxHelper.<BaseResult>handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) {
                        //关闭对话框
                        CustomProgress.dialog.hide();
                        // Clears the user info held by the application object.
                        BaseApplication.getInstance().setUserInfo(null);
                        // Shows the popup centred on screen; its confirm button continues through
                        // confirmListener.
                        passwordPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        CustomProgress.dialog.hide();
                        // Only an ApiException shows a toast with its code. Any other error just
                        // closes the dialog and leaves the user on this screen with the entered
                        // password.
                        if (e instanceof ApiException) {
                            ToastUtil.showShortCenter(SetDealPasswordTwoActivity.this,((ApiException) e).getCode());
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout is inflated again in initWindow to serve as the popup's parent view.
        setContentView(R.layout.activity_setdealnew);
        ButterKnife.bind(this);
        initWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field stays null until a request is made, so disposing is skipped when the user
        // leaves before a matching entry.
        if (bindDisposable != null) {
            bindDisposable.dispose();
        }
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
