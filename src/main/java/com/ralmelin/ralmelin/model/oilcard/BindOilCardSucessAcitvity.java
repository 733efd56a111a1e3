/*
 * Shows the screen that follows a successful oil card binding and routes the user onward. onCreate
 * inflates the layout, binds the views, sets the title and then asks for the phone-call and camera
 * permissions, closing the screen if either is refused. onMyClick handles the three clickable
 * views. Back opens MyOilCardActivity, the phone text opens the dialer, and done passes on the
 * "oil_card_no" extra this screen was started with to MyOilCardDetailsActivity. Back and done
 * close this screen after starting the next one; dialing leaves it open.
 */
package com.ralmelin.ralmelin.model.oilcard;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;

public class BindOilCardSucessAcitvity  extends BaseActivity{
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
    @BindView(R.id.joinandroborderresult_rl)
    RelativeLayout joinandroborderresultRl;
    @BindView(R.id.joinandroborderresult_note_tv)
    TextView joinandroborderresultNoteTv;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.bt_done)
    Button btDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to follow setContentView so the views exist, and must come before
        // initWindow, which writes to titleContext.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_bind_oil_card);
        ButterKnife.bind(this);

        initWindow();
        requestPermissions();

    }

    /**
     * Each result that reaches accept is handled on its own. The first one whose granted flag is false
     * finishes this screen.
     */
    private void requestPermissions(){
        RxPermissions rxPermissions = new RxPermissions(BindOilCardSucessAcitvity.this);
        // requestEach emits one Permission per requested name, so accept runs once for the
        // phone-call result and once for the camera result. The raw Consumer receives an Object,
        // hence the cast.
        rxPermissions.requestEach(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) {
                        handlePermission((Permission) o);
                    }
                    private void handlePermission(Permission permission) {
                        if (permission.granted) {
                            return;
                        }
                        // Any permission not granted closes the screen
                        finish();
                    }
                });

    }

    @OnClick({R.id.title_back, R.id.tv_phone,R.id.bt_done})
    public void onMyClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.title_back:
                intent = new Intent(this, MyOilCardActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_phone:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(getString(R.string.intent_phone_no))));
                // Returns rather than breaks, so finish is skipped and this screen stays under the
                // dialer.
                return;
            case R.id.bt_done:
                // The card number comes from the intent that started this screen; if that intent
                // carried no such extra, null is forwarded.
                intent = getIntent();
                String oil_card_no = intent.getStringExtra("oil_card_no");
                intent = new Intent(this, MyOilCardDetailsActivity.class);
                intent.putExtra("oil_card_no",oil_card_no);
                startActivity(intent);
                break;
            default:
                return;
        }
        finish();
    }
    public void initWindow() {
        titleContext.setText("添加成功");
    }

}
