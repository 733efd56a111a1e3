/*
 * Connects OilChargeNewActivity's annotated fields to views found under the given source view, and
 * routes clicks on nine of them to onMyClick. The constructor looks up each view by id, casts it
 * to the field type and stores it on the target. Each clickable view is also kept in a private
 * field so unbind can detach its listener. unbind clears every target field and listener and may
 * run only once per instance.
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

/**
 * A non-null target means the bindings are live; unbind sets it to null to mark them cleared.
 */
public class OilChargeNewActivity_ViewBinding implements Unbinder {
  private OilChargeNewActivity target;

  /**
   * Each view* field keeps one clickable view so unbind can still remove its listener after the
   * matching target field is set to null.
   */
  private View viewTitleBack;

  private View viewRl1;

  private View viewRl2;

  private View viewRl3;

  private View viewRl4;

  private View viewRl5;

  private View viewRl6;

  private View viewTvPhone;

  private View viewTvNext;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is absent from source or the view
   * has another type; the description string names the field, and the click method where one
   * applies, for that error. Every listener forwards to onMyClick, which switches on the view id.
   */
  public OilChargeNewActivity_ViewBinding(final OilChargeNewActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up untyped first so the same View can be cast into the field and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onMyClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    viewTitleBack = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so one burst of clicks reaches
    // onMyClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_11, "field 'tv11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onMyClick'");
    target.rl1 = Utils.castView(view, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    viewRl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_12, "field 'tv12'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onMyClick'");
    target.rl2 = Utils.castView(view, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    viewRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv_13, "field 'tv13'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onMyClick'");
    target.rl3 = Utils.castView(view, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    viewRl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv14 = Utils.findRequiredViewAsType(source, R.id.tv_14, "field 'tv14'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_4, "field 'rl4' and method 'onMyClick'");
    target.rl4 = Utils.castView(view, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    viewRl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv15 = Utils.findRequiredViewAsType(source, R.id.tv_15, "field 'tv15'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_5, "field 'rl5' and method 'onMyClick'");
    target.rl5 = Utils.castView(view, R.id.rl_5, "field 'rl5'", RelativeLayout.class);
    viewRl5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tv16 = Utils.findRequiredViewAsType(source, R.id.tv_16, "field 'tv16'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_6, "field 'rl6' and method 'onMyClick'");
    target.rl6 = Utils.castView(view, R.id.rl_6, "field 'rl6'", RelativeLayout.class);
    viewRl6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.llChoosemoney = Utils.findRequiredViewAsType(source, R.id.ll_choosemoney, "field 'llChoosemoney'", LinearLayout.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    // Cast to EditText to match the tvMoney field, so tv_money in the layout must be an EditText
    // or a subclass.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", EditText.class);
    target.llChargenumber = Utils.findRequiredViewAsType(source, R.id.ll_chargenumber, "field 'llChargenumber'", RelativeLayout.class);
    target.tvRemainmoney = Utils.findRequiredViewAsType(source, R.id.tv_remainmoney, "field 'tvRemainmoney'", TextView.class);
    target.tv25 = Utils.findRequiredViewAsType(source, R.id.tv_25, "field 'tv25'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onMyClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onMyClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OilChargeNewActivity target = this.target;
    // A second call throws because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the activity no longer holds references to the views after
    // unbinding.
    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.tv1 = null;
    target.tv11 = null;
    target.rl1 = null;
    target.tv2 = null;
    target.tv12 = null;
    target.rl2 = null;
    target.tv3 = null;
    target.tv13 = null;
    target.rl3 = null;
    target.tv4 = null;
    target.tv14 = null;
    target.rl4 = null;
    target.tv5 = null;
    target.tv15 = null;
    target.rl5 = null;
    target.tv6 = null;
    target.tv16 = null;
    target.rl6 = null;
    target.llChoosemoney = null;
    target.tvYuan = null;
    target.tvMoney = null;
    target.llChargenumber = null;
    target.tvRemainmoney = null;
    target.tv25 = null;
    target.tvPhone = null;
    target.tvNext = null;

    // Each listener captures target, so removing it from the saved view stops the view from
    // keeping the activity reachable.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewRl2.setOnClickListener(null);
    viewRl2 = null;
    viewRl3.setOnClickListener(null);
    viewRl3 = null;
    viewRl4.setOnClickListener(null);
    viewRl4 = null;
    viewRl5.setOnClickListener(null);
    viewRl5 = null;
    viewRl6.setOnClickListener(null);
    viewRl6 = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
