/*
 * Binds the title bar and the four card fields of MyOilCardDetailsActivity, and connects
 * title_back clicks to onViewClicked. Each lookup is required, so a layout missing one of these
 * ids, or holding a view of the wrong type, throws an exception naming the field. Only title_back
 * takes clicks, so it is the only view kept in a field for unbind.
 */
package com.ralmelin.ralmelin.model.oilcard;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

/**
 * Binds the title bar and card fields of MyOilCardDetailsActivity and sends title_back clicks to
 * onViewClicked. unbind reverses this once.
 */
public class MyOilCardDetailsActivity_ViewBinding implements Unbinder {
  private MyOilCardDetailsActivity target;

  private View titleBackView;

  public MyOilCardDetailsActivity_ViewBinding(final MyOilCardDetailsActivity target, View source) {
    this.target = target;

    View view;
    // title_back is both a field and a click target, so it is found once, cast for the field, and
    // kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener ignores repeated taps until the main thread has run again, so a
    // double tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.tvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'tvCarNo'", TextView.class);
    target.tvOilcardNo = Utils.findRequiredViewAsType(source, R.id.tv_oilcard_no, "field 'tvOilcardNo'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvBindTime = Utils.findRequiredViewAsType(source, R.id.tv_bind_time, "field 'tvBindTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOilCardDetailsActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.tvCarNo = null;
    target.tvOilcardNo = null;
    target.tvBalance = null;
    target.tvBindTime = null;

    // Removing the listener stops the back view from holding the anonymous listener, which
    // references the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
