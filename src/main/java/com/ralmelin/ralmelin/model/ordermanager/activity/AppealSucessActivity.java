/*
 * Shows the success screen after an appeal is submitted: it sets the title, closes on the back
 * button, and on the next button opens OrderStatusActivity and closes itself.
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

public class AppealSucessActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.title_context)
    TextView titleContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal_sucess);
        // Binding must come after setContentView, because the fields are looked up in the layout
        // just set. Without that layout, titleContext on the next line would not be found.
        ButterKnife.bind(this);
        titleContext.setText(getString(R.string.submit_success));

        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AppealSucessActivity.this, OrderStatusActivity.class);
                AppealSucessActivity.this.startActivity(intent);
                // Finishing after starting OrderStatusActivity removes this screen from the back
                // stack, so pressing back there does not return here.
                AppealSucessActivity.this.finish();
            }
        });
    }

}
