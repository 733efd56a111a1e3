/*
 * Connects each view field of AppealActivity to its view in the layout by resource id, and
 * releases them again. The constructor looks up every view, and unbind clears the same fields plus
 * the reference to the activity.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class AppealActivity_ViewBinding implements Unbinder {
  private AppealActivity target;

  /**
   * source is the view tree to search; each lookup checks that the view exists and has the
   * expected type, and the quoted field name labels the error raised when it fails.
   */
  public AppealActivity_ViewBinding(AppealActivity target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.getOrderNo = Utils.findRequiredViewAsType(source, R.id.get_order_no, "field 'getOrderNo'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", TextView.class);
    target.getOrderTime = Utils.findRequiredViewAsType(source, R.id.get_order_time, "field 'getOrderTime'", TextView.class);
    target.carPlateNo = Utils.findRequiredViewAsType(source, R.id.car_plate_no, "field 'carPlateNo'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.appealReason = Utils.findRequiredViewAsType(source, R.id.appeal_reason, "field 'appealReason'", EditText.class);
    target.cancelReasonLayout = Utils.findRequiredViewAsType(source, R.id.cancel_reason_layout, "field 'cancelReasonLayout'", FrameLayout.class);
    target.cancelImg = Utils.findRequiredViewAsType(source, R.id.cancel_img, "field 'cancelImg'", ImageView.class);
    target.tvPoundsheet = Utils.findRequiredViewAsType(source, R.id.tv_poundsheet, "field 'tvPoundsheet'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
  }

  /**
   * Clears the stored activity before nulling the fields, so a second call finds no target and
   * throws.
   */
  @Override
  public void unbind() {
    AppealActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.orderNo = null;
    target.goodsName = null;
    target.getOrderNo = null;
    target.goodsPrice = null;
    target.getOrderTime = null;
    target.carPlateNo = null;
    target.gridView = null;
    target.appealReason = null;
    target.cancelReasonLayout = null;
    target.cancelImg = null;
    target.tvPoundsheet = null;
    target.tvNext = null;
  }
}
