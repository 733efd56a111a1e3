/*
 * Assigns the activity's views by id when constructed, using ButterKnife Utils calls that throw if
 * a view is missing or has the wrong type, with the field name in the message. title_back and
 * tv_next also get click listeners that forward to onViewClicked, while the other six views are
 * only assigned. unbind() nulls every field it set and detaches both listeners.
 */
package com.ralmelin.ralmelin.model.attestationcompany;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

/**
 * Binds the activity's fields and routes title_back and tv_next clicks to onViewClicked; unbind()
 * releases them.
 */
public class AttestationCompanyActivity_ViewBinding implements Unbinder {
  private AttestationCompanyActivity target;

  private View titleBackView;

  private View tvNextView;

  public AttestationCompanyActivity_ViewBinding(final AttestationCompanyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    // The clicked views are kept so unbind() can detach their listeners later.
    titleBackView = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a quick double tap
    // on next cannot call submitCompany twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These six views have no click binding and are only assigned.
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.etCompanyname = Utils.findRequiredViewAsType(source, R.id.et_companyname, "field 'etCompanyname'", EditText.class);
    target.etCredit = Utils.findRequiredViewAsType(source, R.id.et_credit, "field 'etCredit'", EditText.class);
    target.etBankname = Utils.findRequiredViewAsType(source, R.id.et_bankname, "field 'etBankname'", EditText.class);
    target.etBankno = Utils.findRequiredViewAsType(source, R.id.et_bankno, "field 'etBankno'", EditText.class);
    // The local view variable is reused for the second clickable view.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AttestationCompanyActivity target = this.target;
    // unbind() may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the activity no longer holds references to its views through the
    // binding.
    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.etCompanyname = null;
    target.etCredit = null;
    target.etBankname = null;
    target.etBankno = null;
    target.tvNext = null;

    // Listeners are removed before the stored views are dropped, so later clicks no longer reach
    // the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
