/*
 * Shows the result after an order is taken: the bond amount when the Intent carries one, or a
 * layout without the bond section. From here the driver goes on to order management or back to the
 * home screen, and this screen closes either way.
 */
package com.ralmelin.ralmelin.model.getorder.activity;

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
import com.ralmelin.ralmelin.model.home.HomeActivity;
import com.ralmelin.ralmelin.model.ordermanager.activity.MyOrderManagerActivity;
import com.ralmelin.ralmelin.utils.CommonUtils;

public class GetOrderSucessActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.bond_money)
    TextView bondMoney;
    @BindView(R.id.bond_layout)
    LinearLayout bondLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_order_sucess);
        ButterKnife.bind(this);
        // is_bond defaults to true. ConfirGetOrderActivity passes false, which hides the bond
        // section; with true, "bond_money" is read and shown through CommonUtils.formatMoney.
        boolean isBond = getIntent().getBooleanExtra("is_bond", true);
        titleContext.setText(getString(R.string.get_order_success));
        if (!isBond) {
            bondLayout.setVisibility(View.GONE);
        } else {
            String bond = getIntent().getStringExtra("bond_money");
            bondMoney.setText(CommonUtils.formatMoney(bond));
        }
        // Opens the order manager and closes this screen, so back from there does not return here.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GetOrderSucessActivity.this, MyOrderManagerActivity.class));
                finish();
            }
        });
    }

    @OnClick(R.id.title_back)
    public void onClick(View view) {
        // The title bar's back button goes to the home screen instead of the previous screen.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; HomeActivity is started afterwards,
        // so hardware back also lands on the home screen.
        super.onBackPressed();
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
