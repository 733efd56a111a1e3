/*
 * Connects CarAttestationFailActivity's annotated fields and click handler to the views of an
 * inflated layout. The constructor looks up each id in source, checks the view's type and assigns
 * it to the activity; the back button and the resubmit text view also get listeners that call
 * onViewClicked. References to those two views are kept separately so that unbind can detach their
 * listeners after the activity's fields have been cleared.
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

public class CarAttestationFailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CarAttestationFailActivity target;

  private View titleBackView;

  private View newAttestationView;

  public CarAttestationFailActivity_ViewBinding(final CarAttestationFailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent, so a layout without this
    // view is reported at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener filters out rapid repeated taps before forwarding to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType both finds the view and checks it against the expected class, and
    // fails with the field name if the type does not match.
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.tvPlateno = Utils.findRequiredViewAsType(source, R.id.tv_plateno, "field 'tvPlateno'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.ivCarimage = Utils.findRequiredViewAsType(source, R.id.iv_carimage, "field 'ivCarimage'", ImageView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_newattestation, "field 'tvNewattestation' and method 'onViewClicked'");
    target.tvNewattestation = Utils.castView(view, R.id.tv_newattestation, "field 'tvNewattestation'", TextView.class);
    newAttestationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReasonNote = Utils.findRequiredViewAsType(source, R.id.tv_reason_note, "field 'tvReasonNote'", TextView.class);
  }

  @Override
  public void unbind() {
    CarAttestationFailActivity target = this.target;
    // A second unbind is rejected instead of being silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.tvPlateno = null;
    target.ivStatus = null;
    target.ivCarimage = null;
    target.tvReason = null;
    target.tvNewattestation = null;
    target.tvReasonNote = null;

    // Listeners are removed through the kept view references, because the activity's fields are
    // already null at this point.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    newAttestationView.setOnClickListener(null);
    newAttestationView = null;
  }
}
