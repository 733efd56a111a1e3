/*
 * Looks up each required view of the company bank details screen in the source view and stores it
 * in a field of CompanyBankDetailsActivity. It also makes the back view call the activity's
 * setOnClick. The constructor must run after the layout is in place, because each required lookup
 * fails when its id is missing. unbind reverses everything and may be called only once.
 */
package com.ralmelin.ralmelin.model.wallet;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class CompanyBankDetailsActivity_ViewBinding implements Unbinder {
  private CompanyBankDetailsActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back view.
   */
  private View titleBackView;

  public CompanyBankDetailsActivity_ViewBinding(CompanyBankDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'setOnClick'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so setOnClick runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClick(v);
      }
    });
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.companyName2 = Utils.findRequiredViewAsType(source, R.id.company_name2, "field 'companyName2'", TextView.class);
    target.companyAcount2 = Utils.findRequiredViewAsType(source, R.id.company_acount2, "field 'companyAcount2'", TextView.class);
    target.companyBank2 = Utils.findRequiredViewAsType(source, R.id.company_bank2, "field 'companyBank2'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyBankDetailsActivity target = this.target;
    // Clearing target first makes any later unbind call throw instead of silently nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.companyName2 = null;
    target.companyAcount2 = null;
    target.companyBank2 = null;

    // Detaching the listener stops the view from holding the anonymous listener, which refers back
    // to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
