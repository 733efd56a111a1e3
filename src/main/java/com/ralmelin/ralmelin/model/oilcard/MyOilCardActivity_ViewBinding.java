/*
 * Binds the title bar, list, empty view and bind button of MyOilCardActivity, and connects
 * title_back and tv_next clicks to onViewClicked. Each lookup is required, so a missing id or a
 * view of the wrong type throws an exception naming the field. title_back and tv_next are both
 * fields and click targets: each is found once, cast, and kept in a field so that unbind can
 * detach its listener.
 */
package com.ralmelin.ralmelin.model.oilcard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

/**
 * Binds the title bar, list, empty view and bind button of MyOilCardActivity and sends title_back
 * and tv_next clicks to onViewClicked. unbind reverses this once.
 */
public class MyOilCardActivity_ViewBinding implements Unbinder {
  private MyOilCardActivity target;

  private View titleBackView;

  private View tvNextView;

  public MyOilCardActivity_ViewBinding(final MyOilCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    // Found as a plain View first so that the same reference can be cast for the tvNext field and
    // also take the click listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener ignores a second tap that arrives before the main thread has run
    // again, so a quick double tap does not open BindingOilCardActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyOilCardActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.recycle = null;
    target.rlEmpty = null;
    target.tvNext = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which
    // reference the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
