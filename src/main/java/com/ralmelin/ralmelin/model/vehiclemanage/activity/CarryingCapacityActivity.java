/*
 * Screen where the user enters a vehicle's rated load and cargo space, optionally prefilled from
 * the launching intent. onCreate sets the layout, binds the annotated fields and only then runs
 * initWindow, which needs those fields. Pressing next reads both inputs, checks them and posts a
 * CarWeightEvent on the default EventBus before closing; back closes without posting.
 */
package com.ralmelin.ralmelin.model.vehiclemanage.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.model.vehiclemanage.event.CarWeightEvent;
import com.ralmelin.ralmelin.model.vehiclemanage.util.InputValidator;
import com.ralmelin.ralmelin.utils.PhoneUtils;
import com.ralmelin.ralmelin.utils.StringUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class CarryingCapacityActivity extends BaseActivity {
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.iv_clear1)
    ImageView ivClear1;
    @BindView(R.id.et_carweight)
    EditText etCarweight;
    @BindView(R.id.iv_clear2)
    ImageView ivClear2;
    @BindView(R.id.et_carspace)
    EditText etCarspace;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Must run after binding, since every field it touches is filled by ButterKnife. Both clear
     * icons, both inputs and the next button go to InputValidator together.
     */
    public void initWindow() {
        this.titleContext.setText("核定载重");
        InputValidator.watchTwoFields(this.tvNext, this.ivClear1, this.ivClear2, this.etCarweight, this.etCarspace);

        // The cargo-space extra is applied only when a weight extra is present; a null or empty
        // weight leaves both fields as the layout defines them.
        String extra = this.getIntent().getStringExtra("carweight");
        if (!StringUtils.isEmpty(extra)) {
            this.etCarweight.setText(extra);
            this.etCarspace.setText(this.getIntent().getStringExtra("carspace"));
        }
    }

    /**
     * The ids listed here must match the ones the binding class attaches listeners to, or clicks
     * reach no case.
     */
    @OnClick({R.id.title_back, R.id.iv_clear1, R.id.iv_clear2, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear1:
                this.etCarweight.setText("");
                // The icon is hidden but keeps its space in the layout.
                this.ivClear1.setVisibility(View.INVISIBLE);
                // Returns focus to the emptied field with the keyboard open so the user can retype
                // at once.
                PhoneUtils.showKeyBord(this.etCarweight, this);
                return;
            case R.id.iv_clear2:
                this.etCarspace.setText("");
                this.ivClear2.setVisibility(View.INVISIBLE);
                PhoneUtils.showKeyBord(this.etCarspace, this);
                return;
            case R.id.title_back:
                this.finish();
                return;
            case R.id.tv_next:
                // The keyboard is hidden before validation, so it is gone whether or not the
                // screen closes.
                this.hideKeyboard();
                CarWeightEvent carWeightEvent = new CarWeightEvent();
                carWeightEvent.weight = this.etCarweight.getText().toString();
                carWeightEvent.cargoSpace = this.etCarspace.getText().toString();
                // Checks text length only, not numeric value: weight "120" with space "5" passes,
                // weight "99" fails because it has just two characters, and an empty cargo space
                // always fails.
                if (carWeightEvent.weight.length() > 2 && carWeightEvent.cargoSpace.length() > 0) {
                    EventBus.getDefault().post(carWeightEvent);
                    this.finish();
                    return;
                }
                // On failure the screen stays open and both inputs keep their text.
                ToastUtil.showShortCenter(this, "输入数据不合要求");
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carryingcapacity);
        ButterKnife.bind(this);
        this.initWindow();
    }
}
