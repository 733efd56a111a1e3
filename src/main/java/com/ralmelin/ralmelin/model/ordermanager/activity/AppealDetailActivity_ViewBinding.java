/*
 * Binds the appeal-detail screen's views to the activity's fields by resource id, then clears them
 * again. The constructor looks up each view in the given source view and assigns it to the
 * matching field on the target. Utils fails the lookup if a view is missing or has the wrong type.
 * unbind nulls the same fields. Each binding object is made once per bind, and unbind may be
 * called only once, because a second call throws.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class AppealDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private AppealDetailActivity target;

  public AppealDetailActivity_ViewBinding(AppealDetailActivity target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.serviceNo = Utils.findRequiredViewAsType(source, R.id.service_no, "field 'serviceNo'", TextView.class);
    target.requestTime = Utils.findRequiredViewAsType(source, R.id.request_time, "field 'requestTime'", TextView.class);
    target.contactCustomer = Utils.findRequiredViewAsType(source, R.id.contact_customer, "field 'contactCustomer'", TextView.class);
    // The appealReason field is bound to the view with id cancel_reason, not to an id named after
    // the appeal, so changing that id in the layout changes this binding.
    target.appealReason = Utils.findRequiredViewAsType(source, R.id.cancel_reason, "field 'appealReason'", TextView.class);
    target.cancelReasonLayout = Utils.findRequiredViewAsType(source, R.id.cancel_reason_layout, "field 'cancelReasonLayout'", FrameLayout.class);
    target.cancelImg = Utils.findRequiredViewAsType(source, R.id.cancel_img, "field 'cancelImg'", ImageView.class);
    target.tvPoundsheet = Utils.findRequiredViewAsType(source, R.id.tv_poundsheet, "field 'tvPoundsheet'", TextView.class);
    target.appealStatus = Utils.findRequiredViewAsType(source, R.id.appeal_status, "field 'appealStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.appealReasonNote = Utils.findRequiredViewAsType(source, R.id.appeal_reason_note, "field 'appealReasonNote'", TextView.class);
    target.responseNote = Utils.findRequiredViewAsType(source, R.id.response_note, "field 'responseNote'", TextView.class);
    target.responseContent = Utils.findRequiredViewAsType(source, R.id.response_content, "field 'responseContent'", TextView.class);
    target.layoutResponse = Utils.findRequiredViewAsType(source, R.id.layout_response, "field 'layoutResponse'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppealDetailActivity target = this.target;
    // The first unbind nulls target, so any later call throws here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree, so the activity
    // does not keep those views after they are gone.
    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.serviceNo = null;
    target.requestTime = null;
    target.contactCustomer = null;
    target.appealReason = null;
    target.cancelReasonLayout = null;
    target.cancelImg = null;
    target.tvPoundsheet = null;
    target.appealStatus = null;
    target.tvStatus = null;
    target.appealReasonNote = null;
    target.responseNote = null;
    target.responseContent = null;
    target.layoutResponse = null;
  }
}
