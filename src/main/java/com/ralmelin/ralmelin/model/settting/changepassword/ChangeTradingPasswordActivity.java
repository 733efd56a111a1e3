/*
 * Shows a single-row screen for recovering the trading password. Tapping the row asks the server
 * to send an SMS code to the phone number saved in preferences. On success it opens
 * VerificationSMSActivity carrying verify_type "5" and that phone. ButterKnife binds the views in
 * onCreate before initWindow sets the title.
 */
package com.ralmelin.ralmelin.model.settting.changepassword;

import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.https.api.LoginApi2;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.SMSInterface;
import com.ralmelin.ralmelin.model.login.VerificationSMSActivity;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

/**
 * @Description:找回交易密码
 */
public class ChangeTradingPasswordActivity extends BaseActivity {
    /**
     * Filled in by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.rl_tradepassword)
    RelativeLayout rlTradepassword;

    public void initWindow() {
        titleContext.setText(getString(R.string.forget_tarding_pwd));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must come before initWindow, which
        // writes to titleContext.
        setContentView(R.layout.activity_change_trad_pwd);
        ButterKnife.bind(this);
        initWindow();
    }

    @OnClick({R.id.title_back, R.id.rl_tradepassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_tradepassword:
                // A blocking progress dialog is shown before the request. Both the success and the
                // error consumer hide it through CustomProgress.dialog.
                CustomProgress.show(this, "数据请求中...", true, null, R.mipmap.icon_complete);
                // Falls back to an empty string when no phone is stored, and the request is still
                // sent with that value.
                final String phone = (String) SPUtils.get(this, "key_phone", "");
                // The intent is built before the request, so the success consumer only has to add
                // the phone extra and start it.
                final Intent it = new Intent(ChangeTradingPasswordActivity.this, VerificationSMSActivity.class);
                it.putExtra("verify_type", "5");
                RxService.createApi(LoginApi2.class)
                        .sendSms(new SMSInterface(phone, "5"))
                        .compose(RxHelper.<Object>handleResult2())
                        .subscribe(new Consumer<Object>() {

                            @Override
                            public void accept(Object o) {
                                CustomProgress.dialog.hide();
                                it.putExtra("user_phone", phone);
                                startActivity(it);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                CustomProgress.dialog.hide();
                                // Only ApiException errors show a toast, using its code as the
                                // message text. Any other failure just closes the dialog with no
                                // feedback.
                                if (throwable instanceof ApiException) {
                                    ToastUtil.showShortCenter(ChangeTradingPasswordActivity.this, ((ApiException) throwable).getCode());
                                }

                            }
                     });
                break;
        }
    }

}
