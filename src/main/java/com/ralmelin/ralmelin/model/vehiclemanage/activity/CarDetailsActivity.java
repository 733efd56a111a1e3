/*
 * Loads one vehicle's record, using the id passed in the launching intent, and fills a read-only
 * detail screen with it. onCreate binds the views and sets the title, then loadFromIntent starts
 * the request. A progress indicator covers the wait and is hidden on both success and failure.
 * showCarDetails splits the plate into its first character and the rest, and joins the dimension
 * and capacity values into display strings. It also loads three document images through Glide,
 * choosing between two permit images. The request's Disposable is cancelled in onDestroy.
 */
package com.ralmelin.ralmelin.model.vehiclemanage.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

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
import com.bumptech.glide.request.RequestOptions;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.https.api.DriverApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.CarIdParams;
import com.ralmelin.ralmelin.https.model.response.CarEntity;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.TextUtil;
import com.ralmelin.ralmelin.utils.ToastUtil;

public class CarDetailsActivity extends BaseActivity {


    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.iv_drivinglicence)
    ImageView ivDrivinglicence;
    @BindView(R.id.tv_drivinglicence)
    TextView tvDrivinglicence;
    @BindView(R.id.iv_permit)
    ImageView ivPermit;
    @BindView(R.id.tv_permit)
    TextView tvPermit;
    @BindView(R.id.iv_carimage)
    ImageView ivCarimage;
    @BindView(R.id.tv_carimage)
    TextView tvCarimage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_roadcode)
    TextView tvRoadcode;
    @BindView(R.id.tv_cartype)
    TextView tvCartype;
    @BindView(R.id.tv_carinfo)
    TextView tvCarinfo;
    @BindView(R.id.tv_carweight)
    TextView tvCarweight;

    private ConfirmPopup dialog;
    private View contentView;
    private String carId;
    /**
     * Dimension and capacity values are kept as strings exactly as the record returns them; they
     * are only ever joined together for display.
     */
    private String carLength;
    private String carWidth;
    private String carHeight;
    private String loadWeight;
    private String cargoSpace;
    /**
     * Kept so onDestroy can cancel the request if the screen closes before a reply arrives.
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
     * 展示车辆详情
     */
    private void showCarDetails(CarEntity car){
        // The plate is split only when it is non-empty. For a plate "A12345", the province view
        // shows "A" and the name view shows "12345". An empty plate leaves both views unchanged.
        if(!TextUtils.isEmpty(car.getLicensePlate())){
            tvProvince.setText(car.getLicensePlate().substring(0,1));
            tvName.setText(car.getLicensePlate().substring(1));
        }
        // The transport license number goes through TextUtil.addSpace before it is shown.
        tvRoadcode.setText(TextUtil.addSpace(car.getTransportationLicense()));
        tvCartype.setText(car.getVehicleTypeName());
        carLength = car.getCarLength();
        carWidth = car.getCarWidth();
        carHeight = car.getCarHeight();
        // Dimensions are joined with asterisks: for example, 4200, 2100 and 2300 give
        // "4200*2100*2300", and no unit is added.
        tvCarinfo.setText(carLength + "*" + carWidth + "*" + carHeight);
        loadWeight = car.getLoadWeight();
        cargoSpace = car.getCargoSpace();
        // Load and volume share one line: for example, 1500 and 12 give "1500kg/12m3".
        tvCarweight.setText(loadWeight + "kg/" + cargoSpace + "m3");

        // Each image uses the same background both while loading and when the load fails, so a
        // failed load still shows a filled frame.
        Glide.with(this)
                .load(car.getDrivingLicense())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.need_background)
                        .error(R.mipmap.need_background))
                .into(ivDrivinglicence);

        //可以先企业运输许可证
        if(car.getEnterpriseTransportationLicense() == null){
            // This branch runs only when the enterprise license is null; an empty but non-null
            // string still takes the other branch.
            Glide.with(this)
                    .load(car.getTransportCertificate())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.need_background)
                            .error(R.mipmap.need_background))
                    .into(ivPermit);
        }else{
            // The enterprise license image takes precedence whenever that field is non-null.
            Glide.with(this)
                    .load(car.getEnterpriseTransportationLicense())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.need_background)
                            .error(R.mipmap.need_background))
                    .into(ivPermit);
        }
        Glide.with(this)
                .load(car.getVehiclePhoto())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.need_background)
                        .error(R.mipmap.need_background))
                .into(ivCarimage);
    }


    /**
     * 请求车辆详情
     */
    private void requestCarDetails(String carId){
        // The indicator is dismissed through the static CustomProgress.dialog in both callbacks
        // below, so neither outcome leaves it on screen.
        CustomProgress.show(this, getString(R.string.data_loading), true);
        subscription = RxService.createApi(DriverApi.class).getCarInfo(new CarIdParams(carId))
                .compose(RxHelper.<CarEntity>handleResult())
                .subscribe(new Consumer<CarEntity>() {
                    @Override
                    public void accept(CarEntity carEntity) {
                        // The indicator is hidden first, so the screen is uncovered before the
                        // fields are filled.
                        CustomProgress.dialog.hide();
                        showCarDetails(carEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable tr) {
                        CustomProgress.dialog.hide();
                        // Only an ApiException produces a toast, showing its code. Other failures
                        // just hide the indicator and leave the views as the layout defines them.
                        if(tr instanceof ApiException){
                            ToastUtil.showShortCenter(CarDetailsActivity.this, ((ApiException) tr).getCode());
                        }
                    }
                });
    }


    /**
     * 初始化布局
     */
    private void inflateLayout(){
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_cardetails, null);
    }

    public void initWindow() {
        titleContext.setText(getString(R.string.car_info));
        inflateLayout();
    }

    /**
     * 从intent获取信息
     */
    public void loadFromIntent(){
        // The request is always issued with whatever car_id extra the intent carries.
        carId = getIntent().getStringExtra("car_id");
        requestCarDetails(carId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView and ButterKnife.bind must run before initWindow, which writes to the
        // bound title view, and before the request, whose callbacks fill the bound views.
        setContentView(R.layout.activity_cardetails);
        ButterKnife.bind(this);
        initWindow();
        loadFromIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a reply that has not yet arrived, so its callbacks do not touch the
        // views of this finished activity.
        if(subscription != null){
            subscription.dispose();
        }
    }

    @OnClick(R.id.title_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

        }
    }
}
