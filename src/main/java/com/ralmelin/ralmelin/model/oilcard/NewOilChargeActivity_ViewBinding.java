/*
 * Binds the views of an oil-charge screen to fields of a NewOilChargeActivity and sends taps on
 * twelve of them to its single onViewClicked handler. The constructor finds each view by resource
 * id under the given source view, casts it to the declared widget type and stores it on the
 * activity. Each clickable view is also kept in a field of this class so unbind can detach its
 * listener later. unbind clears both the activity's fields and those listeners, and a second call
 * throws.
 */
package com.ralmelin.ralmelin.model.oilcard;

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

/**
 * As a ButterKnife Unbinder, the caller keeps this instance after construction and calls unbind
 * once when the screen's views are no longer needed.
 */
public class NewOilChargeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  private NewOilChargeActivity target;

  /**
   * This field and the other View fields that follow are used only by unbind to remove the click
   * listener from each clickable view.
   */
  private View titleBackView;

  private View llChargemethodView;

  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View rl4View;

  private View rl5View;

  private View rl6View;

  private View rl7View;

  private View rl8View;

  private View rl9View;

  private View btChargeView;

  /**
   * Every lookup is required: if an id is missing from source, or the view is not of the stated
   * widget class, the binding fails with an exception whose text comes from the description
   * string.
   */
  public NewOilChargeActivity_ViewBinding(final NewOilChargeActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so each result must be stored in its own
    // field before the next lookup overwrites it.
    View view;
    // The description names both the field and the click method, so a failed lookup shows which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the reset posted
    // by an earlier accepted click has run. A quick double tap therefore produces only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method, so the view passed in is the
        // only clue to which control was tapped.
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which finds and casts in one step and
    // needs no saved field in this class.
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPaymethod = Utils.findRequiredViewAsType(source, R.id.tv_paymethod, "field 'tvPaymethod'", TextView.class);
    // The charge-method row is clickable as a whole LinearLayout. Its listener has to be stored
    // and removed like the others.
    view = Utils.findRequiredView(source, R.id.ll_chargemethod, "field 'llChargemethod' and method 'onViewClicked'");
    target.llChargemethod = Utils.castView(view, R.id.ll_chargemethod, "field 'llChargemethod'", LinearLayout.class);
    llChargemethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Rows 1 to 9 repeat the same three bindings: two TextViews, tv_N and tv_1N, and a clickable
    // RelativeLayout rl_N. For example, row 4 binds tv_4, tv_14 and rl_4. Adding a row means
    // adding all three here, plus the matching nulls and listener removal in unbind.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_11, "field 'tv11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'rl1' and method 'onViewClicked'");
    target.rl1 = Utils.castView(view, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_12, "field 'tv12'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv_13, "field 'tv13'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_3, "field 'rl3' and method 'onViewClicked'");
    target.rl3 = Utils.castView(view, R.id.rl_3, "field 'rl3'", RelativeLayout.class);
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv14 = Utils.findRequiredViewAsType(source, R.id.tv_14, "field 'tv14'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_4, "field 'rl4' and method 'onViewClicked'");
    target.rl4 = Utils.castView(view, R.id.rl_4, "field 'rl4'", RelativeLayout.class);
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv15 = Utils.findRequiredViewAsType(source, R.id.tv_15, "field 'tv15'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_5, "field 'rl5' and method 'onViewClicked'");
    target.rl5 = Utils.castView(view, R.id.rl_5, "field 'rl5'", RelativeLayout.class);
    rl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tv16 = Utils.findRequiredViewAsType(source, R.id.tv_16, "field 'tv16'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_6, "field 'rl6' and method 'onViewClicked'");
    target.rl6 = Utils.castView(view, R.id.rl_6, "field 'rl6'", RelativeLayout.class);
    rl6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    target.tv17 = Utils.findRequiredViewAsType(source, R.id.tv_17, "field 'tv17'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_7, "field 'rl7' and method 'onViewClicked'");
    target.rl7 = Utils.castView(view, R.id.rl_7, "field 'rl7'", RelativeLayout.class);
    rl7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
    target.tv18 = Utils.findRequiredViewAsType(source, R.id.tv_18, "field 'tv18'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_8, "field 'rl8' and method 'onViewClicked'");
    target.rl8 = Utils.castView(view, R.id.rl_8, "field 'rl8'", RelativeLayout.class);
    rl8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv9'", TextView.class);
    target.tv19 = Utils.findRequiredViewAsType(source, R.id.tv_19, "field 'tv19'", TextView.class);
    // The ninth row is the last one, so after this binding nine row containers are wired to the
    // shared click handler.
    view = Utils.findRequiredView(source, R.id.rl_9, "field 'rl9' and method 'onViewClicked'");
    target.rl9 = Utils.castView(view, R.id.rl_9, "field 'rl9'", RelativeLayout.class);
    rl9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are for display only, except the charge button.
    target.llChoosemoney = Utils.findRequiredViewAsType(source, R.id.ll_choosemoney, "field 'llChoosemoney'", LinearLayout.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The field is cast to RelativeLayout, so the layout element with this id must be a
    // RelativeLayout, or binding fails.
    target.llChargenumber = Utils.findRequiredViewAsType(source, R.id.ll_chargenumber, "field 'llChargenumber'", RelativeLayout.class);
    target.tvRemainmoney = Utils.findRequiredViewAsType(source, R.id.tv_remainmoney, "field 'tvRemainmoney'", TextView.class);
    // The charge button is the twelfth and last view wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.bt_charge, "field 'btCharge' and method 'onViewClicked'");
    target.btCharge = Utils.castView(view, R.id.bt_charge, "field 'btCharge'", Button.class);
    btChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. A second
    // unbind then finds null and throws instead of clearing views again.
    NewOilChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views, so stale views cannot
    // be used after unbind.
    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.tvType = null;
    target.tvPaymethod = null;
    target.llChargemethod = null;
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
    target.tv7 = null;
    target.tv17 = null;
    target.rl7 = null;
    target.tv8 = null;
    target.tv18 = null;
    target.rl8 = null;
    target.tv9 = null;
    target.tv19 = null;
    target.rl9 = null;
    target.llChoosemoney = null;
    target.tvYuan = null;
    target.tvMoney = null;
    target.llChargenumber = null;
    target.tvRemainmoney = null;
    target.btCharge = null;

    // Each anonymous listener holds the final target captured by the constructor. Removing it
    // keeps a view from holding the activity. The constructor sets every one of these fields, so
    // none of them is null here on the first call.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    llChargemethodView.setOnClickListener(null);
    llChargemethodView = null;
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;
    rl5View.setOnClickListener(null);
    rl5View = null;
    rl6View.setOnClickListener(null);
    rl6View = null;
    rl7View.setOnClickListener(null);
    rl7View = null;
    rl8View.setOnClickListener(null);
    rl8View = null;
    rl9View.setOnClickListener(null);
    rl9View = null;
    // The charge button's listener goes last, in the same order the views were bound.
    btChargeView.setOnClickListener(null);
    btChargeView = null;
  }
}
