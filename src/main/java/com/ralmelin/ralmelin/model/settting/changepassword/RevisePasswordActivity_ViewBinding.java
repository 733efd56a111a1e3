/*
 * Binds RevisePasswordActivity's five view fields to views looked up by id in the source view.
 * Clicks on the back, login password and trading password rows all go to its single onViewClicked,
 * which tells them apart by view id. The three clickable views are kept in fields here so that
 * unbind can detach their listeners; the other two views are only assigned. unbind clears the
 * activity's fields and the listeners, and a repeat call throws.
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

public class RevisePasswordActivity_ViewBinding implements Unbinder {
  private RevisePasswordActivity target;

  private View titleBackView;

  private View rlRevisepdView;

  private View rlTradepasswordView;

  public RevisePasswordActivity_ViewBinding(final RevisePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method that need this id, for use in the
    // error raised when the layout lacks it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handling are found and cast in a single call.
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_revisepd, "field 'rlRevisepd' and method 'onViewClicked'");
    target.rlRevisepd = Utils.castView(view, R.id.rl_revisepd, "field 'rlRevisepd'", RelativeLayout.class);
    rlRevisepdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tradepassword, "field 'rlTradepassword' and method 'onViewClicked'");
    target.rlTradepassword = Utils.castView(view, R.id.rl_tradepassword, "field 'rlTradepassword'", RelativeLayout.class);
    rlTradepasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RevisePasswordActivity target = this.target;
    // target is set to null before the fields are cleared, so a second call always reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.rlRevisepd = null;
    target.rlTradepassword = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    rlRevisepdView.setOnClickListener(null);
    rlRevisepdView = null;
    rlTradepasswordView.setOnClickListener(null);
    rlTradepasswordView = null;
  }
}
