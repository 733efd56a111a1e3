/*
 * Looks up each required view of the bank card details screen in the source view and assigns it to
 * the matching MyBankCardDetailsActivity field. It wires the back view and the change button to
 * the activity's single setOnClick, which tells them apart by view id. The constructor must run
 * after the layout is set, since every lookup is required and is checked against the expected
 * type. unbind nulls every field and detaches both listeners, and it throws if it is called twice.
 */
package com.ralmelin.ralmelin.model.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.view.CircleImageView;

public class MyBankCardDetailsActivity_ViewBinding implements Unbinder {
  private MyBankCardDetailsActivity target;

  /**
   * Both clickable views are kept apart from the target fields so unbind can still reach them
   * after the fields are nulled.
   */
  private View titleBackView;

  private View bankcarddetailsBtView;

  public MyBankCardDetailsActivity_ViewBinding(MyBankCardDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The field and the click target come from one lookup, so the same instance is stored in
    // titleBack and receives the listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'setOnClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing wrapper ignores a second tap delivered before the first is handled, which
    // keeps a quick double tap from finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    // These lookups only assign fields; none of these views gets a listener here.
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.bankcarddetailsIv = Utils.findRequiredViewAsType(source, R.id.bankcarddetails_iv, "field 'bankcarddetailsIv'", CircleImageView.class);
    target.bankcarddetailsNameTv = Utils.findRequiredViewAsType(source, R.id.bankcarddetails_name_tv, "field 'bankcarddetailsNameTv'", TextView.class);
    target.bankcarddetailsNumberTv = Utils.findRequiredViewAsType(source, R.id.bankcarddetails_number_tv, "field 'bankcarddetailsNumberTv'", TextView.class);
    target.bankcarddetailsLimitTv = Utils.findRequiredViewAsType(source, R.id.bankcarddetails_limit_tv, "field 'bankcarddetailsLimitTv'", TextView.class);
    target.bankcarddetailsLimitRl = Utils.findRequiredViewAsType(source, R.id.bankcarddetails_limit_rl, "field 'bankcarddetailsLimitRl'", RelativeLayout.class);
    target.bankcarddetailsSingleTv1 = Utils.findRequiredViewAsType(source, R.id.bankcarddetails_single_tv1, "field 'bankcarddetailsSingleTv1'", TextView.class);
    target.bankcarddetailsSingleTv = Utils.findRequiredViewAsType(source, R.id.bankcarddetails_single_tv, "field 'bankcarddetailsSingleTv'", TextView.class);
    target.bankcarddetailsDailyTv1 = Utils.findRequiredViewAsType(source, R.id.bankcarddetails_daily_tv1, "field 'bankcarddetailsDailyTv1'", TextView.class);
    target.bankcarddetailsDailyTv = Utils.findRequiredViewAsType(source, R.id.bankcarddetails_daily_tv, "field 'bankcarddetailsDailyTv'", TextView.class);
    target.bankcarddetailsSingleLl = Utils.findRequiredViewAsType(source, R.id.bankcarddetails_single_ll, "field 'bankcarddetailsSingleLl'", LinearLayout.class);
    // The change button follows the same pattern as the back view. Both listeners call setOnClick,
    // so adding a clickable view means adding its id to that method's switch.
    view = Utils.findRequiredView(source, R.id.bankcarddetails_bt, "field 'bankcarddetailsBt' and method 'setOnClick'");
    target.bankcarddetailsBt = Utils.castView(view, R.id.bankcarddetails_bt, "field 'bankcarddetailsBt'", Button.class);
    bankcarddetailsBtView = view;
    // Debouncing here keeps a double tap from opening two confirm popups at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    // This lookup comes after the button, but order does not matter since each lookup is
    // independent.
    target.bankcarddetailsNumberTv2 = Utils.findRequiredViewAsType(source, R.id.bankcarddetails_number_tv2, "field 'bankcarddetailsNumberTv2'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBankCardDetailsActivity target = this.target;
    // Clearing target first means a second unbind fails fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.bankcarddetailsIv = null;
    target.bankcarddetailsNameTv = null;
    target.bankcarddetailsNumberTv = null;
    target.bankcarddetailsLimitTv = null;
    target.bankcarddetailsLimitRl = null;
    target.bankcarddetailsSingleTv1 = null;
    target.bankcarddetailsSingleTv = null;
    target.bankcarddetailsDailyTv1 = null;
    target.bankcarddetailsDailyTv = null;
    target.bankcarddetailsSingleLl = null;
    target.bankcarddetailsBt = null;
    target.bankcarddetailsNumberTv2 = null;

    // Listeners are removed only after the fields are nulled, and this relies on the stored view
    // references rather than the target fields.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    bankcarddetailsBtView.setOnClickListener(null);
    bankcarddetailsBtView = null;
  }
}
