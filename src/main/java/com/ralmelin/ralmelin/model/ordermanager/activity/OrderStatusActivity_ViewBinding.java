/*
 * Connects OrderStatusActivity's view fields to an inflated layout and releases them in unbind.
 * Apart from plain lookups by id, the title_back view also gets a click listener that calls
 * target.onViewClicked, and that view is kept in titleBackView so unbind can detach the listener.
 * unbind throws if called a second time, then nulls every field and the listener.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.view.CircleImageView;

public class OrderStatusActivity_ViewBinding implements Unbinder {
  private OrderStatusActivity target;

  /**
   * Kept only for unbind; without it the listener set in the constructor would stay on the view
   * and keep a reference to the activity.
   */
  private View titleBackView;

  /**
   * target is final so the anonymous listener can call onViewClicked on it after the constructor
   * returns.
   */
  public OrderStatusActivity_ViewBinding(final OrderStatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView splits the usual lookup in two, so the untyped View
    // can be kept for the listener while the field receives it as a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // reset, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.tvLoadcity = Utils.findRequiredViewAsType(source, R.id.tv_loadcity, "field 'tvLoadcity'", TextView.class);
    target.tvLoadaddress = Utils.findRequiredViewAsType(source, R.id.tv_loadaddress, "field 'tvLoadaddress'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.tvUnloadcity = Utils.findRequiredViewAsType(source, R.id.tv_unloadcity, "field 'tvUnloadcity'", TextView.class);
    target.tvUnloadaddress = Utils.findRequiredViewAsType(source, R.id.tv_unloadaddress, "field 'tvUnloadaddress'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.startTimeNote = Utils.findRequiredViewAsType(source, R.id.start_time_note, "field 'startTimeNote'", TextView.class);
    target.arriveTime = Utils.findRequiredViewAsType(source, R.id.arrive_time, "field 'arriveTime'", TextView.class);
    target.call = Utils.findRequiredViewAsType(source, R.id.call, "field 'call'", ImageView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.pickupGoods = Utils.findRequiredViewAsType(source, R.id.pickup_goods, "field 'pickupGoods'", TextView.class);
    target.twoBtnLayout = Utils.findRequiredViewAsType(source, R.id.two_btn_layout, "field 'twoBtnLayout'", LinearLayout.class);
    target.grayLayout = Utils.findRequiredViewAsType(source, R.id.gray_layout, "field 'grayLayout'", TextView.class);
    target.tvSlide = Utils.findRequiredViewAsType(source, R.id.tv_slide, "field 'tvSlide'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.slideLayout = Utils.findRequiredViewAsType(source, R.id.slide_layout, "field 'slideLayout'", FrameLayout.class);
    // The field is named myLocation but the id looked up is current_location; the id, not the
    // field name, decides which view is found.
    target.myLocation = Utils.findRequiredViewAsType(source, R.id.current_location, "field 'myLocation'", ImageView.class);
  }

  @Override
  public void unbind() {
    OrderStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRight = null;
    target.iv1 = null;
    target.tvLoadcity = null;
    target.tvLoadaddress = null;
    target.iv2 = null;
    target.tvUnloadcity = null;
    target.tvUnloadaddress = null;
    target.ll1 = null;
    target.mapView = null;
    target.avatar = null;
    target.userName = null;
    target.goodsName = null;
    target.startTime = null;
    target.startTimeNote = null;
    target.arriveTime = null;
    target.call = null;
    target.cancel = null;
    target.pickupGoods = null;
    target.twoBtnLayout = null;
    target.grayLayout = null;
    target.tvSlide = null;
    target.seekBar = null;
    target.slideLayout = null;
    target.myLocation = null;

    // Removing the listener before dropping the reference stops later clicks from calling
    // onViewClicked on a released activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
