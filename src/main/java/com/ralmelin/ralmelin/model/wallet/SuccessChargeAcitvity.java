/*
 * Shows the top-up success screen and decides where the user goes next. onCreate binds the views,
 * then initWindow shows the "money" extra and stores the "tag" extra, then the permission request
 * runs. The back key, the title back area and the done button each start either WallteNewActivity
 * or MyOilCardActivity, chosen by comparing tag, and then finish this screen. The phone text opens
 * the dialer. Denying either requested permission closes the screen at once.
 */
package com.ralmelin.ralmelin.model.wallet;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.model.oilcard.MyOilCardActivity;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 充值成功
 */

public class SuccessChargeAcitvity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields, and the generated binding's unbind sets
     * them back to null, so reading one before bind gives null.
     */
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.joinandroborderresult_iv)
    ImageView joinandroborderresultIv;
    @BindView(R.id.joinandroborderresult_tv)
    TextView joinandroborderresultTv;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.joinandroborderresult_rl)
    RelativeLayout joinandroborderresultRl;
    @BindView(R.id.joinandroborderresult_note_tv)
    TextView joinandroborderresultNoteTv;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.bt_done)
    Button btDone;
    /**
     * Routing key from the "tag" extra, compared with "1", "2" or "3" to choose the next screen;
     * if the extra is absent it stays null and every tag.equals call throws.
     */
    private String tag;

    /**
     * Must run after ButterKnife.bind because it writes to bound views; the amount text is shown
     * exactly as the caller passed it in the "money" extra, without formatting.
     */
    public void initWindow() {
        titleContext.setText("充值成功");
        Intent intent=getIntent();
        tvMoney.setText(intent.getStringExtra("money"));
        tag = intent.getStringExtra("tag");
    }

    /**
     * Tags "1" and "2" lead to the wallet screen and any other value to the oil-card screen; the
     * default back handling runs first, then the chosen screen is started and finish is called.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent;
        if (tag.equals("1")) {
            intent = new Intent(this, WallteNewActivity.class);
        } else if (tag.equals("2")) {
            intent = new Intent(this, WallteNewActivity.class);
        } else {
            intent = new Intent(this, MyOilCardActivity.class);
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        ButterKnife.bind(this);
        // initWindow needs the views bound first; the permission prompt comes last because its
        // result may close this screen.
        initWindow();
        requestCallPermissions();
    }

    @OnClick({R.id.title_back, R.id.tv_phone, R.id.bt_done})
    public void onMyClick(View view) {
        switch (view.getId()) {
            // Here "1" and "3" pick the wallet screen, so tag "2" reaches the oil-card screen on
            // this path, while the done button sends "2" to the wallet.
            case R.id.title_back:
                if (tag.equals("1")) {
                    startActivity(new Intent(this, WallteNewActivity.class));
                } else if (tag.equals("3")) {
                    startActivity(new Intent(this, WallteNewActivity.class));
                } else {
                    startActivity(new Intent(this, MyOilCardActivity.class));
                }
                finish();
                break;
            case R.id.tv_phone:
                // ACTION_DIAL only fills the dialer with the number from the intent_phone_no
                // string resource; the user still has to place the call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri
                        .parse(getString(R.string.intent_phone_no))));
                break;
            case R.id.bt_done:
                if (tag.equals("1")) {
                    startActivity(new Intent(this, WallteNewActivity.class));
                } else if (tag.equals("2")) {
                    startActivity(new Intent(this, WallteNewActivity.class));
                } else {
                    startActivity(new Intent(this, MyOilCardActivity.class));
                }
                finish();
                break;
        }
    }

    /**
     * requestEach emits a separate Permission result for CALL_PHONE and for CAMERA; a grant does
     * nothing, and a denial of either, whether or not the system may ask again, finishes this
     * activity.
     */
    private void requestCallPermissions() {
        new RxPermissions(this)
                .requestEach(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            // 用户已经同意该权限

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            SuccessChargeAcitvity.this.finish();
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            SuccessChargeAcitvity.this.finish();
                        }
                    }
                });
    }
}
