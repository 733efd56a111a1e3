/*
 * Final screen of the phone change. It shows the new number, passed as the "user_phone" extra,
 * with a "+86 " prefix, and clears the user cached in BaseApplication. Both the back button and
 * the done button start SetActivity and finish this screen.
 */
package com.ralmelin.ralmelin.model.settting.changephone;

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
import com.ralmelin.ralmelin.base.BaseApplication;
import com.ralmelin.ralmelin.model.settting.SetActivity;

public class SuccessForAmendPhoneActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.tv_done)
    TextView tvDone;
    private String phone;
    private String tag;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    public void initData() {
        this.phone = getIntent().getStringExtra("user_phone");
        this.tag = getIntent().getStringExtra("TAG");
        titleContext.setText("更换手机号");
        // A missing extra leaves phone null, and string concatenation then displays "+86 null".
        tvPhone.setText("+86 " + phone);
        // Dropping the cached user means that readers which refetch when the cache is null, such
        // as RevisePasswordActivity.loadUserInfo, request the user again.
        BaseApplication.getInstance().setUserInfo(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_successforamendphone);
        ButterKnife.bind(this);
        initData();
    }


    @OnClick({R.id.title_back, R.id.tv_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                startActivity(new Intent(SuccessForAmendPhoneActivity.this, SetActivity.class));
                finish();
                break;
            case R.id.tv_done:
                startActivity(new Intent(SuccessForAmendPhoneActivity.this, SetActivity.class));
                finish();
                break;
        }
    }


}
