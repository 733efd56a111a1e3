/*
 * Attaches the row views of a system message item to the fields of
 * SystemMessageAdapter.MyViewHolder, and detaches them again. The constructor looks each view up
 * by resource id under the row root, casts it to the declared widget type, and stores it on the
 * holder. unbind clears the stored holder first, then nulls every field. A layout missing any of
 * these ids fails in the constructor, and a second unbind call throws.
 */
package com.ralmelin.ralmelin.model.message.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

/**
 * Bound to a single holder; its target field also records whether unbind has run yet.
 */
public class SystemMessageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SystemMessageAdapter.MyViewHolder target;

  /**
   * Runs when a holder binds its freshly inflated row, and every lookup searches only under
   * source.
   */
  public SystemMessageAdapter$MyViewHolder_ViewBinding(SystemMessageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field in the exception raised when the id is missing from the
    // row, or when the view found is not a TextView.
    target.itemActivitymessageeTimeTv = Utils.findRequiredViewAsType(source, R.id.item_activitymessagee_time_tv, "field 'itemActivitymessageeTimeTv'", TextView.class);
    target.itemActivitymessageeType = Utils.findRequiredViewAsType(source, R.id.item_activitymessagee_type, "field 'itemActivitymessageeType'", TextView.class);
    // The view is cast to ImageView, so a layout that puts another widget type under this id fails
    // here.
    target.itemActivitymessageIv = Utils.findRequiredViewAsType(source, R.id.item_activitymessage_iv, "field 'itemActivitymessageIv'", ImageView.class);
    target.versionNote = Utils.findRequiredViewAsType(source, R.id.version_note, "field 'versionNote'", TextView.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.version_code, "field 'versionCode'", TextView.class);
    target.versionLayout = Utils.findRequiredViewAsType(source, R.id.version_layout, "field 'versionLayout'", FrameLayout.class);
    target.itemActivitymessageeCar = Utils.findRequiredViewAsType(source, R.id.item_activitymessagee_car, "field 'itemActivitymessageeCar'", TextView.class);
    target.errorReason = Utils.findRequiredViewAsType(source, R.id.error_reason, "field 'errorReason'", TextView.class);
    target.layoutCertifyError = Utils.findRequiredViewAsType(source, R.id.layout_certify_error, "field 'layoutCertifyError'", LinearLayout.class);
    target.certifyType = Utils.findRequiredViewAsType(source, R.id.certify_type, "field 'certifyType'", TextView.class);
    target.layoutCertifyType = Utils.findRequiredViewAsType(source, R.id.layout_certify_type, "field 'layoutCertifyType'", LinearLayout.class);
    target.layoutServicePhone = Utils.findRequiredViewAsType(source, R.id.layout_service_phone, "field 'layoutServicePhone'", LinearLayout.class);
    target.layoutRemarkes = Utils.findRequiredViewAsType(source, R.id.layout_remarkes, "field 'layoutRemarkes'", LinearLayout.class);
    target.layoutCertify = Utils.findRequiredViewAsType(source, R.id.layout_certify, "field 'layoutCertify'", LinearLayout.class);
    target.layoutSysterm = Utils.findRequiredViewAsType(source, R.id.layout_systerm, "field 'layoutSysterm'", LinearLayout.class);
    // Declared as View, so no cast is made and any widget with this id passes.
    target.itemActivitymessageeV = Utils.findRequiredView(source, R.id.item_activitymessagee_v, "field 'itemActivitymessageeV'");
    target.itemActivitymessageeDetails = Utils.findRequiredViewAsType(source, R.id.item_activitymessagee_details, "field 'itemActivitymessageeDetails'", TextView.class);
    target.remarkes = Utils.findRequiredViewAsType(source, R.id.remarkes, "field 'remarkes'", TextView.class);
    // The field is certifyORCarNo while the id is certify_or_carno. The lookup goes by the id, and
    // the assignment goes by the field name exactly as declared.
    target.certifyORCarNo = Utils.findRequiredViewAsType(source, R.id.certify_or_carno, "field 'certifyORCarNo'", TextView.class);
    target.itemActivitymessageeRl = Utils.findRequiredViewAsType(source, R.id.item_activitymessagee_rl, "field 'itemActivitymessageeRl'", RelativeLayout.class);
    target.look_detail = Utils.findRequiredViewAsType(source, R.id.look_detail, "field 'look_detail'", RelativeLayout.class);
  }

  /**
   * Expected to run once, after which this instance can no longer reach the holder.
   */
  @Override
  public void unbind() {
    SystemMessageAdapter.MyViewHolder target = this.target;
    // Throws on a repeated call instead of nulling the fields of a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are touched, so the guard catches every later
    // call.
    this.target = null;

    // After these assignments every field on the holder is null, so the adapter must not bind data
    // into this holder again.
    target.itemActivitymessageeTimeTv = null;
    target.itemActivitymessageeType = null;
    target.itemActivitymessageIv = null;
    target.versionNote = null;
    target.versionCode = null;
    target.versionLayout = null;
    target.itemActivitymessageeCar = null;
    target.errorReason = null;
    target.layoutCertifyError = null;
    target.certifyType = null;
    target.layoutCertifyType = null;
    target.layoutServicePhone = null;
    target.layoutRemarkes = null;
    target.layoutCertify = null;
    target.layoutSysterm = null;
    target.itemActivitymessageeV = null;
    target.itemActivitymessageeDetails = null;
    target.remarkes = null;
    target.certifyORCarNo = null;
    target.itemActivitymessageeRl = null;
    target.look_detail = null;
  }
}
