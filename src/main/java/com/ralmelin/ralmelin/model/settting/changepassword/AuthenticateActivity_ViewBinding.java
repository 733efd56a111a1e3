/*
 * Connects AuthenticateActivity to its layout. The constructor finds each annotated view by id,
 * casts it to the field's type and stores it on the target, and unbind later clears every one of
 * those references. Only the back area and the submit button get click listeners, and both forward
 * to the activity's onClick through ButterKnife's debouncing listener. Those two views are kept in
 * fields so that unbind can detach their listeners, and a second call to unbind throws.
 */
package com.ralmelin.ralmelin.model.settting.changepassword;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.view.EditTextWithClear;

public class AuthenticateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AuthenticateActivity target;

  private View viewTitleBack;

  private View viewNewbankcardBt1;

  public AuthenticateActivity_ViewBinding(final AuthenticateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes ButterKnife throw with this description, so a layout without the view
    // fails at binding time instead of at first use.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    viewTitleBack = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated taps before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views have no click handler, so they are only looked up, cast and assigned.
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.newbankcardNameTv1 = Utils.findRequiredViewAsType(source, R.id.newbankcard_name_tv1, "field 'newbankcardNameTv1'", TextView.class);
    target.newbankcardIdcardTv1 = Utils.findRequiredViewAsType(source, R.id.newbankcard_idcard_tv1, "field 'newbankcardIdcardTv1'", TextView.class);
    target.newbankcardIdcard = Utils.findRequiredViewAsType(source, R.id.newbankcard_idcard, "field 'newbankcardIdcard'", EditTextWithClear.class);
    target.newbankcardPhoneTv1 = Utils.findRequiredViewAsType(source, R.id.newbankcard_phone_tv1, "field 'newbankcardPhoneTv1'", TextView.class);
    target.newbankcardPhoneTv = Utils.findRequiredViewAsType(source, R.id.newbankcard_phone_tv, "field 'newbankcardPhoneTv'", EditTextWithClear.class);
    view = Utils.findRequiredView(source, R.id.newbankcard_bt1, "field 'newbankcardBt1' and method 'onClick'");
    target.newbankcardBt1 = Utils.castView(view, R.id.newbankcard_bt1, "field 'newbankcardBt1'", Button.class);
    viewNewbankcardBt1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.newbankcardPhoneLl = Utils.findRequiredViewAsType(source, R.id.newbankcard_phone_ll, "field 'newbankcardPhoneLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuthenticateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so any later call fails the check above.
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.newbankcardNameTv1 = null;
    target.newbankcardIdcardTv1 = null;
    target.newbankcardIdcard = null;
    target.newbankcardPhoneTv1 = null;
    target.newbankcardPhoneTv = null;
    target.newbankcardBt1 = null;
    target.newbankcardPhoneLl = null;

    // The listeners capture target, so removing them stops these views from keeping the activity
    // reachable.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewNewbankcardBt1.setOnClickListener(null);
    viewNewbankcardBt1 = null;
  }
}
