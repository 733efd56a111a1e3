/*
 * Connects PickUpGoodsActivity's annotated fields to the views in the given source view and sends
 * clicks on five of them to onViewClicked. The constructor fills every field and attaches the
 * listeners. unbind reverses this by clearing the activity's fields and the stored click views,
 * and may be called only once.
 */
package com.ralmelin.ralmelin.model.ordermanager.activity;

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

public class PickUpGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind checks this to detect a second call.
   */
  private PickUpGoodsActivity target;

  /**
   * The five clickable views are kept here only so that unbind can remove their listeners.
   */
  private View titleBackView;
  private View etCountView;
  private View ivPoundsheetView;
  private View tvNextView;
  private View layoutBankView;

  /**
   * Each lookup requires the id to exist in source and have the expected view type; the
   * descriptive string names the field and method in the error raised when it does not.
   */
  public PickUpGoodsActivity_ViewBinding(final PickUpGoodsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
    // double tap on next cannot open two confirm popups. Every listener forwards to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    // The view with id tv_count is bound as an EditText into the field etCount, matching the
    // activity's declaration.
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'etCount' and method 'onViewClicked'");
    target.etCount = Utils.castView(view, R.id.tv_count, "field 'etCount'", EditText.class);
    etCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_poundsheet, "field 'ivPoundsheet' and method 'onViewClicked'");
    target.ivPoundsheet = Utils.castView(view, R.id.iv_poundsheet, "field 'ivPoundsheet'", ImageView.class);
    ivPoundsheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPoundsheet = Utils.findRequiredViewAsType(source, R.id.tv_poundsheet, "field 'tvPoundsheet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.goodsUnit = Utils.findRequiredViewAsType(source, R.id.goods_unit, "field 'goodsUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_blank, "field 'layoutBank' and method 'onViewClicked'");
    target.layoutBank = Utils.castView(view, R.id.layout_blank, "field 'layoutBank'", LinearLayout.class);
    layoutBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.goodsNotice = Utils.findRequiredViewAsType(source, R.id.goods_notice, "field 'goodsNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    PickUpGoodsActivity target = this.target;
    // A second call to unbind fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, so the check above catches any later call.
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.tv1 = null;
    target.tvPrice = null;
    target.tv2 = null;
    target.etCount = null;
    target.tv3 = null;
    target.ivPoundsheet = null;
    target.tvPoundsheet = null;
    target.tvNext = null;
    target.goodsUnit = null;
    target.layoutBank = null;
    target.goodsNotice = null;

    // Removing the listeners stops the views from calling back into the activity once it is
    // unbound.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    etCountView.setOnClickListener(null);
    etCountView = null;
    ivPoundsheetView.setOnClickListener(null);
    ivPoundsheetView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    layoutBankView.setOnClickListener(null);
    layoutBankView = null;
  }
}
