/*
 * Connects each field of OrderAllAdapter.MyViewHolder to the view with the matching ID inside one
 * inflated order row, and releases them on unbind. Each field is found under source and cast to
 * its declared type. A required view that is missing or has another type stops the binding, so the
 * row layout must contain every ID listed here. Unbind clears the holder reference first, so any
 * later unbind call throws.
 */
package com.ralmelin.ralmelin.model.ordermanager.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class OrderAllAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderAllAdapter.MyViewHolder target;

  /**
   * source is the row root passed in by MyViewHolder's constructor, so the IDs are searched only
   * inside that single row.
   */
  public OrderAllAdapter$MyViewHolder_ViewBinding(OrderAllAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // The field named rl1 is bound as a FrameLayout, so the view with ID rl_1 in the row layout
    // must be a FrameLayout or a subclass of it.
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", FrameLayout.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.carPlateNo = Utils.findRequiredViewAsType(source, R.id.car_plate_no, "field 'carPlateNo'", TextView.class);
    target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodsLayout'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.startPlaceNote = Utils.findRequiredViewAsType(source, R.id.start_place_note, "field 'startPlaceNote'", TextView.class);
    target.tvLoadaddress = Utils.findRequiredViewAsType(source, R.id.tv_loadaddress, "field 'tvLoadaddress'", TextView.class);
    target.endPlaceNote = Utils.findRequiredViewAsType(source, R.id.end_place_note, "field 'endPlaceNote'", TextView.class);
    target.tvUnloadaddress = Utils.findRequiredViewAsType(source, R.id.tv_unloadaddress, "field 'tvUnloadaddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderAllAdapter.MyViewHolder target = this.target;
    // Guards against double release; this.target is nulled right after, so only the first unbind
    // call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is reset here, so the holder no longer keeps the row's
    // views.
    target.tvStatus = null;
    target.rl1 = null;
    target.tvGoods = null;
    target.carPlateNo = null;
    target.goodsLayout = null;
    target.tvMoney = null;
    target.startPlaceNote = null;
    target.tvLoadaddress = null;
    target.endPlaceNote = null;
    target.tvUnloadaddress = null;
    target.tvTime = null;
    target.orderLayout = null;
  }
}
