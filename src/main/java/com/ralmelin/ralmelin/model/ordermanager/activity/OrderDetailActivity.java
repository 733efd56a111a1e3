/*
 * Shows one order's details from an OrderDetail passed in the launching intent, after asking for
 * phone and camera permissions. onCreate binds the views, starts the permission request, then
 * initWindow reads the "order_detail" extra, fills the views through showOrderDetail and wires the
 * buttons in setListeners. The two dial icons open the dialer with the loading or unloading
 * contact's number, and the track button forwards status, plate and child order number to
 * TrackActivity. A refused permission shows a toast and closes the screen; the subscription is
 * held in permissionDisposable and disposed in onDestroy.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.https.model.response.OrderDetail;
import com.ralmelin.ralmelin.utils.CommonUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class OrderDetailActivity extends BaseActivity {

    /**
     * These fields are assigned directly by OrderDetailActivity_ViewBinding from the same package,
     * so they must stay non-private and keep their names and types in step with that class.
     */
    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.bt_track)
    Button btTrack;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.car_owner_id)
    TextView carOwnerId;
    @BindView(R.id.driver_id)
    TextView driverId;
    @BindView(R.id.get_order_no)
    TextView getOrderNo;
    @BindView(R.id.get_order_time)
    TextView getOrderTime;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.car_plate_no)
    TextView carPlateNo;
    @BindView(R.id.service_type)
    TextView serviceType;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.transportation_money)
    TextView transportationMoney;
    @BindView(R.id.service_money)
    TextView serviceMoney;
    @BindView(R.id.bond_money)
    TextView bondMoney;
    @BindView(R.id.consigner_name)
    TextView consignerName;
    @BindView(R.id.call_consigner)
    ImageView callConsigner;
    @BindView(R.id.delivery_time)
    TextView deliveryTime;
    @BindView(R.id.delivery_address)
    TextView deliveryAddress;
    @BindView(R.id.consignee_name)
    TextView consigneeName;
    @BindView(R.id.call_consignee)
    ImageView callConsignee;
    @BindView(R.id.shipping_time)
    TextView shippingTime;
    @BindView(R.id.shipping_address)
    TextView shippingAddress;
    @BindView(R.id.pickup_goods_time)
    TextView pickupGoodsTime;
    @BindView(R.id.actual_pickup_goods)
    TextView actualPickupGoods;
    @BindView(R.id.pick_goods_bill)
    ImageView pickGoodsBill;
    @BindView(R.id.arrive_goods_time)
    TextView arriveGoodsTime;
    @BindView(R.id.actual_arrive_goods)
    TextView actualArriveGoods;
    @BindView(R.id.arrive_goods_bill)
    ImageView arriveGoodsBill;
    /**
     * Overwritten with the none string only when the bond flag is "0"; for any other flag it keeps
     * whatever text the layout gives it.
     */
    @BindView(R.id.have_bond_money)
    TextView haveBondMoney;
    @BindView(R.id.oil_percent)
    TextView oilPercent;
    /**
     * Filled only when both freight and oil percentage are non-empty; otherwise it keeps its
     * layout text.
     */
    @BindView(R.id.oil_card_charge)
    TextView oilCardCharge;
    /**
     * Hidden in showOrderDetail when the order has no pickup bill image URL, so the row does not
     * show an empty image.
     */
    @BindView(R.id.layout_pick_bill)
    LinearLayout layoutPickBill;
    @BindView(R.id.layout_arrive_bill)
    LinearLayout layoutArriveBill;

    /**
     * Stays null when the intent has no "order_detail" extra. The track button then does nothing.
     */
    private OrderDetail orderDetail;// 接单详情

    /**
     * Held so onDestroy can dispose the permission subscription; without that the callback could
     * still toast and call finish after the activity is destroyed.
     */
    private Disposable permissionDisposable;// 权限请求的订阅

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Must run after setContentView and before initWindow, since binding looks the views up in
        // the inflated layout and initWindow writes to them.
        ButterKnife.bind(this);
        // The permission results may arrive after initWindow has filled the views; a refusal then
        // closes the screen.
        requestPermissions();
        initWindow();
    }

    private void initWindow() {
        titleContext.setText(getString(R.string.order_detail));
        // Returns null when the launching intent has no "order_detail" extra; the views then keep
        // their layout text.
        orderDetail = getIntent().getParcelableExtra("order_detail");
        if (orderDetail != null){
            showOrderDetail(orderDetail);
        }
        // Listeners are set even without an order, which is why the track button checks for null
        // itself.
        setListeners();
    }

    /**
     * Quantity and price labels depend on the unit, the oil card charge is derived from freight
     * and percentage, the dial icons capture this order, and each bill image is loaded only when
     * its URL is non-empty.
     */
    private void showOrderDetail(final OrderDetail orderDetail) {
        orderNo.setText(orderDetail.getOrderNumChild());
        carOwnerId.setText(orderDetail.getCarownerName());
        driverId.setText(orderDetail.getDriversMobileNumber());
        getOrderTime.setText(orderDetail.getCreateTime());
        goodsName.setText(orderDetail.getGoodsName());
        if ("0".equals(orderDetail.getIsBond())){
            haveBondMoney.setText(R.string.none);
        }
        oilPercent.setText(orderDetail.getOilWastagePercentage());
        // Picks the ton, kilogram or cubic-metre string resources from the unit text; a unit
        // matching none of the three leaves the price and the ordered, picked-up and arrived
        // quantities at their layout text.
        if ("吨".equals(orderDetail.getGoodsPriceUnit())){
            getOrderNo.setText(getString(R.string.n_t,orderDetail.getNumberRobOrder()));
            goodsPrice.setText(getString(R.string.n_per_t, CommonUtils.formatMoney(orderDetail.getDemandUnitPrice())));
            actualPickupGoods.setText(getString(R.string.n_t,orderDetail.getNumberExtractgoodsActual()));
            actualArriveGoods.setText(getString(R.string.n_t,orderDetail.getNumberArrivegoods()));
        }else if ("公斤".equals(orderDetail.getGoodsPriceUnit())){
            getOrderNo.setText(getString(R.string.n_kg,orderDetail.getNumberRobOrder()));
            goodsPrice.setText(getString(R.string.n_per_kg, CommonUtils.formatMoney(orderDetail.getDemandUnitPrice())));
            actualPickupGoods.setText(getString(R.string.n_kg,orderDetail.getNumberExtractgoodsActual()));
            actualArriveGoods.setText(getString(R.string.n_kg,orderDetail.getNumberArrivegoods()));
        }else if ("立方".equals(orderDetail.getGoodsPriceUnit())){
            getOrderNo.setText(getString(R.string.n_m3,orderDetail.getNumberRobOrder()));
            goodsPrice.setText(getString(R.string.n_per_m3, CommonUtils.formatMoney(orderDetail.getDemandUnitPrice())));
            actualPickupGoods.setText(getString(R.string.n_m3,orderDetail.getNumberExtractgoodsActual()));
            actualArriveGoods.setText(getString(R.string.n_m3,orderDetail.getNumberArrivegoods()));
        }
        carPlateNo.setText(orderDetail.getCarNo());
        serviceType.setText(orderDetail.getDemandServiceMode());
        Double totalMoney = 0.0;
        if (!TextUtils.isEmpty(orderDetail.getFreight()) && !TextUtils.isEmpty(orderDetail.getOilWastagePercentage())){
            // The percentage is on a 0 to 100 scale: freight "2000" with percentage "15" gives
            // 2000 * 15 / 100 = 300.0, passed on as "300.0". Text that Double.valueOf cannot parse
            // throws NumberFormatException here.
            double total = Double.valueOf(orderDetail.getFreight()) * Double.valueOf(orderDetail.getOilWastagePercentage())/100;
            oilCardCharge.setText(CommonUtils.formatMoney(total + ""));
        }
        transportationMoney.setText(CommonUtils.formatMoney(orderDetail.getFreight()));
        serviceMoney.setText(CommonUtils.formatMoney(orderDetail.getServicePrice()));
        bondMoney.setText(CommonUtils.formatMoney(orderDetail.getBond()));
        consignerName.setText(orderDetail.getLoadName());
        deliveryTime.setText(orderDetail.getGoodsPikeTime());
        // Joins the two address parts with no separator; a null part appears as the text "null".
        deliveryAddress.setText(orderDetail.getLoadAddress() + orderDetail.getLoadDetailAddress());
        callConsigner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so it needs no CALL_PHONE grant.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+orderDetail.getLoadMobile()));
                startActivity(intent);
            }
        });
        shippingTime.setText(orderDetail.getGoodsArriveTime());
        shippingAddress.setText(orderDetail.getUnloadingAddress() + orderDetail.getUnloadingDetailAddress());
        consigneeName.setText(orderDetail.getUnloadingName());
        callConsignee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+orderDetail.getUnloadingMobile()));
                startActivity(intent);
            }
        });
        pickupGoodsTime.setText(orderDetail.getTimeDeliveryGoods());
        // Glide loads the bill image from the URL into the view; an empty or null URL hides the
        // whole pickup bill row instead.
        if (!TextUtils.isEmpty(orderDetail.getExtractgoodsBill()))
            Glide.with(this) .load(orderDetail.getExtractgoodsBill()).into(pickGoodsBill);
        else
            layoutPickBill.setVisibility(View.GONE);
        arriveGoodsTime.setText(orderDetail.getTimeArriveGoods());
        if (!TextUtils.isEmpty(orderDetail.getUnloadgoodsBill()))
            Glide.with(this) .load(orderDetail.getUnloadgoodsBill()).into(arriveGoodsBill);
        else
            layoutArriveBill.setVisibility(View.GONE);

    }

    private void setListeners() {
        btTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderDetail is null when the intent had no extra; returning here keeps the tap
                // from failing on the getter calls.
                if (orderDetail == null) {
                    return;
                }
                Intent intent = new Intent(OrderDetailActivity.this,TrackActivity.class);
                // Only these three values go to the tracking screen, under the keys shown; the
                // full OrderDetail is not passed.
                intent.putExtra("order_status",orderDetail.getOrderStatus());
                intent.putExtra("car_plate_number",orderDetail.getCarNo());
                intent.putExtra("order_child_no",orderDetail.getOrderNumChild());
                startActivity(intent);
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
     * requestEach emits one Permission result for CALL_PHONE and one for CAMERA. A granted result
     * does nothing; a refused one, whether or not a rationale could still be shown, toasts the
     * denial message and finishes the activity, so refusing either permission closes the screen.
     */
    private void requestPermissions() {
        permissionDisposable = new RxPermissions(this)
                .requestEach(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.showShortCenter(OrderDetailActivity.this, getString(R.string.permission_denied));
                            finish();
                        } else {
                            ToastUtil.showShortCenter(OrderDetailActivity.this, getString(R.string.permission_denied));
                            finish();
                        }
                    }
                });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard covers onDestroy running before requestPermissions assigned the field.
        if (permissionDisposable != null)
            permissionDisposable.dispose();
    }


}
