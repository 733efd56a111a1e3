/*
 * Looks up each required view in the source layout, casts it and stores it in a field of
 * CarryCashScheduleActivity, and routes clicks on the back area and the next button to the
 * activity's onMyClick. The constructor does all the binding at once. unbind must then run exactly
 * once: it clears the activity's fields and detaches both listeners, and a second call throws.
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

public class CarryCashScheduleActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a repeated unbind is detected.
   */
  private CarryCashScheduleActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity's titleBack field holds the
   * same view.
   */
  private View viewTitleBack;

  private View viewTvNext;

  public CarryCashScheduleActivity_ViewBinding(final CarryCashScheduleActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting this description if the layout lacks the id, so
    // a renamed id breaks binding when the screen opens rather than later.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onMyClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    viewTitleBack = view;
    // ButterKnife's debouncing listener drops a rapid repeat tap, so a double tap calls onMyClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.ivStatus1 = Utils.findRequiredViewAsType(source, R.id.iv_status1, "field 'ivStatus1'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onMyClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyClick(v);
      }
    });
    target.bankAccountType = Utils.findRequiredViewAsType(source, R.id.bank_account_type, "field 'bankAccountType'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first so the null check and the clearing below use the same reference.
    CarryCashScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.ivStatus1 = null;
    target.tvMoney = null;
    target.tvNumber = null;
    target.tvNext = null;
    target.bankAccountType = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
