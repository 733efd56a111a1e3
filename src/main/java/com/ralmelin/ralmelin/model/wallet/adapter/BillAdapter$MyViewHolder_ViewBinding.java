/*
 * Binds the five views of a bill list row to the fields of BillAdapter.MyViewHolder and later
 * clears them. The constructor finds each view by id under the row's root and assigns it with a
 * type check. unbind nulls the same fields and works only once, because the target reference is
 * dropped on the first call.
 */
package com.ralmelin.ralmelin.model.wallet.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class BillAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BillAdapter.MyViewHolder target;

  /**
   * source is the row's root view. A missing id or a view of the wrong type fails here, with the
   * quoted field name in the message.
   */
  public BillAdapter$MyViewHolder_ViewBinding(BillAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvTimegroup = Utils.findRequiredViewAsType(source, R.id.tv_timegroup, "field 'tvTimegroup'", TextView.class);
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", RelativeLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BillAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTimegroup = null;
    target.layoutDate = null;
    target.tvType = null;
    target.tvMoney = null;
    target.tvTime = null;
  }
}
