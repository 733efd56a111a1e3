/*
 * Attaches WalletMessageActivity's annotated view fields and its onAction handler to the views
 * under a given root, and reverses this in unbind. The constructor finds each required view by id,
 * stores it in the activity's field and gives the back area a click listener that calls onAction.
 * unbind nulls those fields and removes the listener, throwing if called a second time.
 */
package com.ralmelin.ralmelin.model.message.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralmelin.ralmelin.R;

public class WalletMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses null to detect a repeated
   * call.
   */
  private WalletMessageActivity target;

  /**
   * Retained so the listener can be removed even though unbind nulls titleBack first.
   */
  private View titleBackView;

  public WalletMessageActivity_ViewBinding(final WalletMessageActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the given field and method description if no view carries this id.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onAction'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // Debounced, so clicks that follow each other too closely call onAction just once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAction(clickedView);
      }
    });
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.noMsgLayout = Utils.findRequiredViewAsType(source, R.id.no_msg_layout, "field 'noMsgLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WalletMessageActivity target = this.target;
    if (target == null) {
      // Guards against unbinding twice.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.noMsgLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Dropping the listener releases its hold on the activity through the captured target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
