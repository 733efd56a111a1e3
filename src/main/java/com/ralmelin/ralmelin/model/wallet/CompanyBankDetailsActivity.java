/*
 * Shows the company name, company bank account and opening bank from the user's UserInfo,
 * reloading them each time the screen resumes. The data comes from the UserInfo cached in the
 * application or, when none is cached, from a server lookup by the phone number saved under
 * key_phone. With neither, the fields keep their layout text. Only the back button is handled, and
 * it closes the screen.
 */
package com.ralmelin.ralmelin.model.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class CompanyBankDetailsActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.company_name2)
    TextView companyName2;
    @BindView(R.id.company_acount2)
    TextView companyAcount2;
    @BindView(R.id.company_bank2)
    TextView companyBank2;

    /**
     * Stays null when the data is fetched from the server, because the callback's parameter
     * shadows it.
     */
    private UserInfo userInfo;
    private Disposable subscription;

    // ------------- 公司信息 ---------------
    private void showCompanyInfo(UserInfo info) {
        // Copies three company values from UserInfo into the three text views; info must not be
        // null.
        companyName2.setText(info.getCompanyName());
        companyAcount2.setText(info.getCompanyAccountbankAccount());
        companyBank2.setText(info.getCompanyOpeningbank());
    }

    /**
     * Only title_back is bound here; any other id falls to the default branch and does nothing.
     */
    @OnClick({R.id.title_back})
    public void setOnClick(View v){
        switch (v.getId()){
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void initWindow() {
        titleContext.setText(getString(R.string.company_bank_account_detail));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before bind, and bind runs before initWindow, because initWindow
        // writes to the bound title view.
        setContentView(R.layout.activity_company_bank_details);
        ButterKnife.bind(this);
        initWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume rather than only in onCreate, so the shown values are refreshed
        // whenever the user returns.
        loadUserInfo();
    }

    private void loadUserInfo() {
        userInfo = BaseApplication.getInstance().getUserInfo();
        if (userInfo == null) {
            String userNumber = (String) SPUtils.get(this, "key_phone", "");
            if (!TextUtils.isEmpty(userNumber)) {
                subscription = RxService.createApi(UserApi.class).findUser(new PhoneParamas(userNumber))
                        .compose(RxHelper.handleResult())
                        .subscribe(new Consumer<UserInfo>() {
                            @Override
                            public void accept(UserInfo userInfo) throws Exception {
                                showCompanyInfo(userInfo);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On failure the fields keep their previous text, and a centred
                                // toast says the user info could not be loaded.
                                ToastUtil.showShortCenter(CompanyBankDetailsActivity.this, "获取用户信息失败");
                            }
                        });
            }
        } else {
            showCompanyInfo(userInfo);
        }
    }
}
