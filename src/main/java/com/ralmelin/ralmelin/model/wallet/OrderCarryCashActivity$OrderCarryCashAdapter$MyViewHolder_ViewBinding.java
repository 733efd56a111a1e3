/*
 * Looks up the four row views of an order-withdrawal list item by id and stores them in the
 * holder's matching fields, failing with a message naming the field if a view is missing or of the
 * wrong type. unbind() nulls those same fields and may run only once per binding.
 */
package com.ralmelin.ralmelin.model.wallet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class OrderCarryCashActivity$OrderCarryCashAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is set to null on unbind, which is how a second unbind call is
   * detected and rejected.
   */
  private OrderCarryCashActivity.OrderCarryCashAdapter.MyViewHolder target;

  public OrderCarryCashActivity$OrderCarryCashAdapter$MyViewHolder_ViewBinding(OrderCarryCashActivity.OrderCarryCashAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.carNo = Utils.findRequiredViewAsType(source, R.id.car_no, "field 'carNo'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.lookDetail = Utils.findRequiredViewAsType(source, R.id.look_detail, "field 'lookDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderCarryCashActivity.OrderCarryCashAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carNo = null;
    target.checkbox = null;
    target.money = null;
    target.lookDetail = null;
  }
}
