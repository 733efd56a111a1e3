/*
 * Connects CarDetailsActivity's annotated view fields to the views of an inflated layout and sends
 * back-button taps to its onViewClicked. The constructor resolves every id in source and checks
 * each view's type; only the back button receives a listener. unbind reverses this once: it clears
 * every field on the activity and detaches that listener through a separately kept reference.
 */
package com.ralmelin.ralmelin.model.vehiclemanage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class CarDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private CarDetailsActivity target;

  /**
   * Kept because the listener must still be removed after target.titleBack has been set to null.
   */
  private View titleBackView;

  public CarDetailsActivity_ViewBinding(final CarDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id, so a missing view is caught at
    // binding time rather than on first use.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener filters out rapid repeated taps before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    // findRequiredViewAsType finds the view and checks it against the expected class, failing with
    // the quoted field name if the view is missing or has the wrong type.
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.ivDrivinglicence = Utils.findRequiredViewAsType(source, R.id.iv_drivinglicence, "field 'ivDrivinglicence'", ImageView.class);
    target.tvDrivinglicence = Utils.findRequiredViewAsType(source, R.id.tv_drivinglicence, "field 'tvDrivinglicence'", TextView.class);
    target.ivPermit = Utils.findRequiredViewAsType(source, R.id.iv_permit, "field 'ivPermit'", ImageView.class);
    target.tvPermit = Utils.findRequiredViewAsType(source, R.id.tv_permit, "field 'tvPermit'", TextView.class);
    target.ivCarimage = Utils.findRequiredViewAsType(source, R.id.iv_carimage, "field 'ivCarimage'", ImageView.class);
    target.tvCarimage = Utils.findRequiredViewAsType(source, R.id.tv_carimage, "field 'tvCarimage'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRoadcode = Utils.findRequiredViewAsType(source, R.id.tv_roadcode, "field 'tvRoadcode'", TextView.class);
    target.tvCartype = Utils.findRequiredViewAsType(source, R.id.tv_cartype, "field 'tvCartype'", TextView.class);
    target.tvCarinfo = Utils.findRequiredViewAsType(source, R.id.tv_carinfo, "field 'tvCarinfo'", TextView.class);
    target.tvCarweight = Utils.findRequiredViewAsType(source, R.id.tv_carweight, "field 'tvCarweight'", TextView.class);
  }

  @Override
  public void unbind() {
    CarDetailsActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the activity no longer holds on to views from the released layout.
    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.tvProvince = null;
    target.ivDrivinglicence = null;
    target.tvDrivinglicence = null;
    target.ivPermit = null;
    target.tvPermit = null;
    target.ivCarimage = null;
    target.tvCarimage = null;
    target.tvName = null;
    target.tvRoadcode = null;
    target.tvCartype = null;
    target.tvCarinfo = null;
    target.tvCarweight = null;

    // Only the back button was given a listener, so it is the only one detached here.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
