/*
 * Form for adding or editing the user's vehicle: plate, road transport licence number, type, size
 * and load. The form is filled from a CarEntity passed as the "car_info" extra or, when there is
 * none, from the server using the saved phone. Type, size and load are picked on other screens,
 * and their results arrive over EventBus as CarTypeEvent, CarSizeEvent and CarWeightEvent,
 * overwriting the matching fields. On Next the plate number is checked and the fields are sent
 * with addCar. The returned id and the stored image fields are then passed on to CarImageActivity.
 */
package com.ralmelin.ralmelin.model.vehiclemanage.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.https.api.DriverApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.AddCarParams;
import com.ralmelin.ralmelin.https.model.request.GetVehicleInforParams;
import com.ralmelin.ralmelin.https.model.response.CarEntity;
import com.ralmelin.ralmelin.https.model.response.GetVehicleInforResult;
import com.ralmelin.ralmelin.model.vehiclemanage.event.CarSizeEvent;
import com.ralmelin.ralmelin.model.vehiclemanage.event.CarTypeEvent;
import com.ralmelin.ralmelin.model.vehiclemanage.event.CarWeightEvent;
import com.ralmelin.ralmelin.model.vehiclemanage.util.InputValidator;
import com.ralmelin.ralmelin.popup.CarCardPopup;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.NumberUtils;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.StringUtils;
import com.ralmelin.ralmelin.utils.TextUtil;
import com.ralmelin.ralmelin.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 添加车辆
 */

public class AddCarActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.et_roadcode)
    EditText etRoadcode;
    @BindView(R.id.et_cartype)
    EditText etCartype;
    @BindView(R.id.et_carinfo)
    EditText etCarinfo;
    @BindView(R.id.et_carweight)
    EditText etCarweight;
    @BindView(R.id.tv_carimage)
    TextView tvCarimage;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * A separately inflated copy of the layout, used only as the parent view when the province
     * popup is shown.
     */
    private View rootView;           //总的布局
    private CarCardPopup provincePopup;       //车牌省份弹出框
    //尺寸集合
    private String carLength;
    private String carWidth;
    private String carHeight;
    //吨位
    private String loadWeight;
    /**
     * Size and load are kept as the raw strings from a fill or an event and are sent back
     * unchanged in submitCar.
     */
    private String cargoSpace;
    /**
     * Set by either fill and sent as the id in addCar; it stays null if neither fill ran
     * successfully.
     */
    private String carId;
    /**
     * Starts at 100 until a fill or a CarTypeEvent replaces it, and is passed as the "select"
     * extra to the type screen.
     */
    private int vehicleTypeId = 100;
    private String vehicleTypeCode;
    private Disposable subscription;
    private CarEntity carEntity;
    /**
     * These three image fields are set only by fillFromCarEntity, so they are null when the form
     * was loaded from the server.
     */
    private String drivingLicense;  // 行驶证
    private String transportationLicense;   // 道路运输证
    private String vehiclePhoto;  // 车辆照片

    private ConfirmPopup dialog;

    /**
     * Both buttons only dismiss the dialog.
     */
    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_cancel:
                    dialog.dismiss();
                    break;
                case R.id.button_confirm:
                    dialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Copies a passed-in CarEntity into the views and fields. The first character of the plate
     * goes to the province view and the rest to the number field, so "X1234" becomes "X" and
     * "1234". The plate must be non-empty, or substring throws. The type id must be a numeric
     * string, or Integer.valueOf throws NumberFormatException.
     */
    private void fillFromCarEntity(CarEntity carEntity) {
        tvProvince.setText(carEntity.getLicensePlate().substring(0, 1));
        carId = carEntity.getId();
        etName.setText(carEntity.getLicensePlate().substring(1));
        etRoadcode.setText(carEntity.getTransportationLicense());
        vehicleTypeId = Integer.valueOf(carEntity.getVehicleTypeId());
        vehicleTypeCode = carEntity.getVehicleTypeCode();
        etCartype.setText(carEntity.getVehicleTypeName());
        carHeight = carEntity.getCarHeight();
        carWidth = carEntity.getCarWidth();
        carLength = carEntity.getCarLength();
        loadWeight = carEntity.getLoadWeight();
        cargoSpace = carEntity.getCargoSpace();
        etCarweight.setText(loadWeight + "kg/" + cargoSpace + "m3");
        etCarinfo.setText(carLength + "*" + carWidth + "*" + carHeight);
        this.drivingLicense = carEntity.getDrivingLicense();
        // Uses the enterprise transport licence when it is present and falls back to the transport
        // certificate when it is null.
        this.transportationLicense = carEntity.getEnterpriseTransportationLicense() == null ? carEntity.getTransportCertificate()
                : carEntity.getEnterpriseTransportationLicense();
        this.vehiclePhoto = carEntity.getVehiclePhoto();
    }

    /**
     * Like fillFromCarEntity, but the licence number is displayed through TextUtil.addSpace, and
     * the three image fields are left untouched.
     */
    private void fillFromVehicleInfo(GetVehicleInforResult result) {
        tvProvince.setText(result.getLicensePlate().substring(0, 1));
        carId = result.getId();
        etName.setText(result.getLicensePlate().substring(1));
        etRoadcode.setText(TextUtil.addSpace(result.getTransportationLicense()));
        vehicleTypeId = Integer.valueOf(result.getVehicleTypeId());
        vehicleTypeCode = result.getVehicleTypeCode();
        etCartype.setText(result.getVehicleTypeName());
        carHeight = result.getCarHeight();
        carWidth = result.getCarWidth();
        carLength = result.getCarLength();
        loadWeight = result.getLoadWeight();
        cargoSpace = result.getCargoSpace();
        etCarweight.setText(loadWeight + "kg/" + cargoSpace + "m3");
        etCarinfo.setText(carLength + "*" + carWidth + "*" + carHeight);
    }

    /**
     * Loads the vehicle tied to the saved phone under a progress dialog. On error the dialog is
     * only hidden, leaving the form empty.
     */
    private void loadVehicleInfo() {
        String phone = (String) SPUtils.get(this, "key_phone", "");
        CustomProgress.show(this, "数据请求中...", true);
        subscription = RxService.createApi(DriverApi.class)
                .getVehicleInfo(new GetVehicleInforParams(phone))
                .compose(RxHelper.<GetVehicleInforResult>handleResult())
                .subscribe(new Consumer<GetVehicleInforResult>() {
                    @Override
                    public void accept(GetVehicleInforResult value) {
                        // Hides the static dialog that CustomProgress.show created before the
                        // request.
                        CustomProgress.dialog.hide();
                        fillFromVehicleInfo(value);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                    }
                });
    }

    /**
     * Builds the addCar request from the views and fields. The plate is rebuilt as province plus
     * number, the type id becomes a string, and the spaces inserted into the licence number for
     * display are stripped before sending.
     */
    private void submitCar() {
        AddCarParams params = new AddCarParams();
        String phone = (String) SPUtils.get(this, "key_phone", "");
        params.setCarOwnerId((String) SPUtils.get(this, "user_id", ""));
        params.setId(carId);
        params.setCarOwnerMobile(phone);
        params.setLicensePlate(tvProvince.getText().toString() + etName.getText().toString());
        params.setTransportationLicense(etRoadcode.getText().toString().replace(" ", ""));
        params.setVehicleTypeId(vehicleTypeId + "");
        params.setVehicleTypeCode(vehicleTypeCode);
        params.setVehicleTypeName(etCartype.getText().toString());
        params.setCarHeight(carHeight);
        params.setCarWidth(carWidth);
        params.setCarLength(carLength);
        params.setLoadWeight(loadWeight);
        params.setCargoSpace(cargoSpace);

        CustomProgress.show(this, "数据请求中...", true);
        subscription = RxService.createApi(DriverApi.class)
                .addCar(params)
                .compose(RxHelper.<String>handleResult())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String value) {
                        CustomProgress.dialog.hide();
                        Intent intent = new Intent(AddCarActivity.this, CarImageActivity.class);
                        // The String the server returns is forwarded as car_id for the next
                        // screen.
                        intent.putExtra("car_id", value);
                        intent.putExtra("drivingLicense", drivingLicense);
                        intent.putExtra("transportationLicense", transportationLicense);
                        intent.putExtra("vehiclePhoto", vehiclePhoto);
                        // Only the number part of the plate is passed, without the province
                        // character.
                        intent.putExtra("car_plate_number", etName.getText().toString());
                        startActivity(intent);
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CustomProgress.dialog.hide();
                        // Only an ApiException shows a toast, with its code. Any other error just
                        // hides the progress dialog.
                        if (throwable instanceof ApiException) {
                            ToastUtil.showShortCenter(AddCarActivity.this, ((ApiException) throwable).getCode());
                        }
                    }
                });
    }

    /**
     * @Description:车牌号省份
     */
    public void setProvince(String string) {
        tvProvince.setText(string);
    }

    /**
     * Sets the title and the licence label and hint, prepares the province popup, forces uppercase
     * in the plate field, and hands tvNext and the five form fields to
     * InputValidator.watchFiveFields.
     */
    public void initWindow() {
        titleContext.setText("添加车辆");
        tv3.setText("道路运输许可证");
        etRoadcode.setHint("请输入您的许可证号");
        initProvincePopup();
        InputValidator.forceUppercaseInput(etName);
        InputValidator.watchFiveFields(tvNext, etName, etRoadcode, etCartype, etCarinfo, etCarweight);
        etRoadcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Set only when exactly one character was inserted. Deletions (count 0) and
                // multi-character replacements clear it, so grouping runs only while single
                // characters are typed.
                if (count == 1) {
                    typing = true;
                } else {
                    typing = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (typing) {
                    if (etRoadcode != null) {
                        String text = s.toString();
                        // InputValidator writes the spaced version of the text back into
                        // etRoadcode.
                        InputValidator.addGroupSpace(text, etRoadcode);
                    }
                }
            }
        });
    }

    /**
     * Shared between onTextChanged and afterTextChanged of the licence watcher.
     */
    private boolean typing;

    public void initProvincePopup() {
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_addcar, null);
        // The popup is created once here and reused every time the province view is clicked.
        provincePopup = new CarCardPopup(this, null, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcar);
        ButterKnife.bind(this);
        // Registered before the form is filled and unregistered in onDestroy, so events are
        // received for as long as the activity exists, including while the picker screens are on
        // top of it.
        EventBus.getDefault().register(this);
        initWindow();
        // A non-null extra means the edit path; otherwise the vehicle is requested from the
        // server.
        carEntity = getIntent().getParcelableExtra("car_info");
        if (carEntity != null) {
            fillFromCarEntity(carEntity);
        } else {
            loadVehicleInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Subscribe
    public void onEvent(CarSizeEvent event) {
        // Each event overwrites all three values. For example, 4200, 1800 and 1900 display as
        // "4200*1800*1900".
        carLength = event.length;
        carWidth = event.width;
        carHeight = event.height;
        etCarinfo.setText(carLength + "*" + carWidth + "*" + carHeight);
    }

    @Subscribe
    public void onEvent(CarTypeEvent event) {
        // Spaces are removed from the displayed name, which is later sent as the type name.
        etCartype.setText(event.typeName.replace(" ", ""));
        vehicleTypeCode = event.typeCode;
        vehicleTypeId = event.typeId;
    }

    @Subscribe
    public void onEvent(CarWeightEvent event) {
        loadWeight = event.weight;
        cargoSpace = event.cargoSpace;
        // For example, weight 5000 and space 30 display as "5000kg/30m3".
        etCarweight.setText(loadWeight + "kg/" + cargoSpace + "m3");
    }

    @OnClick({R.id.title_back, R.id.tv_province, R.id.et_cartype, R.id.et_carinfo, R.id.et_carweight, R.id.tv_carimage, R.id.tv_next})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_province:
                // Hides the keyboard opened by the plate field before the popup is shown centred
                // over the layout.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
                provincePopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                break;
            case R.id.et_cartype: // 车辆类型
                intent = new Intent(this, ChooseCarTypeActivity.class);
                intent.putExtra("select", vehicleTypeId);
                startActivity(intent);
                break;
            case R.id.et_carinfo: // 尺寸
                intent = new Intent(this, MeasurementActivity.class);
                // Current values are passed only when the field shows something, so a first choice
                // opens the size screen blank.
                if (!StringUtils.isEmpty(etCarinfo.getText().toString())) {
                    intent.putExtra("length", carLength);
                    intent.putExtra("width", carWidth);
                    intent.putExtra("height", carHeight);
                }
                startActivity(intent);
                break;
            case R.id.et_carweight: // 重量
                intent = new Intent(this, CarryingCapacityActivity.class);
                // The same rule as for size: the current load and space are passed only once the
                // field is filled.
                if (!StringUtils.isEmpty(etCarweight.getText().toString())) {
                    intent.putExtra("carweight", loadWeight);
                    intent.putExtra("carspace", cargoSpace);
                }
                startActivity(intent);
                break;
            // Listed in the click annotation but has no action.
            case R.id.tv_carimage:
                break;
            case R.id.tv_next: // 下一步
                hideKeyboard();
                // Only the number part is validated; the province character is not checked here.
                if (NumberUtils.verifyCarPalteNo(etName.getText().toString())) {
                    submitCar();
                } else {
                    ToastUtil.showShortCenter(this, getString(R.string.please_enter_rigth_carnumber));
                }
                break;
        }
    }
}
