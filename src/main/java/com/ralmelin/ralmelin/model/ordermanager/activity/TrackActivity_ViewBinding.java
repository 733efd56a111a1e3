/*
 * Fills TrackActivity's view fields with the layout's views by ID and clears them again on unbind.
 * The constructor looks up every ID in source and casts it to the declared type. Binding fails
 * immediately if a view is missing or has another type.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralmelin.ralmelin.R;

public class TrackActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private TrackActivity target;

  public TrackActivity_ViewBinding(TrackActivity target, View source) {
    this.target = target;

    target.transportStatus = Utils.findRequiredViewAsType(source, R.id.transport_status, "field 'transportStatus'", TextView.class);
    target.carPlateNo = Utils.findRequiredViewAsType(source, R.id.car_plate_no, "field 'carPlateNo'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.servicePhone = Utils.findRequiredViewAsType(source, R.id.service_phone, "field 'servicePhone'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    TrackActivity target = this.target;
    // A second unbind call throws instead of doing nothing, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null lets the activity drop its view references after unbinding.
    target.transportStatus = null;
    target.carPlateNo = null;
    target.orderNo = null;
    target.servicePhone = null;
    target.recycle = null;
    target.titleBack = null;
    target.titleContext = null;
    target.mapView = null;
  }
}
