/*
 * Shows the driver assigned to a car and lets the user go on to replace that driver. onCreate
 * binds the views through ButterKnife and then calls initWindow. initWindow reads the car id and
 * an is_driver flag from the launching Intent, requests the driver record, and wires the change
 * and back buttons. A successful fetch fills the name, phone and license views and keeps the raw
 * mobile number in driverMobile, which the change flow later sends in a phone-check request.
 * AddDriverActivity opens only from that check's success path, and both requests store their
 * subscription in the one disposable field that onDestroy disposes.
 */
package com.ralmelin.ralmelin.model.vehiclemanage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.https.api.DriverApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.DriverPhoneParamars;
import com.ralmelin.ralmelin.https.model.request.GetDriverParams;
import com.ralmelin.ralmelin.https.model.response.DriverInfo;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.TextUtil;
import com.ralmelin.ralmelin.utils.ToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class DriverDetailActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;

    @BindView(R.id.driver_name)
    TextView driverName;
    @BindView(R.id.driver_license)
    TextView driverLicense;
    @BindView(R.id.driver_phone)
    TextView driverPhone;
    @BindView(R.id.change_driver)
    TextView changeDriver;

    /**
     * Last record returned by getDriver; it is written only on a successful fetch.
     */
    private DriverInfo driverInfo;
    /**
     * Stays null until loadDriver succeeds; checkPhoneThenChange sends whatever value it holds at
     * click time.
     */
    private String driverMobile;
    /**
     * Each call of loadDriver or checkPhoneThenChange replaces this reference, so onDestroy
     * reaches only the most recent subscription.
     */
    private Disposable disposable;

    /**
     * Shows a progress dialog, then calls getDriver with the car id. RxHelper.handleResult turns
     * the reply into either a DriverInfo for the first consumer or a Throwable for the second.
     */
    private void loadDriver(String carId) {
        CustomProgress.show(this, getString(R.string.data_loading), true);
        disposable = RxService.createApi(DriverApi.class).getDriver(new GetDriverParams(carId)).compose(RxHelper.handleResult())
                .subscribe(new Consumer<DriverInfo>() {
                    @Override
                    public void accept(DriverInfo driverInfo) {
                        // The dialog is hidden first on both paths so it never stays up after the
                        // request ends.
                        CustomProgress.dialog.hide();
                        // The qualifier is needed because the lambda parameter shadows the field
                        // of the same name.
                        DriverDetailActivity.this.driverInfo = driverInfo;
                        driverMobile = driverInfo.getDriversMobileNumber();
                        // The views get TextUtil's spaced forms, while driverMobile keeps the
                        // unspaced number for the check request.
                        driverPhone.setText(TextUtil.addPhoneSpace(driverMobile));
                        driverName.setText(driverInfo.getDriverName());
                        driverLicense.setText(TextUtil.addSpace(driverInfo.getDriversLicense()));

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        // Only an ApiException produces a toast with its code; any other throwable
                        // just closes the dialog.
                        if (throwable instanceof ApiException) {
                            ToastUtil.showShortCenter(DriverDetailActivity.this, ((ApiException) throwable).getCode());
                        }

                    }
                });
    }

    /**
     * The is_change_driver extra is added only when the flag is true, so otherwise
     * AddDriverActivity sees no such extra. car_id is always passed and is null if the launching
     * Intent had none.
     */
    private void startAddDriver(boolean isChangeDriver, String carId) {
        Intent intent = new Intent(DriverDetailActivity.this, AddDriverActivity.class);
        if (isChangeDriver)
            intent.putExtra("is_change_driver", true);
        intent.putExtra("car_id", carId);
        startActivity(intent);
    }

    /**
     * handleResult2 yields a BaseResult whose content is ignored. Any success moves on to
     * AddDriverActivity, while a failure keeps the user on this screen.
     */
    private void checkPhoneThenChange(final boolean isChangeDriver, final String carId) {
        CustomProgress.show(this, getString(R.string.data_loading), true);
        disposable = RxService.createApi(DriverApi.class).checkDriverPhone(new DriverPhoneParamars(driverMobile)).compose(RxHelper
                .handleResult2()).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult result) {
                CustomProgress.dialog.hide();
                startAddDriver(isChangeDriver, carId);
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) {
                CustomProgress.dialog.hide();
                if (throwable instanceof ApiException) {
                    ToastUtil.showShortCenter(DriverDetailActivity.this, ((ApiException) throwable).getCode());
                }
            }

        });
    }

    public void initWindow() {
        titleContext.setText("随车司机");
        // May be null when the caller sets no car_id; the same value goes to the fetch and to the
        // change button.
        final String carId = getIntent().getStringExtra("car_id");
        final boolean isDriver = getIntent().getBooleanExtra("is_driver", false);
        // When launched with is_driver true, the change button is removed, so the screen only
        // displays the driver.
        if (isDriver) {
            changeDriver.setVisibility(View.GONE);
        }
        loadDriver(carId);
        changeDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Always passes true, so AddDriverActivity is opened in change mode.
                checkPhoneThenChange(true, carId);
            }
        });
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_detail);
        // Must follow setContentView and precede initWindow, because initWindow uses the bound
        // views straight away.
        ButterKnife.bind(this);
        initWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no request has been started.
        if (disposable != null)
            disposable.dispose();
    }
}
