/*
 * Connects ChangeTradingPwdSucessActivity's annotated fields to views found by id in the given
 * source view, and routes clicks on the back and done views to its onViewClicked. The constructor
 * does every lookup at once. unbind reverses the work: it clears the activity's fields and removes
 * both click listeners, and it may be called only once.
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

public class ChangeTradingPwdSucessActivity_ViewBinding implements Unbinder {
  private ChangeTradingPwdSucessActivity target;

  /**
   * Kept so that unbind can detach the listener later. The activity's own titleBack field is
   * cleared separately.
   */
  private View titleBackView;

  private View tvDoneView;

  public ChangeTradingPwdSucessActivity_ViewBinding(final ChangeTradingPwdSucessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding them, so a quick
    // double tap does not start SetActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeTradingPwdSucessActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.tvDone = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
  }
}
