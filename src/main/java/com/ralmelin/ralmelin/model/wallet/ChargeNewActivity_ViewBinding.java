/*
 * Finds every required view of ChargeNewActivity in the source layout, casts it into the matching
 * activity field, and attaches a debouncing click listener to the back area, the eight preset
 * amount buttons and the next button. All of these listeners call onMyClick. Each clickable view
 * is also kept in a private field so that unbind can remove its listener. unbind nulls every bound
 * field on the activity and must run once only; a second call throws.
 */
package com.ralmelin.ralmelin.model.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class ChargeNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, which is how unbind detects a repeat call.
   */
  private ChargeNewActivity target;

  /**
   * Same view as the activity's titleBack. It is kept separately because unbind nulls the activity
   * field before detaching listeners.
   */
  private View viewTitleBack;

  /**
   * One field per preset button, mirroring chargeMoney1 to chargeMoney8 on the activity; each is
   * used only in unbind.
   */
  private View viewChargeMoney1;

  private View viewChargeMoney2;

  private View viewChargeMoney3;

  private View viewChargeMoney4;

  private View viewChargeMoney5;

  private View viewChargeMoney6;

  private View viewChargeMoney7;

  private View viewChargeMoney8;

  private View viewTvNext;

  /**
   * source is the root of the view tree searched for every id below.
   */
  public ChargeNewActivity_ViewBinding(final ChargeNewActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error if the id is missing, naming both the field and
    // the method that need the view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onMyClick'");
    // castView checks that the view is a RelativeLayout and fails with the field name if the
    // layout declares another type.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    viewTitleBack = view;
    // Debouncing drops a quick second tap, so one double tap on back calls onMyClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    // Views that are only read or written, never clicked, are looked up and cast in a single call.
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    // Each preset button goes through the same steps: find, cast to TextView, keep for unbind,
    // then route clicks to onMyClick, which tells the buttons apart by id.
    view = Utils.findRequiredView(source, R.id.charge_money1, "field 'chargeMoney1' and method 'onMyClick'");
    target.chargeMoney1 = Utils.castView(view, R.id.charge_money1, "field 'chargeMoney1'", TextView.class);
    viewChargeMoney1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_money2, "field 'chargeMoney2' and method 'onMyClick'");
    target.chargeMoney2 = Utils.castView(view, R.id.charge_money2, "field 'chargeMoney2'", TextView.class);
    viewChargeMoney2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_money3, "field 'chargeMoney3' and method 'onMyClick'");
    target.chargeMoney3 = Utils.castView(view, R.id.charge_money3, "field 'chargeMoney3'", TextView.class);
    viewChargeMoney3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_money4, "field 'chargeMoney4' and method 'onMyClick'");
    target.chargeMoney4 = Utils.castView(view, R.id.charge_money4, "field 'chargeMoney4'", TextView.class);
    viewChargeMoney4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_money5, "field 'chargeMoney5' and method 'onMyClick'");
    target.chargeMoney5 = Utils.castView(view, R.id.charge_money5, "field 'chargeMoney5'", TextView.class);
    viewChargeMoney5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_money6, "field 'chargeMoney6' and method 'onMyClick'");
    target.chargeMoney6 = Utils.castView(view, R.id.charge_money6, "field 'chargeMoney6'", TextView.class);
    viewChargeMoney6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_money7, "field 'chargeMoney7' and method 'onMyClick'");
    target.chargeMoney7 = Utils.castView(view, R.id.charge_money7, "field 'chargeMoney7'", TextView.class);
    viewChargeMoney7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_money8, "field 'chargeMoney8' and method 'onMyClick'");
    target.chargeMoney8 = Utils.castView(view, R.id.charge_money8, "field 'chargeMoney8'", TextView.class);
    viewChargeMoney8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.llChoosemoney = Utils.findRequiredViewAsType(source, R.id.ll_choosemoney, "field 'llChoosemoney'", LinearLayout.class);
    // The amount field is bound as an EditText; a layout that declared a plain TextView here would
    // fail at bind time.
    target.etChargemoney = Utils.findRequiredViewAsType(source, R.id.et_chargemoney, "field 'etChargemoney'", EditText.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llChargenumber = Utils.findRequiredViewAsType(source, R.id.ll_chargenumber, "field 'llChargenumber'", LinearLayout.class);
    target.tvRemainmoney = Utils.findRequiredViewAsType(source, R.id.tv_remainmoney, "field 'tvRemainmoney'", TextView.class);
    // Clicks on the next button lead to the positive-amount check in onMyClick.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onMyClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeNewActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    // Drops the activity's references to its views.
    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.chargeMoney1 = null;
    target.chargeMoney2 = null;
    target.chargeMoney3 = null;
    target.chargeMoney4 = null;
    target.chargeMoney5 = null;
    target.chargeMoney6 = null;
    target.chargeMoney7 = null;
    target.chargeMoney8 = null;
    target.llChoosemoney = null;
    target.etChargemoney = null;
    target.ivClose = null;
    target.llChargenumber = null;
    target.tvRemainmoney = null;
    target.tvNext = null;
    target.tvMoney = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener; nulling the field then completes the cleanup.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewChargeMoney1.setOnClickListener(null);
    viewChargeMoney1 = null;
    viewChargeMoney2.setOnClickListener(null);
    viewChargeMoney2 = null;
    viewChargeMoney3.setOnClickListener(null);
    viewChargeMoney3 = null;
    viewChargeMoney4.setOnClickListener(null);
    viewChargeMoney4 = null;
    viewChargeMoney5.setOnClickListener(null);
    viewChargeMoney5 = null;
    viewChargeMoney6.setOnClickListener(null);
    viewChargeMoney6 = null;
    viewChargeMoney7.setOnClickListener(null);
    viewChargeMoney7 = null;
    viewChargeMoney8.setOnClickListener(null);
    viewChargeMoney8 = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
