/*
 * Connects MyBankCardNewActivity's twelve view fields to the views in its layout and routes clicks
 * on three of them to onViewClicked. The constructor finds each required view by id and casts it
 * to the field's type. For the three clickable views it also keeps the View, so unbind can remove
 * the listener. unbind may run once: it nulls every field, detaches the three click listeners and
 * drops its own references.
 */
package com.ralmelin.ralmelin.model.wallet.bankcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class MyBankCardNewActivity_ViewBinding implements Unbinder {
  private MyBankCardNewActivity target;

  /**
   * Kept apart from target.titleBack so the listener can still be removed in unbind after that
   * field is nulled. The next two fields serve the same purpose.
   */
  private View titleBackView;

  private View tvAddView;

  private View itemMybankcardView;

  /**
   * source is the root to search in. A missing id or a wrong view type fails at once, with the
   * quoted field and method names in the message.
   */
  public MyBankCardNewActivity_ViewBinding(final MyBankCardNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used for views that need both a field and a
    // listener, so the same View can be stored for unbind.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before it re-enables itself on
    // the next main-thread message, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivBankcard = Utils.findRequiredViewAsType(source, R.id.iv_bankcard, "field 'ivBankcard'", ImageView.class);
    target.itemMybankcardnameTv = Utils.findRequiredViewAsType(source, R.id.item_mybankcardname_tv, "field 'itemMybankcardnameTv'", TextView.class);
    target.itemMybankcardtypeTv = Utils.findRequiredViewAsType(source, R.id.item_mybankcardtype_tv, "field 'itemMybankcardtypeTv'", TextView.class);
    target.itemMybankcardnumberTv = Utils.findRequiredViewAsType(source, R.id.item_mybankcardnumber_tv, "field 'itemMybankcardnumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_mybankcard_rl, "field 'itemMybankcardRl' and method 'onViewClicked'");
    target.itemMybankcardRl = Utils.castView(view, R.id.item_mybankcard_rl, "field 'itemMybankcardRl'", RelativeLayout.class);
    itemMybankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.itemMybankcardnumberTv2 = Utils.findRequiredViewAsType(source, R.id.item_mybankcardnumber_tv2, "field 'itemMybankcardnumberTv2'", TextView.class);
    target.noBankCard = Utils.findRequiredViewAsType(source, R.id.no_bank_card, "field 'noBankCard'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyBankCardNewActivity target = this.target;
    // Clearing target first makes a second call throw instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleContext = null;
    target.titleRightIv = null;
    target.iv1 = null;
    target.tvAdd = null;
    target.ivBankcard = null;
    target.itemMybankcardnameTv = null;
    target.itemMybankcardtypeTv = null;
    target.itemMybankcardnumberTv = null;
    target.itemMybankcardRl = null;
    target.itemMybankcardnumberTv2 = null;
    target.noBankCard = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // classes, which capture target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    itemMybankcardView.setOnClickListener(null);
    itemMybankcardView = null;
  }
}
