/*
 * Lets the user choose between personal and company verification and then opens the matching form
 * screen. onCreate inflates the layout, asks for the phone-call and camera permissions, binds the
 * views through ButterKnife, and then sets the title and disables the next button. Tapping a
 * choice row records userType, shows that row's check image, hides the other one and enables next.
 * Clicking next reads userType to pick the activity to start.
 */
package com.ralmelin.ralmelin.model.attestationperson;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.model.attestationcompany.AttestationCompanyActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class AttestationActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.iv_personal)
    ImageView ivPersonal;
    @BindView(R.id.rl_personal)
    RelativeLayout rlPersonal;
    @BindView(R.id.iv_company)
    ImageView ivCompany;
    @BindView(R.id.rl_company)
    RelativeLayout rlCompany;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Holds the RxPermissions subscription so onDestroy can dispose it and stop callbacks from
     * reaching a destroyed activity.
     */
    private Disposable disposable;
    /**
     * 0 means nothing chosen yet, 1 means personal and 2 means company; only the row clicks change
     * it and only the next button reads it.
     */
    int userType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attestation);
        //申请权限
        requestPermissions();
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout, and has to precede initWindow, which writes to the bound fields.
        ButterKnife.bind(this);
        initWindow();
    }

    private void requestPermissions() {
        // requestEach emits one Permission result per requested permission, so accept runs once
        // for call-phone and once for camera; its branches separate granted, denied, and denied
        // with "don't ask again" checked.
        disposable = new com.tbruyelle.rxpermissions2.RxPermissions(this).requestEach(
                Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA

        ).subscribe(new Consumer<com.tbruyelle.rxpermissions2.Permission>() {
            @Override
            public void accept(com.tbruyelle.rxpermissions2.Permission permission) {
                if (permission.granted) {
                    // 用户已经同意该权限
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，没有选中『不再询问』

                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』
                }
            }
        });
    }

    public void initWindow() {
        titleContext.setText("实名认证");
        // Next stays disabled until a personal or company row is tapped; the tap enables it and
        // gives it the dark background.
        tvNext.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) disposable.dispose();
    }

    @OnClick({R.id.title_back, R.id.rl_personal, R.id.rl_company, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_personal:
                userType = 1;
                ivPersonal.setVisibility(View.VISIBLE);
                ivCompany.setVisibility(View.GONE);
                tvNext.setEnabled(true);
                tvNext.setBackgroundResource(R.drawable.bg_black);
                break;
            case R.id.rl_company:
                ivCompany.setVisibility(View.VISIBLE);
                ivPersonal.setVisibility(View.GONE);
                userType = 2;
                tvNext.setEnabled(true);
                tvNext.setBackgroundResource(R.drawable.bg_black);

                break;
            case R.id.tv_next:

                // If userType is still 0, the else branch leaves the switch without starting
                // anything, so startActivity is never given a null intent.
                Intent intent = null;
                if (userType == 1) {
                    intent = new Intent(this, PersonAttestationActivity.class);

                } else if (userType == 2) {
                    intent = new Intent(this, AttestationCompanyActivity.class);
                } else {
                    break;
                }
                startActivity(intent);
                break;
        }
    }
}
