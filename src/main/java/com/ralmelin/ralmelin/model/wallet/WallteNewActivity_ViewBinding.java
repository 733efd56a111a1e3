/*
 * Links WallteNewActivity's annotated fields to the views with matching ids under source. Clicks
 * on the title back area and on the charge, cash, bill, bank card and company account rows all go
 * to onMyClick. The constructor does every lookup at once. unbind nulls the fourteen view fields,
 * removes the six listeners and clears target, so a second unbind throws.
 */
package com.ralmelin.ralmelin.model.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class WallteNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private WallteNewActivity target;

  /**
   * The six clickable views are kept so unbind can still reach them to remove their listeners
   * after the activity fields are nulled.
   */
  private View viewTitleBack;

  private View viewRlCharge;

  private View viewRlCash;

  private View viewRlBill;

  private View viewRlBankcard;

  private View viewRlCompanyAccount;

  /**
   * Every lookup is required: findRequiredView fails with an error quoting the field text when an
   * id is missing, so the layout must contain all fourteen ids.
   */
  public WallteNewActivity_ViewBinding(final WallteNewActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found untyped, saved in a field, then cast for the activity field; the
    // saved reference is the one whose listener unbind detaches.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onMyClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    viewTitleBack = view;
    // The debouncing listener ignores clicks that follow another too closely, so a fast double tap
    // on a row does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    // Views without click handling are found and type-checked in a single call.
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_charge, "field 'rlCharge' and method 'onMyClick'");
    target.rlCharge = Utils.castView(view, R.id.rl_charge, "field 'rlCharge'", RelativeLayout.class);
    viewRlCharge = view;
    // All six listeners forward to the same onMyClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cash, "field 'rlCash' and method 'onMyClick'");
    target.rlCash = Utils.castView(view, R.id.rl_cash, "field 'rlCash'", RelativeLayout.class);
    viewRlCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bill, "field 'rlBill' and method 'onMyClick'");
    target.rlBill = Utils.castView(view, R.id.rl_bill, "field 'rlBill'", RelativeLayout.class);
    viewRlBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bankcard, "field 'rlBankcard' and method 'onMyClick'");
    target.rlBankcard = Utils.castView(view, R.id.rl_bankcard, "field 'rlBankcard'", RelativeLayout.class);
    viewRlBankcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.freezingBlance = Utils.findRequiredViewAsType(source, R.id.freezing_blance, "field 'freezingBlance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_company_account, "field 'rlCompanyAccount' and method 'onMyClick'");
    target.rlCompanyAccount = Utils.castView(view, R.id.rl_company_account, "field 'rlCompanyAccount'", RelativeLayout.class);
    viewRlCompanyAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.bankCardStatus = Utils.findRequiredViewAsType(source, R.id.bank_card_status, "field 'bankCardStatus'", TextView.class);
    target.companyBankStatus = Utils.findRequiredViewAsType(source, R.id.company_bank_status, "field 'companyBankStatus'", TextView.class);
    target.cashBlance = Utils.findRequiredViewAsType(source, R.id.cash_blance, "field 'cashBlance'", TextView.class);
  }

  @Override
  public void unbind() {
    WallteNewActivity target = this.target;
    // A second call throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after release; any later use of
    // them gives null.
    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.tv1 = null;
    target.tvMoney = null;
    target.rlCharge = null;
    target.rlCash = null;
    target.rlBill = null;
    target.rlBankcard = null;
    target.freezingBlance = null;
    target.rlCompanyAccount = null;
    target.bankCardStatus = null;
    target.companyBankStatus = null;
    target.cashBlance = null;

    // Each listener captures target, so removing it drops the view's link back to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewRlCharge.setOnClickListener(null);
    viewRlCharge = null;
    viewRlCash.setOnClickListener(null);
    viewRlCash = null;
    viewRlBill.setOnClickListener(null);
    viewRlBill = null;
    viewRlBankcard.setOnClickListener(null);
    viewRlBankcard = null;
    viewRlCompanyAccount.setOnClickListener(null);
    viewRlCompanyAccount = null;
  }
}
