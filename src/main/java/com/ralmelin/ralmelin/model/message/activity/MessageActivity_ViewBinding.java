/*
 * Binds MessageActivity's annotated fields to views from the source view and installs its click
 * listeners. Each lookup is required, so a missing id or a view of the wrong type throws, naming
 * the field or method in the message. Views that only take clicks are kept in fields so that
 * unbind can remove their listeners. unbind clears the target's view fields, then detaches each
 * listener.
 */
package com.ralmelin.ralmelin.model.message.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

/**
 * Looks up the title and the dot and time of each category, and sends title_back, rl_wallet_msg
 * and rl_system_msg clicks to onViewClicked.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View viewTitleBack;

  private View viewRlWalletMsg;

  private View viewRlSystemMsg;

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // title_back is both a field and a click target, so it is found once as a View, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    viewTitleBack = view;
    // The debouncing listener ignores a click that arrives before the main thread has run again
    // after the previous one, so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.orderMsgPoint = Utils.findRequiredViewAsType(source, R.id.order_msg_point, "field 'orderMsgPoint'", TextView.class);
    target.orderMsgTime = Utils.findRequiredViewAsType(source, R.id.order_msg_time, "field 'orderMsgTime'", TextView.class);
    target.walletMsgPoint = Utils.findRequiredViewAsType(source, R.id.wallet_msg_point, "field 'walletMsgPoint'", TextView.class);
    target.walletMsgTime = Utils.findRequiredViewAsType(source, R.id.wallet_msg_time, "field 'walletMsgTime'", TextView.class);
    target.systemMsgPoint = Utils.findRequiredViewAsType(source, R.id.system_msg_point, "field 'systemMsgPoint'", TextView.class);
    target.systemMsgTime = Utils.findRequiredViewAsType(source, R.id.system_msg_time, "field 'systemMsgTime'", TextView.class);
    // rl_wallet_msg has no field in the activity; it is looked up only to attach the listener and
    // kept only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.rl_wallet_msg, "method 'onViewClicked'");
    viewRlWalletMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_system_msg, "method 'onViewClicked'");
    viewRlSystemMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // target is set to null on the first unbind, so a second call fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.orderMsgPoint = null;
    target.orderMsgTime = null;
    target.walletMsgPoint = null;
    target.walletMsgTime = null;
    target.systemMsgPoint = null;
    target.systemMsgTime = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewRlWalletMsg.setOnClickListener(null);
    viewRlWalletMsg = null;
    viewRlSystemMsg.setOnClickListener(null);
    viewRlSystemMsg = null;
  }
}
