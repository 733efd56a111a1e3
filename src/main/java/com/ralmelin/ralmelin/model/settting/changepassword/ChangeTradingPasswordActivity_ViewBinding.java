/*
 * Connects ChangeTradingPasswordActivity to its layout. Four views are looked up by id into the
 * activity's fields. The back bar and the trading-password row forward debounced clicks to
 * onViewClicked. unbind nulls those fields, removes both listeners and may be called only once.
 */
package com.ralmelin.ralmelin.model.settting.changepassword;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class ChangeTradingPasswordActivity_ViewBinding implements Unbinder {
  private ChangeTradingPasswordActivity target;

  /**
   * The two clickable views are kept here so unbind can still detach their listeners after the
   * activity fields are nulled.
   */
  private View viewTitleBack;

  private View viewRlTradepassword;

  public ChangeTradingPasswordActivity_ViewBinding(final ChangeTradingPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    // A missing id, or a view that is not a RelativeLayout, throws during construction with
    // rlTradepassword named in the message.
    view = Utils.findRequiredView(source, R.id.rl_tradepassword, "field 'rlTradepassword' and method 'onViewClicked'");
    target.rlTradepassword = Utils.castView(view, R.id.rl_tradepassword, "field 'rlTradepassword'", RelativeLayout.class);
    viewRlTradepassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeTradingPasswordActivity target = this.target;
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.rlTradepassword = null;

    // The listeners hold the activity, so removing them keeps the views from calling back into it
    // after unbinding.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewRlTradepassword.setOnClickListener(null);
    viewRlTradepassword = null;
  }
}
