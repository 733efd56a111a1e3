/*
 * Connects CashoutOrderListActivity to its layout: the constructor finds six views in the source
 * view, stores them in the activity's fields, and puts a debouncing click listener on the back
 * view that calls onMyClick. unbind reverses this once; a second call throws
 * IllegalStateException.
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

public class CashoutOrderListActivity_ViewBinding implements Unbinder {
  private CashoutOrderListActivity target;

  /**
   * The back view is kept here as well as on the activity, so unbind can still remove its click
   * listener after the activity's field is cleared.
   */
  private View titleBackView;

  public CashoutOrderListActivity_ViewBinding(final CashoutOrderListActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once and then cast, since the same view serves both the titleBack
    // field and the click handler.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onMyClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMyClick(clickedView);
      }
    });
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CashoutOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the null check above
    // instead of running again.
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.recycle = null;
    target.refreshLayout = null;
    target.rlEmpty = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
