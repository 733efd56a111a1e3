/*
 * Shows the screen a goods owner sees for a cancelled order: it binds three views, sets the title
 * text and makes both the back area and the next button finish the activity.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;

/*
 * 货主的取消订单页面
 * */
public class GoodsOwnerCancelActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.title_context)
    TextView titleContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_owner_cancel);
        // Comes after setContentView so the bound fields exist before listeners are attached and
        // the title is set.
        ButterKnife.bind(this);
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
        titleContext.setText(getString(R.string.cancel_detail));
    }
}
