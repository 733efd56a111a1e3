/*
 * Shows a read-only summary of the company verification: company name, credit code, bank and
 * account, and the operator's name, mobile and ID card. It also shows the licence, permit and ID
 * card images. onCreate binds the views and calls initWindow, which sets the title, loads the user
 * through refreshUserInfo and loadUserInfo, and wires tv_next to open AttestationActivity. The
 * data comes from the user cached in BaseApplication or from findUser using the phone key stored
 * in SPUtils, and showUserInfo fills the views from it. The pending request is cancelled in
 * onDestroy.
 */
package com.ralmelin.ralmelin.model.attestationcompany;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.base.BaseApplication;
import com.ralmelin.ralmelin.entity.UserInfo;
import com.ralmelin.ralmelin.https.api.UserApi;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.model.attestationperson.AttestationActivity;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.TextUtil;
import com.ralmelin.ralmelin.utils.ToastUtil;

public class AttestationDetailsActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;
    @BindView(R.id.tv_credit)
    TextView tvCredit;
    @BindView(R.id.tv_bankname)
    TextView tvBankname;
    @BindView(R.id.tv_bankno)
    TextView tvBankno;
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.tv_legalperson)
    TextView tvLegalperson;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_legalpersonidcard)
    TextView tvLegalpersonidcard;
    @BindView(R.id.rl_personal)
    RelativeLayout rlPersonal;
    @BindView(R.id.iv_businesslicence)
    ImageView ivBusinesslicence;
    @BindView(R.id.tv_businesslicenced)
    TextView tvBusinesslicenced;
    @BindView(R.id.iv_permit)
    ImageView ivPermit;
    @BindView(R.id.tv_permit)
    TextView tvPermit;
    @BindView(R.id.iv_legalperson)
    ImageView ivLegalperson;
    @BindView(R.id.tv_legalperson1)
    TextView tvLegalperson1;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private View contentView;
    // popviewwindow 提示信息
    private ConfirmPopup dialog;
    /**
     * Only set when the user had to be fetched. It stays null when the cache was used or no phone
     * key is stored, hence the null check in onDestroy.
     */
    private Disposable userInfoSubscription;
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_attestationdetails);
        ButterKnife.bind(this);
        initWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userInfoSubscription != null) {
            userInfoSubscription.dispose();
        }
    }

    /**
     * The credit code, account, phone and ID card go through TextUtil helpers before display; the
     * company name, bank name and operator name are shown as stored.
     */
    private void showUserInfo(UserInfo u) {
        tvCompanyname.setText(u.getCompanyName());
        tvCredit.setText(TextUtil.addCompangyNospace(u.getCompanyCreditcode()));
        tvBankname.setText(u.getCompanyOpeningbank());

        tvBankno.setText(TextUtil.addSpace(u.getCompanyAccountbankAccount()));

        tvLegalperson.setText(u.getCompanyOperate());
        tvPhone.setText(TextUtil.addPhoneSpace(u.getCompanyOperateMobile()));
        tvLegalpersonidcard.setText(TextUtil.addPersonIdNospace(u.getCompanyOperateIdcard()));

        // Each image is loaded only when its URL is non-null, so a missing document leaves the
        // ImageView showing whatever it already had.
        if (u.getCompanyBusinessLicense() != null) {
            Glide.with(AttestationDetailsActivity.this).load(u.getCompanyBusinessLicense()).into(ivBusinesslicence);
        }
        if (u.getCompanyOperateIdcardimg() != null) {
            Glide.with(AttestationDetailsActivity.this).load(u.getCompanyOperateIdcardimg()).into(ivLegalperson);
        }
        if (u.getCompanyOpenIcence() != null) {
            Glide.with(AttestationDetailsActivity.this).load(u.getCompanyOpenIcence()).into(ivPermit);
        }
    }

    /**
     * Prefers the cached user, which is shown as is; only clearing the cache, as
     * AttestationCompanyTwoActivity does after submitting, makes this method fetch again. Without
     * a cached user it fetches by the stored phone key, caches the result and displays it. With no
     * stored key nothing is loaded, and a failed fetch only shows a toast.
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
                                showUserInfo(userInfo);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                ToastUtil.showShortCenter(AttestationDetailsActivity.this, "获取用户信息失败");
                            }
                        });
            }
        } else {
            showUserInfo(userInfo);
        }
    }

    /**
     * 初始化标题、用户信息和下一步按钮
     */
    public void initWindow() {
        titleContext.setText(getString(R.string.company_attestation_info));
        // Inflates a separate copy of the layout that is never attached to the screen.
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_attestationdetails, null);
        refreshUserInfo();
        // tv_next gets a plain listener here rather than a ButterKnife binding, so its clicks are
        // not debounced. This activity is not finished, so it stays beneath AttestationActivity on
        // the back stack.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AttestationDetailsActivity.this, AttestationActivity.class));
            }
        });
    }

    /**
     * Simply reruns loadUserInfo; with a cached user it redisplays the cache without a network
     * call.
     */
    public void refreshUserInfo(){
        loadUserInfo();
    }

    /**
     * Only title_back is bound through ButterKnife here; it closes the screen.
     */
    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Both popup buttons just dismiss the popup held in dialog.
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
