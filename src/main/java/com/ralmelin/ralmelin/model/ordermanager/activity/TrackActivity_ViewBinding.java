package com.ralmelin.ralmelin.model.ordermanager.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b_2;

import com.amap.api.maps.MapView;
import com.ralmelin.ralmelin.R;

/**
 * Fills each bound field of the activity from the given view. unbind sets them all back to null.
 */
public class TrackActivity_ViewBinding implements Unbinder {
  private TrackActivity target;

  public TrackActivity_ViewBinding(TrackActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the view is missing or of the
    // wrong type.
    target.transportStatus = b_2.a(source, R.id.transport_status, "field 'transportStatus'", TextView.class);
    target.carPlateNo = b_2.a(source, R.id.car_plate_no, "field 'carPlateNo'", TextView.class);
    target.orderNo = b_2.a(source, R.id.order_no, "field 'orderNo'", TextView.class);
    target.servicePhone = b_2.a(source, R.id.service_phone, "field 'servicePhone'", TextView.class);
    target.recycle = b_2.a(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.titleBack = b_2.a(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.titleContext = b_2.a(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.mapView = b_2.a(source, R.id.map_view, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    TrackActivity target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
