/*
 * Connects ArriveGoodsActivity to its layout. The constructor finds each required view under the
 * given source view, casts it to the field's widget type and assigns it. For five of those views
 * it also sets a debouncing click listener that forwards to target.onViewClicked, and it keeps
 * those five views in fields so unbind can detach their listeners later. unbind works once after
 * construction: it nulls every view field on the activity and clears the listeners, and a second
 * call throws.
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

public class ArriveGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private ArriveGoodsActivity target;

  /**
   * Each of these fields holds a view that got a click listener, so unbind can clear the listener
   * without looking the view up again.
   */
  private View viewTitleBack;

  private View viewCount;

  private View viewPoundsheet;

  private View viewNext;

  private View viewBank;

  public ArriveGoodsActivity_ViewBinding(final ArriveGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.title_back is absent from source, and the quoted text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    viewTitleBack = view;
    // The listener is debounced, so a second tap that arrives before the first is handled is
    // dropped. Every clickable view routes to the same onViewClicked, which must tell them apart
    // by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    // The id tv_count is bound to an EditText field. castView fails with an error naming etCount
    // if the view in the layout is not an EditText.
    view = Utils.findRequiredView(source, R.id.tv_count, "field 'etCount' and method 'onViewClicked'");
    target.etCount = Utils.castView(view, R.id.tv_count, "field 'etCount'", EditText.class);
    viewCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_poundsheet, "field 'ivPoundsheet' and method 'onViewClicked'");
    target.ivPoundsheet = Utils.castView(view, R.id.iv_poundsheet, "field 'ivPoundsheet'", ImageView.class);
    viewPoundsheet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvPoundsheet = Utils.findRequiredViewAsType(source, R.id.tv_poundsheet, "field 'tvPoundsheet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goodsUnit = Utils.findRequiredViewAsType(source, R.id.goods_unit, "field 'goodsUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_blank, "field 'layoutBank' and method 'onViewClicked'");
    target.layoutBank = Utils.castView(view, R.id.layout_blank, "field 'layoutBank'", LinearLayout.class);
    viewBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.goodsNotice = Utils.findRequiredViewAsType(source, R.id.goods_notice, "field 'goodsNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    ArriveGoodsActivity target = this.target;
    // Guards against a second unbind: target is cleared on the first call, so a repeated call
    // fails at once instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.ivStatus = null;
    target.tvPoundsheet = null;
    target.tvNext = null;
    target.goodsUnit = null;
    target.layoutBank = null;
    target.goodsNotice = null;

    // Clearing the listeners drops the anonymous classes' reference to the activity, so the views
    // no longer hold it after unbinding.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewCount.setOnClickListener(null);
    viewCount = null;
    viewPoundsheet.setOnClickListener(null);
    viewPoundsheet = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBank.setOnClickListener(null);
    viewBank = null;
  }
}
