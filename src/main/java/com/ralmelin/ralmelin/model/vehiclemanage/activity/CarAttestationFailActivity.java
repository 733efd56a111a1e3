/*
 * Shows why a vehicle's attestation was rejected and lets the driver submit it again. onCreate
 * binds the layout's views, then initWindow copies the rejection reason and plate number from the
 * launching intent onto the screen and, when a car id was passed, fetches the car record through
 * DriverApi. A successful fetch stores the record in carEntity and loads its photo. The resubmit
 * handler later passes that same stored record on to AddCarActivity. The network subscription is
 * kept so that onDestroy can cancel it.
 */
package com.ralmelin.ralmelin.model.vehiclemanage.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.ralmelin.ralmelin.https.api.DriverApi;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.CarIdParams;
import com.ralmelin.ralmelin.https.model.response.CarEntity;
import com.ralmelin.ralmelin.popup.ConfirmPopup;

public class CarAttestationFailActivity extends BaseActivity {


    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.tv_plateno)
    TextView tvPlateno;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.iv_carimage)
    ImageView ivCarimage;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_newattestation)
    TextView tvNewattestation;
    @BindView(R.id.tv_reason_note)
    TextView tvReasonNote;

    private View contentView;
    private ConfirmPopup dialog;
    private String failReason;
    private String plateNo;
    private String carId;
    /**
     * Set only by showCarEntity, so it stays null until the car lookup succeeds; it is the record
     * the resubmit button hands on.
     */
    private CarEntity carEntity;
    /**
     * Held so onDestroy can cancel a lookup that is still running when the screen closes.
     */
    private Disposable subscription;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_cancel:
                case R.id.button_confirm:
                    dialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 展示车辆信息
     */
    private void showCarEntity(CarEntity car) {
        carEntity = car;
        // An empty or missing photo URL leaves the image view as the layout defines it, instead of
        // asking Glide to load nothing.
        if (!TextUtils.isEmpty(car.getVehiclePhoto())) {
            Glide.with(this)
                    .load(car.getVehiclePhoto())
                    .into(ivCarimage);
        }
    }

    /**
     * 请求车辆信息
     */
    private void requestCarInfo(String id) {
        // handleResult turns the raw response into a CarEntity stream before subscribing, and the
        // success callback hands that entity to showCarEntity.
        subscription = RxService.createApi(DriverApi.class).getCarInfo(new CarIdParams(id))
                .compose(RxHelper.<CarEntity>handleResult())
                .subscribe(new Consumer<CarEntity>() {
                    @Override
                    public void accept(CarEntity carEntity) {
                        showCarEntity(carEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable tr) {

                    }
                });
    }


    public void initWindow() {
        titleContext.setText("失败原因");
        contentView = LayoutInflater.from(this).inflate(R.layout.carattestationfail, null);
        // The extras are read under the keys fail_reason, plant and car_id, and the launching
        // screen must use exactly these keys.
        failReason = getIntent().getStringExtra("fail_reason");
        tvReason.setText(failReason);
        plateNo = getIntent().getStringExtra("plant");
        tvPlateno.setText(plateNo);
        carId = getIntent().getStringExtra("car_id");
        // Without a car id no request is made, so carEntity remains null for the life of the
        // screen.
        if (!TextUtils.isEmpty(carId)) {
            requestCarInfo(carId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carattestationfail);
        // Binding must come after setContentView and before initWindow, which writes into the
        // bound text views.
        ButterKnife.bind(this);
        initWindow();
    }

    @Override
    protected void onDestroy() {
        // The isDisposed check skips cancelling a stream that has already finished or been
        // cancelled.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        super.onDestroy();
    }


    @OnClick({R.id.title_back, R.id.tv_newattestation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.tv_newattestation:
                Intent intent = new Intent(this, AddCarActivity.class);
                // Passes whatever record is stored at the moment of the tap; before a successful
                // lookup, or when no car id was given, that is null.
                intent.putExtra("car_info", carEntity);
                startActivity(intent);
                break;
        }
    }
}
