/*
 * Collects a company's name, credit code, bank name and account number, prefills them from the
 * user cached in BaseApplication or fetched by the stored phone number, and submits them to the
 * server. onCreate binds the views, attaches the spacing watchers and the reminder popup, then
 * loads the user. The popup appears on the first window-focus change only. The next button runs
 * length checks before submitCompany sends the request, which on success clears the cached user
 * and opens the second step, and on an API error shows a ConfirmPopup anchored on contentView.
 * onDestroy disposes both requests.
 */
package com.ralmelin.ralmelin.model.attestationcompany;

import io.reactivex.functions.Consumer;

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

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.base.BaseApplication;
import com.ralmelin.ralmelin.entity.UserInfo;
import com.ralmelin.ralmelin.https.api.UserApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.CompanyValidateOneParamas;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.model.attestationperson.InputHelper;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.popup.KindlyReminderPopup;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.StringUtils;
import com.ralmelin.ralmelin.utils.TextUtil;
import com.ralmelin.ralmelin.utils.ToastUtil;

public class AttestationCompanyActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.et_companyname)
    EditText etCompanyname;
    @BindView(R.id.et_credit)
    EditText etCredit;
    @BindView(R.id.et_bankname)
    EditText etBankname;
    @BindView(R.id.et_bankno)
    EditText etBankno;
    @BindView(R.id.tv_next)
    TextView tvNext;

    //最初的状态为显示popupWindow
    private int windowShowState =1;

    /**
     * Built in initPopupWindow, shown once by onWindowFocusChanged and closed through
     * knowClickListener.
     */
    private KindlyReminderPopup popupWindow;
    /**
     * A separately inflated copy of the layout, not the view passed to setContentView; the shown
     * code uses it only as the anchor for both popups.
     */
    private View contentView;

    private int retryCount = 0;
    /**
     * Holds either the BaseApplication copy or the result of the findUser request.
     */
    private UserInfo userInfo;
    /**
     * Both disposables are kept so that onDestroy can cancel a request still in flight before its
     * callback touches the views.
     */
    private io.reactivex.disposables.Disposable submitDisposable;
    private io.reactivex.disposables.Disposable userInfoDisposable;


    /**
     * 银行卡输入文本更改后的处理
     */
    private boolean bankNoInputting;
    /**
     * True only when the last edit to the credit field put in exactly one new character, so
     * deletions (count 0) and multi-character pastes or setText calls skip the spacing helper.
     */
    private boolean creditInputting;
    private ConfirmPopup errorPopup;//内容提示
    /**
     * Reacts only to tv_know from the reminder popup; any other id is ignored.
     */
    private View.OnClickListener knowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_know:
                    popupWindow.dismiss();
                    popupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Both the cancel and confirm buttons of errorPopup just close it; neither retries the
     * request.
     */
    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.button_cancel:
                case R.id.button_confirm:
                    errorPopup.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * The credit code and account number pass through TextUtil helpers before display, and
     * submitCompany strips spaces from both again, so the server receives them without spaces.
     */
    private void showUserInfo(UserInfo userInfo){
        etCompanyname.setText(userInfo.getCompanyName());
        etCredit.setText(TextUtil.addCompangyNospace(userInfo.getCompanyCreditcode()));
        etBankname.setText(userInfo.getCompanyOpeningbank());
        etBankno.setText(TextUtil.addSpace(userInfo.getCompanyAccountbankAccount()));

    }
    /**
     * Reads the phone saved under "key_phone" (default ""), trims all four fields and removes
     * every space from the credit code and account number, so "6222 0202 0000 1234 567" is sent as
     * "6222020200001234567".
     */
    private void submitCompany() {
        String phone = (String) SPUtils.get(this,"key_phone","");
        final String companyName = etCompanyname.getText().toString().trim();
        String companyCreditcode = etCredit.getText().toString().trim().replace(" ","");
        String companyOpeningbank = etBankname.getText().toString().trim();
        String companyAccountbankNo = etBankno.getText().toString().trim().replace(" ","");
        CustomProgress.show(this, getString(R.string.data_loading), true);
        submitDisposable = RxService.createApi(UserApi.class)
                .companyValidateOne(new CompanyValidateOneParamas(phone,companyName,companyCreditcode,companyOpeningbank,companyAccountbankNo,"1"))
                .compose(RxHelper.handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult response) throws Exception {
                        CustomProgress.dialog.hide();
                        // Clears the cached user, so loadUserInfo has to fetch it again the next
                        // time this screen opens.
                        BaseApplication.getInstance().setUserInfo(null);//清空用户模型
                        startActivity(new Intent(AttestationCompanyActivity.this,AttestationCompanyTwoActivity.class));
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CustomProgress.dialog.hide();
                        // Errors other than ApiException only hide the progress dialog and show no
                        // message.
                        if(throwable instanceof ApiException){
                            // The popup's text is the exception's getCode() value.
                            errorPopup = new ConfirmPopup("提示", ((ApiException) throwable).getCode(), AttestationCompanyActivity.this,
                                    dialogClickListener, null, null, 0);
                            errorPopup.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                        }
                    }
                });
    }

    /**
     * With a cached user the fields fill at once. Otherwise the user is fetched by the stored
     * phone and cached for later opens. With no stored phone nothing is requested and the fields
     * stay empty. A failed fetch only shows a toast.
     */
    private void loadUserInfo() {
        userInfo = BaseApplication.getInstance().getUserInfo();
        if (userInfo == null) {
            String phone = (String) SPUtils.get(this,"key_phone","");
            if (!TextUtils.isEmpty(phone)){
                userInfoDisposable = RxService.createApi(UserApi.class)
                        .findUser(new PhoneParamas(phone))
                        .compose(RxHelper.<UserInfo>handleResult()).subscribe(new Consumer<UserInfo>() {
                            @Override
                            public void accept(UserInfo userInfo) throws Exception {
                                AttestationCompanyActivity.this.userInfo = userInfo;
                                BaseApplication.getInstance().setUserInfo(userInfo);
                                showUserInfo(userInfo);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showShortCenter(AttestationCompanyActivity.this,"获取用户信息失败");
                            }
                        });
            }
            // On the fetch path the fields are filled later in the success callback, so the
            // synchronous showUserInfo below runs only for a cached user.
            return;
        }
        showUserInfo(userInfo);
    }
    /**
     * Needs the ButterKnife-bound fields, so it must run after bind. It also ties the enabled
     * state of tvNext to the four fields through InputHelper.
     */
    public void initWindow() {
        titleContext.setText("企业认证");

        initPopupWindow();

        etBankno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so a single typed digit gives
                // 1.
                if (count == 1) {
                    bankNoInputting = true;
                } else {
                    bankNoInputting = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (bankNoInputting && etBankno != null) {
                    InputHelper.insertSpaceEvery4(s.toString(), etBankno);
                }
            }
        });


        etCredit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1) {
                    creditInputting = true;
                } else {
                    creditInputting = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (creditInputting && etCredit != null) {
                    // The credit field uses insertBankCardSpace, while the account field above
                    // uses insertSpaceEvery4.
                    InputHelper.insertBankCardSpace(s.toString(), etCredit);
                }
            }
        });
        InputHelper.enableWhenFourFieldsFilled(tvNext, etCompanyname, etCredit, etBankname, etBankno);
    }
    /**
     * contentView must exist before any popup is shown, because both popups use it as their
     * anchor.
     */
    public void initPopupWindow() {
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_attestationcompany, null);
        popupWindow = new KindlyReminderPopup(this, knowClickListener, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attestationcompany);
        // Binding comes before initWindow and loadUserInfo because both use the bound views.
        ButterKnife.bind(this);
        initWindow();
        loadUserInfo();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(submitDisposable!=null){
            submitDisposable.dispose();
        }
        if(userInfoDisposable!=null){
            userInfoDisposable.dispose();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag moves from 1 to 2 on the first call, so later focus changes, such as after
        // errorPopup closes, never show the reminder again.
        if(windowShowState ==1){
            popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
            windowShowState =2;
        }
    }

    @OnClick({R.id.title_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_next:
                // Together these checks allow submission only for a company name of length 6 to 24,
                // a bank name of 4 to 24 and an account of 15 to 20 characters, not counting spaces.
                int length1 = StringUtils.String_length(etCompanyname.getText().toString());
                // The checks run in a fixed order: bank name, then account, then company name.
                // Only the first rule that fails shows a toast. For example, a 14-character
                // account is reported even if the company name is also too short. The credit code
                // has no length check here.
                int length2 = StringUtils.String_length(etBankname.getText().toString());
                if (length2<4||length2>24){
                    ToastUtil.showShortCenter(this, "银行名称长度不符合规则");
                }else{
                    // Spaces added by the watcher are removed before counting. For example, "6222
                    // 0202 0000 12" counts as 14 characters and is rejected.
                    int length3 = StringUtils.String_length(etBankno.getText().toString().replace(" ",""));
                    if(length3 <15 || length3>20){
                        ToastUtil.showShortCenter(this, "开户行账号长度不符合规则");
                    }else{
                        if(length1>5 && length1<=24){
                            submitCompany();
                        }else{
                            ToastUtil.showShortCenter(this, "企业名长度不符合规则");
                        }
                    }
                }
                break;
        }
    }
}
