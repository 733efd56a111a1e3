/*
 * Connects CancelOrderReasonActivity to its layout: the constructor looks up each view by id under
 * source, checks that it is the field's widget type and assigns it to the activity's field. No
 * listeners are attached here; the activity sets its own in initViews. unbind clears the target
 * reference first and then nulls each field, so it can run only once.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class CancelOrderReasonActivity_ViewBinding implements Unbinder {
  private CancelOrderReasonActivity target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or its view is of another class,
   * and the quoted field name appears in that error. Binding must run after setContentView, as the
   * activity's onCreate does, or every lookup fails.
   */
  public CancelOrderReasonActivity_ViewBinding(CancelOrderReasonActivity target, View source) {
    this.target = target;

    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.getOrderNo = Utils.findRequiredViewAsType(source, R.id.get_order_no, "field 'getOrderNo'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.bondMoney = Utils.findRequiredViewAsType(source, R.id.bond_money, "field 'bondMoney'", TextView.class);
    target.getOrderTime = Utils.findRequiredViewAsType(source, R.id.get_order_time, "field 'getOrderTime'", TextView.class);
    target.carPlateNo = Utils.findRequiredViewAsType(source, R.id.car_plate_no, "field 'carPlateNo'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.cancelReason = Utils.findRequiredViewAsType(source, R.id.cancel_reason, "field 'cancelReason'", EditText.class);
    target.cancelImg = Utils.findRequiredViewAsType(source, R.id.cancel_img, "field 'cancelImg'", ImageView.class);
    target.tvPoundsheet = Utils.findRequiredViewAsType(source, R.id.tv_poundsheet, "field 'tvPoundsheet'", TextView.class);
    target.cancelReasonLayout = Utils.findRequiredViewAsType(source, R.id.cancel_reason_layout, "field 'cancelReasonLayout'", FrameLayout.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.imgNote = Utils.findRequiredViewAsType(source, R.id.img_note, "field 'imgNote'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelOrderReasonActivity target = this.target;
    // A second unbind finds target already cleared and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object outlives its
    // layout. Code that touches these fields after unbind will get null.
    target.orderNo = null;
    target.goodsName = null;
    target.getOrderNo = null;
    target.goodsPrice = null;
    target.bondMoney = null;
    target.getOrderTime = null;
    target.carPlateNo = null;
    target.tvNext = null;
    target.cancelReason = null;
    target.cancelImg = null;
    target.tvPoundsheet = null;
    target.cancelReasonLayout = null;
    target.tvCancelReason = null;
    target.titleBack = null;
    target.titleContext = null;
    target.imgNote = null;
  }
}
