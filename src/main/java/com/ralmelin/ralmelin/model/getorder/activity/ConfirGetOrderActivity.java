/*
 * Lets a driver take an order: it loads the order named by the "order_id" extra, shows its goods,
 * price, bond and addresses, and then guides the driver through locking the order, choosing a car,
 * checking that car's remaining capacity, entering a load amount and saving the grab. Control
 * moves lockOrder → showCarList → car popup → onCarSelected → InputLoadDialog → saveRobOrder →
 * showResultPage, and each step starts from the previous request's success callback. The fields
 * set by fillOrderDetail and onCarSelected (order number, carowner data, priceUnit, car id and
 * type, bond data) are shared state that later requests read, so the order detail has to load
 * before the grab button flow can work.
 */
package com.ralmelin.ralmelin.model.getorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.dialog.InputLoadDialog;
import com.ralmelin.ralmelin.https.api.ApiService;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.BaseResult;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.ConfirmOrderParams;
import com.ralmelin.ralmelin.https.model.request.LockOrderParams;
import com.ralmelin.ralmelin.https.model.request.OrderCarParams;
import com.ralmelin.ralmelin.https.model.request.SaveRobOrderParams;
import com.ralmelin.ralmelin.https.model.request.VerificationCarLoadParams;
import com.ralmelin.ralmelin.https.model.response.CarVo;
import com.ralmelin.ralmelin.https.model.response.OrderDetail;
import com.ralmelin.ralmelin.https.model.response.SaveOrderResult;
import com.ralmelin.ralmelin.https.model.response.VerifyLoadResult;
import com.ralmelin.ralmelin.model.vehiclemanage.activity.MyCarActivity;
import com.ralmelin.ralmelin.popup.CarSelectPopup;
import com.ralmelin.ralmelin.popup.CommunalPopupWindow;
import com.ralmelin.ralmelin.popup.ConfirmPopup;
import com.ralmelin.ralmelin.utils.CommonUtils;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class ConfirGetOrderActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.goods_inof)
    TextView goodsInof;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.service_type)
    TextView serviceType;
    @BindView(R.id.transportation_time)
    TextView transportationTime;
    @BindView(R.id.car_need_type)
    TextView carNeedType;
    @BindView(R.id.margin_price)
    TextView marginPrice;
    @BindView(R.id.consigner_name)
    TextView consignerName;
    @BindView(R.id.delivery_address)
    TextView deliveryAddress;
    @BindView(R.id.consignee_name)
    TextView consigneeName;
    @BindView(R.id.shipping_address)
    TextView shippingAddress;
    @BindView(R.id.joinandroborder_determine_tv)
    Button joinandroborderDetermineTv;
    @BindView(R.id.margin_layout)
    FrameLayout marginLayout;
    @BindView(R.id.oil_consumption)
    TextView oilConsumption;
    /**
     * Created anew in onCarSelected for each car check; showResultPage dismisses it if it is still
     * showing.
     */
    private InputLoadDialog cargoDialog; // 填写装货量
    /**
     * Inflated but never attached to the window; it serves only as the anchor view that every
     * showAtLocation call here needs.
     */
    private View rootView; // 根布局
    /**
     * Each request overwrites this handle, so onDestroy disposes only the most recently started
     * request.
     */
    private Disposable disposable;
    private CommunalPopupWindow confirmPopup;
    private ConfirmPopup messageDialog;
    private CarSelectPopup carSelectPopup;
    private String orderNum;
    private String carownerId;
    private String carownerName;
    private String carId;
    private String carType;
    private String cargoSpace;
    /**
     * Set by fillOrderDetail from the order's isBond flag and read by saveRobOrder and
     * showResultPage to choose the bond path.
     */
    private boolean hasBond;
    /**
     * Starts as "0" so that Double.valueOf in showResultPage gives 0.0 when the order has no bond.
     */
    private String bondMoney = "0";
    private String orderNumChild; // 订单子编号(获取抢单以后)
    private OrderDetail orderDetail;
    /**
     * Code sent with the load check and the save: "3", "2" or "1" by the order's goods price unit
     * text. It stays null when the unit matches none of the three.
     */
    private String priceUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife has to bind before initWindow touches the views, and the detail request
        // starts at once so its fields are filled before the driver can press the grab button.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confir_get_order);
        ButterKnife.bind(this);

        initWindow();
        loadOrderDetail();
    }

    private void initWindow() {
        // Builds the popups' anchor, wires the grab button to lockOrder, and makes the back area
        // simply close this screen.
        titleContext.setText(getString(R.string.get_order_detail));
        confirmPopup = new CommunalPopupWindow(this, confirmListener, 40);
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_immediately_rob_order, null);
        joinandroborderDetermineTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lockOrder();
            }
        });
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 订单加锁
     */
    private void lockOrder() {
        // Shows a progress dialog, then asks the server to lock orderNum, which stays null until
        // the detail has loaded. On success the car list is fetched. On failure only an
        // ApiException shows a toast, with its code; other errors just hide the progress.
        CustomProgress.show(this, getString(R.string.data_loading), true);
        LockOrderParams params = new LockOrderParams(orderNum);
        disposable = RxService.createApi(ApiService.class).lockOrder(params)
                .compose(RxHelper.<BaseResult>handleResult2())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        CustomProgress.dialog.hide();
                        showCarList();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CustomProgress.dialog.hide();
                        if (throwable instanceof ApiException) {
                            ToastUtil.showShortCenter(ConfirGetOrderActivity.this,
                                    ((ApiException) throwable).getCode());
                        }
                    }
                });
    }

    private void showResultPage() {
        // Closes the amount dialog first so it does not outlive the screen change. Example:
        // hasBond with bondMoney "200" opens CautionMoneyActivity with "bond_money" and
        // "order_child_no" and finishes this screen. No bond, or a bond of "0", opens the success
        // page with is_bond false, and this screen stays on the back stack.
        if (cargoDialog.isShowing()) {
            cargoDialog.dismiss();
        }

        // Double.valueOf throws NumberFormatException on a non-numeric string; "0" parses to 0.0,
        // which takes the no-bond branch.
        Double money = Double.valueOf(bondMoney);
        if (hasBond && money > 0) {
            Intent intent = new Intent(ConfirGetOrderActivity.this, CautionMoneyActivity.class);
            intent.putExtra("bond_money", bondMoney);
            intent.putExtra("order_child_no", orderNumChild);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(ConfirGetOrderActivity.this, GetOrderSucessActivity.class);
            intent.putExtra("is_bond", false);
            startActivity(intent);
        }
    }

    private void fillOrderDetail(OrderDetail detail) {
        // These ids are stored for lockOrder and saveRobOrder; carownerId is replaced again in
        // showCarList.
        orderNum = detail.getOrderNum();
        carownerId = detail.getCarownerId();
        carownerName = detail.getCarownerName();

        goodsInof.setText(detail.getGoodsType());
        goodsPrice.setText(CommonUtils.getPriceUnite(this, detail.getDemandUnitPrice(),
                detail.getGoodsPriceUnit()));
        serviceType.setText(detail.getDemandServiceMode());
        // Pickup time and arrival time are joined as "start~end".
        transportationTime.setText(detail.getGoodsPikeTime() + "~"
                + detail.getGoodsArriveTime());
        carNeedType.setText(detail.getDemandVehicleType());
        oilConsumption.setText(detail.getOilWastagePercentage());

        // 保证金
        if ("0".equals(detail.getIsBond())) {
            // Only the exact string "0" means no bond. Any other value, null included, marks a
            // bond as needed and takes its amount from getBond.
            hasBond = false;
            marginPrice.setText("无");
        } else {
            hasBond = true;
            marginPrice.setText(getString(R.string.need_bond));
            bondMoney = detail.getBond();
        }

        // 运费计价单位
        if ("吨".equals(orderDetail.getGoodsPriceUnit())) {
            // The unit is read from the orderDetail field, not from the parameter. loadOrderDetail
            // stores that same object there first, so the two agree. The text 吨, 公斤 or 立方 (ton,
            // kilogram, cubic) maps to "3", "2" or "1".
            priceUnit = "3";
        } else if ("公斤".equals(orderDetail.getGoodsPriceUnit())) {
            priceUnit = "2";
        } else if ("立方".equals(orderDetail.getGoodsPriceUnit())) {
            priceUnit = "1";
        }

        consignerName.setText(detail.getLoadName());
        // The region and the detail address are joined with no separator.
        deliveryAddress.setText(detail.getLoadAddress() + detail.getLoadDetailAddress());
        consigneeName.setText(detail.getUnloadingName());
        shippingAddress.setText(detail.getUnloadingAddress()
                + detail.getUnloadingDetailAddress());
    }

    private void saveRobOrder(String plate, String stock) {
        // Sends the chosen car, the carowner, the order and the entered amount (as
        // robOrderNumber). carId and carType come from onCarSelected, and carownerId is the stored
        // user id set in showCarList.
        SaveRobOrderParams params = new SaveRobOrderParams();
        params.setCarId(carId);
        params.setCarNo(plate);
        params.setCarType(carType);
        params.setCarownerId(carownerId);
        params.setCarownerName(carownerName);
        params.setOrderNum(orderNum);
        params.setRobOrderNumber(stock);
        // The unit goes with the save only once the detail has loaded; otherwise the field stays
        // unset.
        if (orderDetail != null) {
            params.setPriceUnit(priceUnit);
        }

        CustomProgress.show(this, getString(R.string.data_loading), true);
        disposable = RxService.createApi(ApiService.class).saveRobOrder(params)
                .compose(RxHelper.<SaveOrderResult>handleResult())
                .subscribe(new Consumer<SaveOrderResult>() {
                    @Override
                    public void accept(SaveOrderResult result) throws Exception {
                        CustomProgress.dialog.hide();
                        // For a bonded order, the server's reply replaces the bond amount taken
                        // from the detail and supplies the child order number that
                        // CautionMoneyActivity receives.
                        if (hasBond) {
                            bondMoney = result.getBond();
                            orderNumChild=result.getOrderNumChild();
                        }
                        showResultPage();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CustomProgress.dialog.hide();
                        if (throwable instanceof ApiException) {
                            ToastUtil.showShortCenter(ConfirGetOrderActivity.this,
                                    ((ApiException) throwable).getCode());
                        }
                    }
                });
    }

    private void loadOrderDetail() {
        // The order id comes only from the launching Intent; if the extra is missing, null goes
        // into the request.
        String orderId = getIntent().getStringExtra("order_id");
        CustomProgress.show(this, getString(R.string.data_loading), true);

        ConfirmOrderParams params = new ConfirmOrderParams(orderId);
        disposable = RxService.createApi(ApiService.class).getOrderDetail(params)
                .compose(RxHelper.<OrderDetail>handleResult())
                .subscribe(new Consumer<OrderDetail>() {
                    @Override
                    public void accept(OrderDetail result) throws Exception {
                        CustomProgress.dialog.hide();
                        // This has to come before fillOrderDetail, which reads the price unit
                        // through this field.
                        orderDetail = result;
                        fillOrderDetail(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CustomProgress.dialog.hide();
                        if (throwable instanceof ApiException) {
                            ToastUtil.showShortCenter(ConfirGetOrderActivity.this,
                                    ((ApiException) throwable).getCode());
                        }
                    }
                });
    }

    /**
     * 显示车辆信息列表
     */
    private void showCarList() {
        // The stored user id (default "") replaces the detail's carowner id, and saveRobOrder
        // later sends this value. No progress dialog is shown here; lockOrder has already hidden
        // its own.
        carownerId = (String) SPUtils.get(this, "user_id", "");
        OrderCarParams params = new OrderCarParams(carownerId);
        disposable = RxService.createApi(ApiService.class).getOrderCarList(params)
                .compose(RxHelper.<ArrayList<CarVo>>handleResult())
                .subscribe(new Consumer<ArrayList<CarVo>>() {
                    @Override
                    public void accept(ArrayList<CarVo> result) throws Exception {
                        // A null list and a list left empty by filtering are handled apart: the
                        // first gets a toast, the second gets a prompt.
                        if (result == null) {
                            ToastUtil.showShortCenter(ConfirGetOrderActivity.this,
                                    getString(R.string.no_car_bind_driver));
                        } else {
                            // Cars whose driver state is "0" are removed in place through the
                            // iterator, because removing through the list during a for-each would
                            // throw ConcurrentModificationException. Example: states "1", "0", "1"
                            // leave two cars in the popup; all "0" leaves an empty list and the
                            // binding prompt.
                            Iterator<CarVo> iterator = result.iterator();
                            while (iterator.hasNext()) {
                                if ("0".equals(iterator.next().getDriverState())) {
                                    iterator.remove();
                                }
                            }
                            if (result.size() == 0) {
                                // The prompt offers a button to go bind a driver. Confirm opens
                                // MyCarActivity and closes this screen; cancel closes only the
                                // prompt.
                                messageDialog = new ConfirmPopup("提示",
                                        getString(R.string.no_car_bind_driver),
                                        ConfirGetOrderActivity.this,
                                        getString(R.string.go_bond), null,
                                        1);
                                messageDialog.setCallback(new ConfirmPopup.ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        // 跳转车辆绑定页面
                                        Intent intent = new Intent(ConfirGetOrderActivity.this, MyCarActivity.class);
                                        startActivity(intent);
                                        messageDialog.dismiss();
                                        finish();
                                    }

                                    @Override
                                    public void onCancel() {
                                        messageDialog.dismiss();
                                    }
                                });
                                messageDialog.showAtLocation(rootView,
                                        Gravity.CENTER, 0, 0);
                            } else {
                                // closeListener handles the popup's close button; the list passed
                                // in is the filtered one.
                                carSelectPopup = new CarSelectPopup(ConfirGetOrderActivity.this,
                                        closeListener, 1, result);
                                carSelectPopup.showAtLocation(rootView,
                                        Gravity.CENTER, 0, 0);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof ApiException) {
                            ToastUtil.showShortCenter(ConfirGetOrderActivity.this,
                                    ((ApiException) throwable).getCode());
                        }
                    }
                });
    }

    /**
     * The confirm case has no break, so it runs on into the dismiss: confirm loads the car list
     * and closes the popup, and cancel only closes it.
     */
    private View.OnClickListener confirmListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_confirm:
                    showCarList();
                case R.id.button_cancel:
                    confirmPopup.dismiss();
                    break;
            }
        }
    };

    /**
     * Attached to the load-full prompt built in onCarSelected; both buttons only dismiss that
     * prompt.
     */
    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.button_confirm:
                case R.id.button_cancel:
                    messageDialog.dismiss();
                    break;
            }
        }
    };

    public void onCarSelected(final CarVo vo) {
        // Stores the car's id, type and cargo space for saveRobOrder, then asks the server to
        // check the plate's remaining load against the load weight, cargo space and priceUnit.
        carId = vo.getId();
        carType = vo.getVehicleTypeName();
        cargoSpace = vo.getCargoSpace();

        CustomProgress.show(this, getString(R.string.data_loading), true);

        VerificationCarLoadParams params = new VerificationCarLoadParams(vo.getLicensePlate(),
                vo.getLoadWeight(), cargoSpace, priceUnit);
        disposable = RxService.createApi(ApiService.class).verificationCarLoad(params)
                .compose(RxHelper.<VerifyLoadResult>handleResult())
                .subscribe(new Consumer<VerifyLoadResult>() {
                    @Override
                    public void accept(VerifyLoadResult result) throws Exception {
                        CustomProgress.dialog.hide();
                        // A remaining load above zero opens the amount dialog; zero or less shows
                        // the load_is_full prompt. Example: a residual of 5 with priceUnit "2"
                        // passes 5 to the dialog, but with priceUnit "1" the dialog gets the
                        // reply's cargo space instead.
                        if (result.getTheResidualLoad() > 0) {
                            if (orderDetail == null) {
                                // With no loaded detail there is no stock value to pass to the
                                // dialog, so nothing opens; the progress dialog is already hidden.
                                return;
                            }
                            // 弹出装货量填写窗口
                            if ("1".equals(priceUnit)) {
                                cargoDialog = new InputLoadDialog(ConfirGetOrderActivity.this,
                                        result.getLicensePlate(), result.getCargoSpace(), priceUnit,
                                        orderDetail.getStock()).setListener(new InputLoadDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(String stock) {
                                        // The save uses the plate of the car that was picked (vo
                                        // is final so the listener can capture it), not the plate
                                        // echoed in the reply.
                                        saveRobOrder(vo.getLicensePlate(), stock);
                                    }
                                });
                            } else {
                                cargoDialog = new InputLoadDialog(ConfirGetOrderActivity.this,
                                        result.getLicensePlate(), result.getTheResidualLoad(),
                                        priceUnit, orderDetail.getStock()).setListener(new InputLoadDialog.OnConfirmListener() {
                                    @Override
                                    public void onConfirm(String stock) {
                                        saveRobOrder(vo.getLicensePlate(), stock);
                                    }
                                });
                            }
                            // The dialog is shown only after its listener is set, so a confirm
                            // always reaches saveRobOrder.
                            cargoDialog.show();
                        } else {
                            // Uses dismissListener, so this prompt offers only closing.
                            messageDialog = new ConfirmPopup("提示",
                                    getString(R.string.load_is_full),
                                    ConfirGetOrderActivity.this, dismissListener,
                                    null, null, 0);
                            messageDialog.showAtLocation(rootView,
                                    Gravity.CENTER, 0, 0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CustomProgress.dialog.hide();
                        if (throwable instanceof ApiException) {
                            ToastUtil.showShortCenter(ConfirGetOrderActivity.this,
                                    ((ApiException) throwable).getCode());
                        }
                    }
                });
    }

    /**
     * Only the car popup's close button is handled; clicks with other ids are ignored.
     */
    private View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.selectcarpopupwindow_close_btn:
                    carSelectPopup.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending callback from touching views or starting activities after the
        // screen is gone; disposable is null if onCreate never started a request.
        if (disposable != null) disposable.dispose();
    }
}
