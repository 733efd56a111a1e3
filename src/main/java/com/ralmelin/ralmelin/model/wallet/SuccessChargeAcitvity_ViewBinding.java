/*
 * Links SuccessChargeAcitvity's annotated fields to the views with matching ids under source, and
 * sends clicks on the title back area, the phone text and the done button to onMyClick. The
 * constructor does every lookup at once. unbind nulls the twelve view fields, removes the three
 * click listeners and clears target, so a second unbind throws.
 */
package com.ralmelin.ralmelin.model.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class SuccessChargeAcitvity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private SuccessChargeAcitvity target;

  /**
   * The three clickable views are kept here so unbind can still reach them to remove their
   * listeners after the activity fields are nulled.
   */
  private View viewTitleBack;

  private View viewTvPhone;

  private View viewBtDone;

  /**
   * Every lookup is required: findRequiredView fails with an error quoting the field text when an
   * id is missing from source, so the layout must contain all twelve ids.
   */
  public SuccessChargeAcitvity_ViewBinding(final SuccessChargeAcitvity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped, saved in a field, then cast for the activity field; the
    // saved reference is the one whose listener unbind detaches.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onMyClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    viewTitleBack = view;
    // The debouncing listener ignores clicks that follow another too closely, so one quick double
    // tap on back or done does not run onMyClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    // Views without click handling are found and type-checked in a single call.
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.joinandroborderresultIv = Utils.findRequiredViewAsType(source, R.id.joinandroborderresult_iv, "field 'joinandroborderresultIv'", ImageView.class);
    target.joinandroborderresultTv = Utils.findRequiredViewAsType(source, R.id.joinandroborderresult_tv, "field 'joinandroborderresultTv'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.joinandroborderresultRl = Utils.findRequiredViewAsType(source, R.id.joinandroborderresult_rl, "field 'joinandroborderresultRl'", RelativeLayout.class);
    target.joinandroborderresultNoteTv = Utils.findRequiredViewAsType(source, R.id.joinandroborderresult_note_tv, "field 'joinandroborderresultNoteTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onMyClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_done, "field 'btDone' and method 'onMyClick'");
    target.btDone = Utils.castView(view, R.id.bt_done, "field 'btDone'", Button.class);
    viewBtDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SuccessChargeAcitvity target = this.target;
    // A second call throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.joinandroborderresultIv = null;
    target.joinandroborderresultTv = null;
    target.tv1 = null;
    target.tvMoney = null;
    target.tv2 = null;
    target.joinandroborderresultRl = null;
    target.joinandroborderresultNoteTv = null;
    target.tvPhone = null;
    target.btDone = null;

    // Each listener captures target, so removing it drops the view's link back to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewBtDone.setOnClickListener(null);
    viewBtDone = null;
  }
}
