/*
 * Connects OrderDetailActivity's view fields to the views of an inflated layout and releases them
 * again. The constructor looks up each id under source and assigns it straight into the matching
 * package-private field of target; unbind clears every one of those fields and the stored target.
 * ButterKnife.bind in the activity creates this object, so each id here must exist in the
 * activity's layout with the listed type.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null afterwards marks the binding as
   * released.
   */
  private OrderDetailActivity target;

  /**
   * source is the root view the ids are searched under; for ButterKnife.bind(activity) this is the
   * activity's window decor view.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class; the quoted text names the field in that message.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    // Each line follows the same pattern, so a new @BindView field in the activity needs a
    // matching line here and a matching null assignment in unbind.
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.btTrack = Utils.findRequiredViewAsType(source, R.id.bt_track, "field 'btTrack'", Button.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.carOwnerId = Utils.findRequiredViewAsType(source, R.id.car_owner_id, "field 'carOwnerId'", TextView.class);
    target.driverId = Utils.findRequiredViewAsType(source, R.id.driver_id, "field 'driverId'", TextView.class);
    target.getOrderNo = Utils.findRequiredViewAsType(source, R.id.get_order_no, "field 'getOrderNo'", TextView.class);
    target.getOrderTime = Utils.findRequiredViewAsType(source, R.id.get_order_time, "field 'getOrderTime'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.carPlateNo = Utils.findRequiredViewAsType(source, R.id.car_plate_no, "field 'carPlateNo'", TextView.class);
    target.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type, "field 'serviceType'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.transportationMoney = Utils.findRequiredViewAsType(source, R.id.transportation_money, "field 'transportationMoney'", TextView.class);
    target.serviceMoney = Utils.findRequiredViewAsType(source, R.id.service_money, "field 'serviceMoney'", TextView.class);
    target.bondMoney = Utils.findRequiredViewAsType(source, R.id.bond_money, "field 'bondMoney'", TextView.class);
    target.consignerName = Utils.findRequiredViewAsType(source, R.id.consigner_name, "field 'consignerName'", TextView.class);
    target.callConsigner = Utils.findRequiredViewAsType(source, R.id.call_consigner, "field 'callConsigner'", ImageView.class);
    target.deliveryTime = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'deliveryTime'", TextView.class);
    target.deliveryAddress = Utils.findRequiredViewAsType(source, R.id.delivery_address, "field 'deliveryAddress'", TextView.class);
    target.consigneeName = Utils.findRequiredViewAsType(source, R.id.consignee_name, "field 'consigneeName'", TextView.class);
    target.callConsignee = Utils.findRequiredViewAsType(source, R.id.call_consignee, "field 'callConsignee'", ImageView.class);
    target.shippingTime = Utils.findRequiredViewAsType(source, R.id.shipping_time, "field 'shippingTime'", TextView.class);
    target.shippingAddress = Utils.findRequiredViewAsType(source, R.id.shipping_address, "field 'shippingAddress'", TextView.class);
    target.pickupGoodsTime = Utils.findRequiredViewAsType(source, R.id.pickup_goods_time, "field 'pickupGoodsTime'", TextView.class);
    target.actualPickupGoods = Utils.findRequiredViewAsType(source, R.id.actual_pickup_goods, "field 'actualPickupGoods'", TextView.class);
    target.pickGoodsBill = Utils.findRequiredViewAsType(source, R.id.pick_goods_bill, "field 'pickGoodsBill'", ImageView.class);
    target.arriveGoodsTime = Utils.findRequiredViewAsType(source, R.id.arrive_goods_time, "field 'arriveGoodsTime'", TextView.class);
    target.actualArriveGoods = Utils.findRequiredViewAsType(source, R.id.actual_arrive_goods, "field 'actualArriveGoods'", TextView.class);
    target.arriveGoodsBill = Utils.findRequiredViewAsType(source, R.id.arrive_goods_bill, "field 'arriveGoodsBill'", ImageView.class);
    target.haveBondMoney = Utils.findRequiredViewAsType(source, R.id.have_bond_money, "field 'haveBondMoney'", TextView.class);
    target.oilPercent = Utils.findRequiredViewAsType(source, R.id.oil_percent, "field 'oilPercent'", TextView.class);
    target.oilCardCharge = Utils.findRequiredViewAsType(source, R.id.oil_card_charge, "field 'oilCardCharge'", TextView.class);
    // The two LinearLayout rows are bound so showOrderDetail can hide them when a bill image URL
    // is empty.
    target.layoutPickBill = Utils.findRequiredViewAsType(source, R.id.layout_pick_bill, "field 'layoutPickBill'", LinearLayout.class);
    target.layoutArriveBill = Utils.findRequiredViewAsType(source, R.id.layout_arrive_bill, "field 'layoutArriveBill'", LinearLayout.class);
  }

  /**
   * Must be called once: the null check on target makes a second call throw instead of silently
   * clearing nothing.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used before any field is touched.
    this.target = null;

    // Setting every field to null drops the activity's hold on its views; code reading them
    // afterwards gets null.
    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.btTrack = null;
    target.orderNo = null;
    target.carOwnerId = null;
    target.driverId = null;
    target.getOrderNo = null;
    target.getOrderTime = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.carPlateNo = null;
    target.serviceType = null;
    target.totalMoney = null;
    target.transportationMoney = null;
    target.serviceMoney = null;
    target.bondMoney = null;
    target.consignerName = null;
    target.callConsigner = null;
    target.deliveryTime = null;
    target.deliveryAddress = null;
    target.consigneeName = null;
    target.callConsignee = null;
    target.shippingTime = null;
    target.shippingAddress = null;
    target.pickupGoodsTime = null;
    target.actualPickupGoods = null;
    target.pickGoodsBill = null;
    target.arriveGoodsTime = null;
    target.actualArriveGoods = null;
    target.arriveGoodsBill = null;
    target.haveBondMoney = null;
    target.oilPercent = null;
    target.oilCardCharge = null;
    target.layoutPickBill = null;
    target.layoutArriveBill = null;
  }
}
