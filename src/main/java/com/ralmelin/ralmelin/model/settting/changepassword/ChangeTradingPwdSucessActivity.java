/*
 * Shows the confirmation screen after a trading password change and sends the user to SetActivity
 * from every exit: the title back button, the done button and the system back key. The views are
 * filled in by ButterKnife.bind in onCreate, so no bound field may be used before that call
 * returns.
 */
package com.ralmelin.ralmelin.model.settting.changepassword;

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
import com.ralmelin.ralmelin.model.settting.SetActivity;

public class ChangeTradingPwdSucessActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.tv_done)
    TextView tvDone;

    /**
     * The back key leaves the same way as the on-screen buttons, so SetActivity is started instead
     * of only returning to whatever screen lies below.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(ChangeTradingPwdSucessActivity.this, SetActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_change_tradpwd);
        // This must follow setContentView, because the binder looks the ids up in that layout.
        // titleContext stays null until it returns.
        ButterKnife.bind(this);
        titleContext.setText(getString(R.string.change_sucess));
    }

    @OnClick({R.id.title_back, R.id.tv_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                startActivity(new Intent(ChangeTradingPwdSucessActivity.this, SetActivity.class));
                finish();
                break;
            case R.id.tv_done:
                startActivity(new Intent(ChangeTradingPwdSucessActivity.this, SetActivity.class));
                finish();
                break;
        }
    }
}
