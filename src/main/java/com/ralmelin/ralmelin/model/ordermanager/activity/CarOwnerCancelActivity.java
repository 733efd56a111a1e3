/*
 * Shows the screen a car owner sees after cancelling an order. Both the back area and the next
 * button only finish the activity. The detail link starts CancelOrderReasonActivity in detail mode
 * and passes on the order this screen was started with.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;

/*
* 车主身份的取消订单页面
* */
public class CarOwnerCancelActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.look_detail)
    TextView lookDetail;
    @BindView(R.id.title_context)
    TextView titleContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_owner_cancel);
        // Must follow setContentView, because the views are looked up in the layout just inflated;
        // the fields used below are only filled by this call.
        ButterKnife.bind(this);
        titleContext.setText(getString(R.string.cancel_sucess));
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        lookDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CarOwnerCancelActivity.this, CancelOrderReasonActivity.class);
                intent.putExtra("is_cancel_detail", true);
                // The cast selects the Parcelable overload of putExtra; if the starting intent
                // carried no order_detail, null is passed on.
                intent.putExtra("order_detail", (android.os.Parcelable) getIntent().getParcelableExtra("order_detail"));
                startActivity(intent);
            }
        });
    }
}
