/*
 * Shows the state of a personal, company or vehicle verification review and sends the user onward
 * from it. The status code comes from stored preferences under "atteatation_status". The intent
 * supplies the user type, an error text and a plate number. initWindow runs on every onResume, so
 * the screen reflects the stored value each time it comes back to the front. The status decides
 * which image view and texts appear. The back key, the title back button and both action buttons
 * all branch on the same status field to pick HomeActivity, MyCarActivity or AttestationActivity.
 */
package com.ralmelin.ralmelin.model.attestationperson;

import android.content.Intent;
import android.os.Bundle;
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
import com.ralmelin.ralmelin.model.home.HomeActivity;
import com.ralmelin.ralmelin.model.vehiclemanage.activity.MyCarActivity;
import com.ralmelin.ralmelin.utils.SPUtils;

public class AttestationStatusActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_next1)
    TextView tvNext1;
    @BindView(R.id.iv_status1)
    ImageView ivStatus1;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * The status code read in initWindow: "1" and "2" are the in-review screens, "3" and "4" are
     * the finished ones that show the error extra, and "5" is a vehicle under review.
     */
    private String status;
    /**
     * Only affects the title: "2" gives the company title, and anything else, including a missing
     * extra, gives the personal one.
     */
    private String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attestationstatus);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate picks up a status that changed while another
        // screen was in front.
        initWindow();
    }

    public void initWindow() {
        titleContext.setText("个人认证");
        String atteatation_error = getIntent().getStringExtra("atteatation_error");
        // The default "0" matches none of the branches below, which leaves the layout's initial
        // visibility untouched.
        status = (String) SPUtils.get(this, "atteatation_status", "0");
        userType = getIntent().getStringExtra("user_type");
        if ("2".equals(userType)) {
            titleContext.setText("企业认证");
        } else {
            titleContext.setText("个人认证");
        }
        if (status.equals("2")) {
            Glide.with(this).load(R.mipmap.attestation1).into(ivStatus);
            tvStatus.setText("企业认证审核中......");
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus1.setVisibility(View.GONE);
            tvNext.setVisibility(View.GONE);
            rlBack.setVisibility(View.GONE);
        } else if (status.equals("1")) {
            Glide.with(this).load(R.mipmap.attestation2).into(ivStatus);
            tvStatus.setText("个人认证审核中......");
            ivStatus1.setVisibility(View.GONE);
            ivStatus.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.GONE);
            rlBack.setVisibility(View.GONE);

        } else if (status.equals("3")) {
            // Finished states use ivStatus1 instead of ivStatus and fill tvReason; for example,
            // status "3" hides ivStatus, loads attestation3 into ivStatus1 and shows the
            // atteatation_error extra.
            Glide.with(this).load(R.mipmap.attestation3).into(ivStatus1);
            tvStatus.setText("个人认证审核完成");
            ivStatus.setVisibility(View.GONE);
            ivStatus1.setVisibility(View.VISIBLE);
            tvReason.setText(atteatation_error);


        } else if (status.equals("4")) {
            Glide.with(this).load(R.mipmap.attestation4).into(ivStatus1);
            tvStatus.setText("企业认证审核完成");
            ivStatus.setVisibility(View.GONE);
            ivStatus1.setVisibility(View.VISIBLE);
            tvReason.setText(atteatation_error);

        } else if (status.equals("5")) {
            // Status "5" replaces the title chosen from userType and swaps tvNext for tvNext1,
            // whose click leads to MyCarActivity.
            titleContext.setText(getString(R.string.progress_deatil));
            Glide.with(this).load(R.mipmap.attestation5).into(ivStatus);
            String car_plate_number = getIntent().getStringExtra("car_plate_number");
            tvStatus.setText(car_plate_number + "正在审核中......");
            ivStatus1.setVisibility(View.GONE);
            ivStatus.setVisibility(View.VISIBLE);
            rlBack.setVisibility(View.GONE);
            tvNext.setVisibility(View.GONE);
            tvNext1.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent = null;
        // Back leads to a fixed screen instead of the previous one: MyCarActivity for status "5"
        // and HomeActivity otherwise. Putting the constant first also handles a null status.
        if ("5".equals(status)) {
            intent = new Intent(this, MyCarActivity.class);
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        startActivity(intent);

        finish();

    }

    @OnClick({R.id.title_back, R.id.tv_next, R.id.tv_next1})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.title_back:
                if (status.equals("5")) {
                    intent = new Intent(this, MyCarActivity.class);

                } else {
                    intent = new Intent(this, HomeActivity.class);
                }
                startActivity(intent);

                finish();

                break;
            case R.id.tv_next:
                // Every tvNext click finishes this screen. The in-review codes "1" and "2" return
                // home, the finished codes "3" and "4" reopen the choice screen, and any other
                // code just closes the screen.
                if ("1".equals(status) || "2".equals(status)) {
                    intent = new Intent(this, HomeActivity.class);
                    startActivity(intent);
                } else if ("3".equals(status)) {
                    intent = new Intent(this, AttestationActivity.class);
                    startActivity(intent);
                } else if ("4".equals(status)) {
                    intent = new Intent(this, AttestationActivity.class);
                    startActivity(intent);

                }

                finish();


                break;
            case R.id.tv_next1:
                // tvNext1 is made visible only in the status "5" branch, so when it is clicked the
                // check normally holds and the user returns to MyCarActivity.
                if (status.equals("5")) {
                    intent = new Intent(this, MyCarActivity.class);
                    startActivity(intent);
                }

                finish();

                break;
        }
    }
}
