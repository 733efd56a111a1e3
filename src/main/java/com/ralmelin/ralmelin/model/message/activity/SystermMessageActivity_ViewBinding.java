/*
 * Connects SystermMessageActivity's annotated view fields and its onAction handler to the views
 * under a given root, and undoes that in unbind. The constructor looks up each view by id, assigns
 * it to the matching activity field and attaches a click listener on the back area that forwards
 * to onAction. unbind clears those same fields and detaches that listener, and it may be called
 * only once.
 */
package com.ralmelin.ralmelin.model.message.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralmelin.ralmelin.R;

public class SystermMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SystermMessageActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's titleBack field has
   * been nulled.
   */
  private View titleBackView;

  public SystermMessageActivity_ViewBinding(final SystermMessageActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onAction'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap reaches onAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAction(clickedView);
      }
    });
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.mybankcardTv = Utils.findRequiredViewAsType(source, R.id.mybankcard_tv, "field 'mybankcardTv'", TextView.class);
    target.noMsgLayout = Utils.findRequiredViewAsType(source, R.id.no_msg_layout, "field 'noMsgLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SystermMessageActivity target = this.target;
    if (target == null) {
      // A second unbind call fails here rather than doing nothing.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.mybankcardTv = null;
    target.noMsgLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the reference to the activity that it holds through the captured
    // target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
