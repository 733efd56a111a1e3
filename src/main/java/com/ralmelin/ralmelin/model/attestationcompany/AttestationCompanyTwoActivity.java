/*
 * Collects the company operator's name, mobile number and ID card number, checks them, and submits
 * them as the second step of company verification before opening AttestationImageActivity.
 * onCreate binds the views, sets up input formatting in initWindow, and prefills the fields
 * through loadUserInfo. loadUserInfo uses the user cached in BaseApplication, or fetches it by the
 * phone key stored in SPUtils. Tapping tv_next1 runs the checks in onViewClicked and then
 * submitValidation, which strips the display spaces before sending. Both network calls keep their
 * Disposable so onDestroy can cancel them, and a successful submit clears the cached user.
 */
package com.ralmelin.ralmelin.model.attestationcompany;

import io.reactivex.disposables.Disposable;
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
import android.widget.LinearLayout;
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
import com.ralmelin.ralmelin.https.model.request.CompanyValidateTwoParamas;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.model.attestationperson.InputHelper;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.service.PhoneInputHelper;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.NumberUtils;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.StringUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

public class AttestationCompanyTwoActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.et_legalperson)
    EditText etLegalperson;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_legalpersonidcard)
    EditText etLegalpersonidcard;
    @BindView(R.id.rl_personal)
    LinearLayout rlPersonal;
    @BindView(R.id.tv_next1)
    TextView tvNext1;

    /**
     * Inflated separately from the same layout in initWindow and used only as the anchor passed to
     * showAtLocation for the error popup.
     */
    private View contentView;
    // popviewwindow 提示信息
    private ConfirmPopup dialog;
    // 标记手机号是否正在编辑
    private boolean phoneEditing;
    /**
     * Same role as phoneEditing, but for the ID card field: true only while the latest change
     * inserted exactly one character.
     */
    private boolean idcardEditing;
    /**
     * Held so onDestroy can cancel a pending submit, so its callbacks do not touch views or start
     * an activity after the screen is gone.
     */
    private Disposable validateSubscription;
    private Disposable userInfoSubscription;
    /**
     * Set from the BaseApplication cache or from the findUser response; fillUserInfo reads it and
     * assumes it is non-null.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_attestationcompanytwo);
        ButterKnife.bind(this);
        initWindow();
        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each subscription is only created when its request actually starts, so either may be
        // null here. For example, userInfoSubscription stays null when the user was already cached
        // or no phone key is stored.
        if (validateSubscription != null) {
            validateSubscription.dispose();
        }
        if (userInfoSubscription != null) {
            userInfoSubscription.dispose();
        }
    }


    @OnClick({R.id.title_back, R.id.tv_next1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_next1:
                String companyoperate = etLegalperson.getText().toString();//法人代表
                int trueNameNum = StringUtils.String_length(companyoperate);
                // The ID card is checked first, with spaces removed because the field holds
                // space-grouped text for display. An empty field gets the same rejection message.
                if (!NumberUtils.checkIdcard(etLegalpersonidcard.getText().toString().replace(" ", "")) || etLegalpersonidcard.getText().toString().equals("")) {
                    ToastUtil.showShortCenter(AttestationCompanyTwoActivity.this, "身份证号码格式错误,请重新输入");
                    return;
                }
                // The name must have a StringUtils.String_length between 2 and 10 inclusive and
                // pass checkchineseandenglish. It is measured untrimmed, while submitValidation
                // sends the trimmed text; the mobile field is not checked at all.
                if (!(trueNameNum > 1 && trueNameNum < 11 && StringUtils.checkchineseandenglish(companyoperate))) {
                    ToastUtil.showShortCenter(AttestationCompanyTwoActivity.this, "运营者姓名格式错误,请重新输入");
                    return;
                }
                submitValidation();
                break;
        }
    }

    /**
     * 保存运营者信息
     */
    private void submitValidation() {
        // The stored phone key serves as the account id. It defaults to an empty string when
        // nothing is stored, and the request is still sent in that case.
        String id = (String) SPUtils.get(this, "key_phone", "");
        String companyOperate = etLegalperson.getText().toString().trim();//法人代表
        // Spaces are removed from the mobile and the ID card so the grouping added for display
        // never reaches the server.
        String companyOperateMobile = etPhone.getText().toString().trim().replace(" ", "");//法人联系方式
        String companyOperateIdCard = etLegalpersonidcard.getText().toString().trim().replace(" ", "");//法人身份证

        // The progress dialog is hidden in both the success and the error callback, so every
        // outcome of the request dismisses it.
        CustomProgress.show(AttestationCompanyTwoActivity.this, getString(R.string.data_loading), true);
        validateSubscription = RxService.createApi(UserApi.class).companyValidateTwo(new CompanyValidateTwoParamas(id, companyOperate,
                companyOperateMobile, companyOperateIdCard, "1")).compose(RxHelper.<BaseResult>handleResult2()).subscribe(
                new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) {
                        CustomProgress.dialog.hide();
                        // Clearing the cached user makes the next loadUserInfo, here or in
                        // AttestationDetailsActivity, fetch from the server instead of reusing the
                        // old copy.
                        BaseApplication.getInstance().setUserInfo(null);
                        startActivity(new Intent(AttestationCompanyTwoActivity.this, AttestationImageActivity.class));
                        // Finishing removes this step from the back stack, so going back from the
                        // image step skips it.
                        AttestationCompanyTwoActivity.this.finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        // Only ApiException failures open the popup, which shows the exception's
                        // code. Other errors, such as network failures, just hide the progress
                        // dialog with no message.
                        if (throwable instanceof ApiException) {
                            dialog = new ConfirmPopup("提示", ((ApiException) throwable).getCode(), AttestationCompanyTwoActivity.this,
                                    dialogClickListener, null, null, 0);
                            dialog.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                        }
                    }
                });
    }

    /**
     * Prefers the user cached in BaseApplication. Otherwise, if a phone key is stored, it fetches
     * the user with findUser, caches the result for other screens and fills the form. With no
     * stored key nothing is requested and the fields stay empty; a failed request only shows a
     * toast.
     */
    private void loadUserInfo() {
        userInfo = BaseApplication.getInstance().getUserInfo();
        if (userInfo == null) {
            String id = (String) SPUtils.get(this, "key_phone", "");
            if (!TextUtils.isEmpty(id)) {
                userInfoSubscription = RxService.createApi(UserApi.class).findUser(new PhoneParamas(id))
                        .compose(RxHelper.<UserInfo>handleResult())
                        .subscribe(new Consumer<UserInfo>() {
                            @Override
                            public void accept(UserInfo user) {
                                userInfo = user;
                                BaseApplication.getInstance().setUserInfo(user);
                                fillUserInfo();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                ToastUtil.showShortCenter(AttestationCompanyTwoActivity.this, "获取用户信息失败");
                            }
                        });
            }
        } else {
            fillUserInfo();
        }
    }

    /**
     * Prefills the form from userInfo, inserting grouping spaces into the phone and ID card
     * values.
     */
    private void fillUserInfo() {
        etLegalperson.setText(userInfo.getCompanyOperate());
        String companyOperateMobile = userInfo.getCompanyOperateMobile();
        // Only numbers longer than 7 characters are grouped as 3, 4 and the rest, e.g. 12345678901
        // becomes "123 4567 8901". A null or shorter value leaves the field untouched.
        if (companyOperateMobile != null && companyOperateMobile.length() > 7) {
            etPhone.setText(companyOperateMobile.substring(0, 3) + " " + companyOperateMobile.substring(3, 7)
                    + " " + companyOperateMobile.substring(7, companyOperateMobile.length()));
        }

        String companyOperateIdcard = userInfo.getCompanyOperateIdcard();
        // ID numbers longer than 14 characters are split into 6, 8 and the rest, so an
        // 18-character value shows as groups of 6, 8 and 4. A shorter or null value is not shown
        // at all.
        if (companyOperateIdcard != null && companyOperateIdcard.length() > 14) {
            etLegalpersonidcard.setText(companyOperateIdcard.substring(0, 6)
                    + " " + companyOperateIdcard.substring(6, 14)
                    + " " + companyOperateIdcard.substring(14, companyOperateIdcard.length()));
        }
    }

    /**
     * 初始化标题和输入框的格式化监听
     */
    public void initWindow() {
        titleContext.setText("企业认证");
        // A second copy of the layout, not the one on screen; it only serves as the popup anchor.
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_attestationcompanytwo, null);
        InputHelper.enableWhenThreeFieldsFilled(tvNext1, etLegalperson, etPhone, etLegalpersonidcard);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The null check keeps formatting from running once the field reference has been
                // cleared by unbinding.
                if (phoneEditing && etPhone != null) {
                    PhoneInputHelper.insertPhoneSpace(s.toString(), etPhone);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Only a single-character insertion (count of 1) sets the flag. As a result
            // afterTextChanged reformats while typing but leaves deletions and multi-character
            // replacements such as pastes alone.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1) {
                    phoneEditing = true;
                } else {
                    phoneEditing = false;
                }
            }
        });

        etLegalpersonidcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (idcardEditing && etLegalpersonidcard != null) {
                    InputHelper.insertIdCardSpace(s.toString(), etLegalpersonidcard);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Same single-character rule as the phone watcher: only a one-character insertion lets
            // afterTextChanged insert the ID card spaces.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1) {
                    idcardEditing = true;
                } else {
                    idcardEditing = false;
                }
            }
        });
    }

    /**
     * Both popup buttons only dismiss the popup, leaving the user on the form to correct the
     * input. dialog is assigned in the submit error path before the popup is shown, so it is set
     * whenever these buttons can be pressed.
     */
    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_cancel:
                case R.id.button_confirm:
                    dialog.dismiss();
                    break;
            }
        }
    };
}
