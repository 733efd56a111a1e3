/*
 * Settings screen with two rows, one for changing the login password and one for the trading
 * password, that decides whether the second row is shown and whether tapping it may go on. On
 * create it first loads the current user, either from the BaseApplication cache or, when that is
 * empty, by a findUser request keyed on the phone saved under "key_phone". It then hides the
 * trading password row for drivers or when attestation_type is "2". The click handler reads the
 * userInfo field that loading fills in, and onDestroy disposes any pending request.
 */
package com.ralmelin.ralmelin.model.settting.changepassword;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.ralmelin.ralmelin.https.api.UserApi;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.PhoneParamas;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

public class RevisePasswordActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.rl_revisepd)
    RelativeLayout rlRevisepd;
    @BindView(R.id.rl_tradepassword)
    RelativeLayout rlTradepassword;
    /**
     * Null until loading finishes. It can still be null when the user taps a row, if the request
     * is slow, has failed or was never sent.
     */
    private UserInfo userInfo;
    private Disposable requestDisposable;

    /**
     * Writes the fetched user both to the application-wide cache and to this field, so other
     * readers of BaseApplication see it and the click check here sees it too.
     */
    private void saveUserInfo(UserInfo userInfo) {
        BaseApplication.getInstance().setUserInfo(userInfo);
        this.userInfo = userInfo;
    }

    /**
     * 加载UserInfo数据
     */
    private void loadUserInfo() {
        userInfo = BaseApplication.getInstance().getUserInfo();
        if (userInfo == null) {
            String userPhone = (String) SPUtils.get(this, "key_phone", "");
            // With no saved phone there is nothing to look up, so no request starts and userInfo
            // stays null.
            if (TextUtils.isEmpty(userPhone)) {
                return;
            }
            // Kept so that onDestroy can dispose it; otherwise the callbacks could still run after
            // the activity is gone.
            requestDisposable = RxService.createApi(UserApi.class)
                    .findUser(new PhoneParamas(userPhone))
                    .compose(RxHelper.<UserInfo>handleResult())
                    .subscribe(new Consumer<UserInfo>() {
                        @Override
                        public void accept(UserInfo userInfo) {
                            saveUserInfo(userInfo);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            ToastUtil.showShortCenter(RevisePasswordActivity.this, "获取用户信息失败");
                        }
                    });
        }
    }

    public void initWindow() {
        titleContext.setText("修改密码");
        Intent intent = getIntent();
        // Either condition alone hides the row. For example, is_driver false together with
        // attestation_type "2" still hides it.
        boolean isTruck = intent.getBooleanExtra("is_driver", false);
        if (isTruck) {
            rlTradepassword.setVisibility(View.GONE);
        }
        String attestation_type = (String) SPUtils.get(this, "attestation_type", "");
        if ("2".equals(attestation_type)) {
            rlTradepassword.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revisepd);
        ButterKnife.bind(this);
        loadUserInfo();
        initWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
    }

    @OnClick({R.id.title_back, R.id.rl_revisepd, R.id.rl_tradepassword})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.title_back:
                this.finish();
                break;
            case R.id.rl_revisepd:
                intent = new Intent(RevisePasswordActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_tradepassword:
                // Only a loaded user with an empty bank card number is stopped with a toast. A
                // null userInfo, as after a failed load, falls through to the change screen.
                // Example: bankcardNo "" shows the toast, while userInfo null opens
                // ChangeTradingPasswordActivity.
                if (userInfo != null && TextUtils.isEmpty(userInfo.getBankcardNo())) {
                    ToastUtil.showShortCenter(RevisePasswordActivity.this, getString(R.string.you_have_no_trad_pwd));
                } else {
                    intent = new Intent(RevisePasswordActivity.this, ChangeTradingPasswordActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
}
