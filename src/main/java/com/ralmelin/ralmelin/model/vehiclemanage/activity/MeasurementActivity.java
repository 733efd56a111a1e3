/*
 * Collects a vehicle's length, width and height and hands them back through EventBus as a
 * CarSizeEvent. initWindow sets the title and passes the three fields, the next button and the
 * three clear icons to InputValidator. It also prefills the fields when the launching Intent
 * carries a non-empty length. onViewClicked handles back, the clear icons and next. Next checks
 * the length of each string and either shows an error toast or posts the event and closes, so only
 * subscribers registered at that moment receive it.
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
import com.ralmelin.ralmelin.model.vehiclemanage.event.CarSizeEvent;
import com.ralmelin.ralmelin.model.vehiclemanage.util.InputValidator;
import com.ralmelin.ralmelin.utils.PhoneUtils;
import com.ralmelin.ralmelin.utils.StringUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class MeasurementActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.et_carlength)
    EditText etCarlength;
    @BindView(R.id.iv_clear1)
    ImageView ivClear1;
    @BindView(R.id.et_carwidth)
    EditText etCarwidth;
    @BindView(R.id.iv_clear2)
    ImageView ivClear2;
    @BindView(R.id.et_carheight)
    EditText etCarheight;
    @BindView(R.id.iv_clear3)
    ImageView ivClear3;
    @BindView(R.id.tv_next)
    TextView tvNext;

    public void initWindow() {
        titleContext.setText("外观尺寸");
        InputValidator.watchThreeFields(tvNext, ivClear1, ivClear2, ivClear3, etCarlength, etCarwidth, etCarheight);
        // Only length is tested; width and height are then copied without their own check.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("length"))) {
            etCarlength.setText(getIntent().getStringExtra("length"));
            etCarwidth.setText(getIntent().getStringExtra("width"));
            etCarheight.setText(getIntent().getStringExtra("height"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure);
        ButterKnife.bind(this);
        initWindow();
    }


    /**
     * One handler serves five ids, and the clicked view's id picks the branch.
     */
    @OnClick({R.id.title_back, R.id.iv_clear1, R.id.iv_clear2, R.id.iv_clear3, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.iv_clear1:
                // Clearing a field also hides its icon and reopens the keyboard on that field, so
                // the user can type straight away.
                etCarlength.setText("");
                ivClear1.setVisibility(View.INVISIBLE);
                PhoneUtils.showKeyBord(etCarlength, this);
                break;
            case R.id.iv_clear2:
                etCarwidth.setText("");
                ivClear2.setVisibility(View.INVISIBLE);
                PhoneUtils.showKeyBord(etCarwidth, this);
                break;
            case R.id.iv_clear3:
                etCarheight.setText("");
                ivClear3.setVisibility(View.INVISIBLE);
                PhoneUtils.showKeyBord(etCarheight, this);
                break;
            case R.id.tv_next:
                // Runs before validation, so the keyboard closes even when the input is rejected.
                hideKeyboard();
                CarSizeEvent carSizeEvent = new CarSizeEvent();
                carSizeEvent.length = etCarlength.getText().toString();
                carSizeEvent.width = etCarwidth.getText().toString();
                carSizeEvent.height = etCarheight.getText().toString();
                // every dimension needs more than three characters
                if (carSizeEvent.height.length() <= 3 || carSizeEvent.length.length() <= 3 || carSizeEvent.width.length() <= 3) {
                    ToastUtil.showShortCenter(MeasurementActivity.this, "尺寸输入不符合要求");
                    return;
                }
                // Posted only after the check passes; finish then closes this screen.
                EventBus.getDefault().post(carSizeEvent);
                finish();
                break;
        }
    }
}
