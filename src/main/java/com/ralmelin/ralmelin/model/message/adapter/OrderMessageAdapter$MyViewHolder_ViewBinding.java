/*
 * Attaches the row views of an order message item to the fields of
 * OrderMessageAdapter.MyViewHolder, and detaches them later. The constructor looks up each view by
 * its resource id inside the inflated row and stores it on the holder. unbind drops the holder
 * reference first and then nulls every field it set. It may run only once per instance.
 */
package com.ralmelin.ralmelin.model.message.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

/**
 * One instance serves one holder. Its target field both reaches that holder's fields and marks
 * whether unbind has already run.
 */
public class OrderMessageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private OrderMessageAdapter.MyViewHolder target;

  /**
   * source is the inflated row root, and every lookup searches below it. Each id must exist in
   * that layout, or construction stops with an exception that names the field from the quoted
   * description string.
   */
  public OrderMessageAdapter$MyViewHolder_ViewBinding(OrderMessageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent, and it casts the found view to the given
    // class. A layout change that swaps this TextView for another widget type fails here, not at
    // first use.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.itemOrdermessageType = Utils.findRequiredViewAsType(source, R.id.item_ordermessage_type, "field 'itemOrdermessageType'", TextView.class);
    target.unreadPoint = Utils.findRequiredViewAsType(source, R.id.unread_point, "field 'unreadPoint'", TextView.class);
    target.tvPickGoodsNo = Utils.findRequiredViewAsType(source, R.id.tv_pick_goods_no, "field 'tvPickGoodsNo'", TextView.class);
    target.layoutPickGoodsNo = Utils.findRequiredViewAsType(source, R.id.layout_pick_goods_no, "field 'layoutPickGoodsNo'", LinearLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.layoutOrderNo = Utils.findRequiredViewAsType(source, R.id.layout_order_no, "field 'layoutOrderNo'", LinearLayout.class);
    target.tvTransportCar = Utils.findRequiredViewAsType(source, R.id.tv_transport_car, "field 'tvTransportCar'", TextView.class);
    target.layoutCarNo = Utils.findRequiredViewAsType(source, R.id.layout_car_no, "field 'layoutCarNo'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
    target.tvQuestionDescription = Utils.findRequiredViewAsType(source, R.id.tv_question_description, "field 'tvQuestionDescription'", TextView.class);
    target.layoutQuestionDescription = Utils.findRequiredViewAsType(source, R.id.layout_question_description, "field 'layoutQuestionDescription'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.layoutNote = Utils.findRequiredViewAsType(source, R.id.layout_note, "field 'layoutNote'", LinearLayout.class);
    target.tvServiceResponse = Utils.findRequiredViewAsType(source, R.id.tv_service_response, "field 'tvServiceResponse'", TextView.class);
    target.layoutServiceResponse = Utils.findRequiredViewAsType(source, R.id.layout_service_response, "field 'layoutServiceResponse'", LinearLayout.class);
    // v1 is declared as a plain View, so this lookup makes no cast and accepts any widget type.
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.rlDetails = Utils.findRequiredViewAsType(source, R.id.rl_details, "field 'rlDetails'", RelativeLayout.class);
    target.itemOrdermessageRl = Utils.findRequiredViewAsType(source, R.id.item_ordermessage_rl, "field 'itemOrdermessageRl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderMessageAdapter.MyViewHolder target = this.target;
    // A repeated call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above catches any later call.
    this.target = null;

    // Once these are null, the views can be collected, and any further use of these holder fields
    // hits null.
    target.tvTime = null;
    target.itemOrdermessageType = null;
    target.unreadPoint = null;
    target.tvPickGoodsNo = null;
    target.layoutPickGoodsNo = null;
    target.tvOrderNo = null;
    target.layoutOrderNo = null;
    target.tvTransportCar = null;
    target.layoutCarNo = null;
    target.tvPrice = null;
    target.layoutPrice = null;
    target.tvQuestionDescription = null;
    target.layoutQuestionDescription = null;
    target.tvNote = null;
    target.layoutNote = null;
    target.tvServiceResponse = null;
    target.layoutServiceResponse = null;
    target.v1 = null;
    target.rlDetails = null;
    target.itemOrdermessageRl = null;
  }
}
