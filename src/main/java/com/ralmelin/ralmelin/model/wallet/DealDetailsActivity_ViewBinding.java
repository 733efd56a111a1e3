/*
 * Looks up each required view of the deal details screen in the source view and assigns it to the
 * matching DealDetailsActivity field. It also routes back view clicks to onAction. Each lookup
 * throws if its id or type does not match the layout, so the constructor must run after the layout
 * is inflated. unbind clears the fields and the listener and throws if it is called a second time.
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

public class DealDetailsActivity_ViewBinding implements Unbinder {
  private DealDetailsActivity target;

  /**
   * Held so unbind can remove the click listener it set.
   */
  private View titleBackView;

  public DealDetailsActivity_ViewBinding(DealDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Uses one lookup for both the field and the click target, so the same view is cast to
    // RelativeLayout and given the listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onAction'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // Debouncing drops a repeat click delivered before the previous one is handled, so a double
    // tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    // The rest are plain typed lookups with no listeners; a type mismatch with the layout fails
    // here rather than later in the activity.
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.dealdetailsMoneyTv = Utils.findRequiredViewAsType(source, R.id.dealdetails_money_tv, "field 'dealdetailsMoneyTv'", TextView.class);
    target.dealdetailsRl = Utils.findRequiredViewAsType(source, R.id.dealdetails_rl, "field 'dealdetailsRl'", RelativeLayout.class);
    target.dealdetailsTypeTv = Utils.findRequiredViewAsType(source, R.id.dealdetails_type_tv, "field 'dealdetailsTypeTv'", TextView.class);
    target.dealdetailsTimeTv = Utils.findRequiredViewAsType(source, R.id.dealdetails_time_tv, "field 'dealdetailsTimeTv'", TextView.class);
    target.dealdetailsOrdernoTv = Utils.findRequiredViewAsType(source, R.id.dealdetails_orderno_tv, "field 'dealdetailsOrdernoTv'", TextView.class);
    target.dealdetailsSurplusmoneyTv = Utils.findRequiredViewAsType(source, R.id.dealdetails_surplusmoney_tv, "field 'dealdetailsSurplusmoneyTv'", TextView.class);
    target.dealdetailsNoteTv = Utils.findRequiredViewAsType(source, R.id.dealdetails_note_tv, "field 'dealdetailsNoteTv'", TextView.class);
    target.layoutMoney = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'layoutMoney'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DealDetailsActivity target = this.target;
    // Nulling target before the fields turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.dealdetailsMoneyTv = null;
    target.dealdetailsRl = null;
    target.dealdetailsTypeTv = null;
    target.dealdetailsTimeTv = null;
    target.dealdetailsOrdernoTv = null;
    target.dealdetailsSurplusmoneyTv = null;
    target.dealdetailsNoteTv = null;
    target.layoutMoney = null;

    // Removing the listener releases the anonymous listener, which captures the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
