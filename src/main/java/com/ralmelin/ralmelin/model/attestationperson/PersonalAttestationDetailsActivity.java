/*
 * Shows the current user's certification details: name, formatted ID number and two ID photos,
 * with a button that opens AttestationActivity. onCreate sets the layout, binds the annotated
 * fields, sets the title and then loads user data. The data comes from the copy cached on
 * BaseApplication, or, when none is cached, from a findUser request keyed by the stored phone
 * number. A successful request fills that cache. The request's Disposable is kept so onDestroy can
 * cancel it.
 */
package com.ralmelin.ralmelin.model.attestationperson;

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
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.TextUtil;
import com.ralmelin.ralmelin.utils.ToastUtil;

public class PersonalAttestationDetailsActivity extends BaseActivity {
    /**
     * The bound fields are package-private so the binding class in this package can assign and
     * clear them. They are null before ButterKnife.bind and after unbinding.
     */
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_idcard1)
    TextView tvIdcard1;
    @BindView(R.id.iv_idcard)
    ImageView ivIdcard;

    @BindView(R.id.iv_idcardhand)
    ImageView ivIdcardhand;
    @BindView(R.id.tv_idcardhand)
    TextView tvIdcardhand;

    @BindView(R.id.tv_next)
    TextView tvNext;
    private View inflatedView;
    private UserInfo userInfo;
    /**
     * Holds only the findUser subscription. It stays null when the user was cached or no phone
     * number is stored.
     */
    private Disposable disposable;

    private void showUserInfo(UserInfo userInfo) {
        tvName.setText(userInfo.getName());
        String idCardNo = userInfo.getIdCardNo();
        tvIdcard.setText(TextUtil.addPersonIdNospace(idCardNo));

        // Each photo is loaded only when its URL is non-null. Otherwise the ImageView keeps
        // whatever the layout gives it.
        if (userInfo.getIdCardHand() != null) {
            Glide.with(this).load(userInfo.getIdCardHand()).into(ivIdcardhand);
        }
        if (userInfo.getIdCardJust() != null) {
            Glide.with(this).load(userInfo.getIdCardJust()).into(ivIdcard);
        }
    }

    private void loadUserInfo() {
        // A cached user is shown at once with no network call.
        userInfo = BaseApplication.getInstance().getUserInfo();
        if (userInfo == null) {
            // With no stored phone number, the default "" makes isEmpty true, so nothing is
            // requested and the fields stay as the layout sets them.
            String phonenum = (String) SPUtils.get(this, "key_phone", "");
            if (!TextUtils.isEmpty(phonenum)) {
                // RxHelper.handleResult turns the raw response into a UserInfo or an error. On
                // success the result is stored both here and on BaseApplication, so later screens
                // skip this request.
                disposable = RxService.createApi(UserApi.class)
                        .findUser(new PhoneParamas(phonenum))
                        .compose(RxHelper.handleResult())
                        .subscribe(new Consumer<UserInfo>() {
                            @Override
                            public void accept(UserInfo it) {
                                userInfo = it;
                                BaseApplication.getInstance().setUserInfo(it);
                                showUserInfo(it);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // On failure only a toast is shown. userInfo stays null and the
                                // views keep their layout values.
                                ToastUtil.showShortCenter(PersonalAttestationDetailsActivity.this, "获取用户信息失败");
                            }
                        });
            }
        } else {
            showUserInfo(userInfo);
        }
    }


    public void initWindow() {
        titleContext.setText(getString(R.string.person_certify_info));
        inflatedView = LayoutInflater.from(this).inflate(R.layout.activity_personal_attestationdetails, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_attestationdetails);
        // Binding must come before initWindow and loadUserInfo, since both use the bound fields.
        ButterKnife.bind(this);
        initWindow();
        loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        // Disposing a pending request stops its callbacks from touching views after the activity
        // is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }


    /**
     * ButterKnife routes clicks from both ids here. Back closes this screen, and next opens
     * AttestationActivity on top of it without finishing this one.
     */
    @OnClick({R.id.title_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.tv_next:
                Intent intent = new Intent(this, AttestationActivity.class);
                startActivity(intent);
                break;
        }
    }
}
