/*
 * Fills DriverDetailActivity's seven view fields from a root view and clears them again. The
 * constructor looks up each id under source and casts it to the field's type, and the quoted field
 * name is used in the error if a view is missing or has the wrong type. unbind nulls the same
 * fields and can run only once per binding.
 */
package com.ralmelin.ralmelin.model.vehiclemanage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class DriverDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; it doubles as the already-unbound marker.
   */
  private DriverDetailActivity target;

  public DriverDetailActivity_ViewBinding(DriverDetailActivity target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
    target.driverLicense = Utils.findRequiredViewAsType(source, R.id.driver_license, "field 'driverLicense'", TextView.class);
    target.driverPhone = Utils.findRequiredViewAsType(source, R.id.driver_phone, "field 'driverPhone'", TextView.class);
    target.changeDriver = Utils.findRequiredViewAsType(source, R.id.change_driver, "field 'changeDriver'", TextView.class);
  }

  @Override
  public void unbind() {
    DriverDetailActivity target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.driverName = null;
    target.driverLicense = null;
    target.driverPhone = null;
    target.changeDriver = null;
  }
}
