/*
 * Finds each view that the wallet message holder needs inside an item view and stores it in the
 * holder's field of the same name, then clears those fields on request. The constructor runs one
 * Utils.findRequiredViewAsType lookup per field, keyed by resource id and checked against the
 * expected widget class. The quoted field name is only used in the exception thrown when a view is
 * absent or of another class. unbind drops the stored holder before nulling the fields, so each
 * binding can be released once.
 */
package com.ralmelin.ralmelin.model.message.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

/**
 * ButterKnife.bind in the holder's constructor reaches this class by the holder's class name plus
 * the _ViewBinding suffix, so renaming the holder or moving it out of the adapter breaks that
 * lookup.
 */
public class WalletMessageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private WalletMessageAdapter.MyViewHolder target;

  /**
   * source is the inflated item layout, and every id below must exist in it, because a required
   * lookup throws instead of leaving a field null.
   */
  public WalletMessageAdapter$MyViewHolder_ViewBinding(WalletMessageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source's view tree and casts the match to the given class, so the
    // layout's widget type must agree with the field's declared type.
    target.itemTimeTv = Utils.findRequiredViewAsType(source, R.id.item_time_tv, "field 'itemTimeTv'", TextView.class);
    target.itemWallemessageType = Utils.findRequiredViewAsType(source, R.id.item_wallemessage_type, "field 'itemWallemessageType'", TextView.class);
    target.itemMoneyType = Utils.findRequiredViewAsType(source, R.id.item_money_type, "field 'itemMoneyType'", TextView.class);
    target.itemMoney = Utils.findRequiredViewAsType(source, R.id.item_money, "field 'itemMoney'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    // Layout fields are the rows that the adapter hides or shows, while the matching TextView
    // fields are the values inside them.
    target.layoutOrderNo = Utils.findRequiredViewAsType(source, R.id.layout_order_no, "field 'layoutOrderNo'", LinearLayout.class);
    target.tvTradingNo = Utils.findRequiredViewAsType(source, R.id.tv_trading_no, "field 'tvTradingNo'", TextView.class);
    target.tvNote1 = Utils.findRequiredViewAsType(source, R.id.tv_note1, "field 'tvNote1'", TextView.class);
    target.tvNote2 = Utils.findRequiredViewAsType(source, R.id.tv_note2, "field 'tvNote2'", TextView.class);
    target.tvNote3 = Utils.findRequiredViewAsType(source, R.id.tv_note3, "field 'tvNote3'", TextView.class);
    target.layoutTradingNo = Utils.findRequiredViewAsType(source, R.id.layout_trading_no, "field 'layoutTradingNo'", LinearLayout.class);
    target.tvTradingType = Utils.findRequiredViewAsType(source, R.id.tv_trading_type, "field 'tvTradingType'", TextView.class);
    target.layoutPayType = Utils.findRequiredViewAsType(source, R.id.layout_pay_type, "field 'layoutPayType'", LinearLayout.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    target.layoutRechargeAccount = Utils.findRequiredViewAsType(source, R.id.layout_recharge_account, "field 'layoutRechargeAccount'", LinearLayout.class);
    target.tvGetMoney = Utils.findRequiredViewAsType(source, R.id.tv_get_money, "field 'tvGetMoney'", TextView.class);
    target.layoutGetMoneyAccount = Utils.findRequiredViewAsType(source, R.id.layout_get_money_account, "field 'layoutGetMoneyAccount'", LinearLayout.class);
    target.tvBackAccount = Utils.findRequiredViewAsType(source, R.id.tv_back_account, "field 'tvBackAccount'", TextView.class);
    target.layoutBackAccount = Utils.findRequiredViewAsType(source, R.id.layout_back_account, "field 'layoutBackAccount'", LinearLayout.class);
    target.tvPayAccount = Utils.findRequiredViewAsType(source, R.id.tv_pay_account, "field 'tvPayAccount'", TextView.class);
    target.layoutPayAccount = Utils.findRequiredViewAsType(source, R.id.layout_pay_account, "field 'layoutPayAccount'", LinearLayout.class);
    target.tvGetMoneyPerson = Utils.findRequiredViewAsType(source, R.id.tv_get_money_person, "field 'tvGetMoneyPerson'", TextView.class);
    target.layoutGetMoneyPerson = Utils.findRequiredViewAsType(source, R.id.layout_get_money_person, "field 'layoutGetMoneyPerson'", LinearLayout.class);
    target.tvPayMoneyPerson = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_person, "field 'tvPayMoneyPerson'", TextView.class);
    target.layoutPayMoneyPerson = Utils.findRequiredViewAsType(source, R.id.layout_pay_money_person, "field 'layoutPayMoneyPerson'", LinearLayout.class);
    // rlDetails is both a view the adapter hides or shows and the click target that opens order
    // status.
    target.rlDetails = Utils.findRequiredViewAsType(source, R.id.rl_details, "field 'rlDetails'", RelativeLayout.class);
    target.redpoint = Utils.findRequiredViewAsType(source, R.id.redpoint, "field 'redpoint'", TextView.class);
    target.itemWallemessageRl = Utils.findRequiredViewAsType(source, R.id.item_wallemessage_rl, "field 'itemWallemessageRl'", RelativeLayout.class);
  }

  /**
   * Releases the views held by the holder so they can be garbage collected along with the item
   * layout.
   */
  @Override
  public void unbind() {
    // Reading the field into a local lets it be cleared before the holder's fields are nulled.
    WalletMessageAdapter.MyViewHolder target = this.target;
    // A second call finds the field already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here; a field added to one list must be
    // added to the other.
    target.itemTimeTv = null;
    target.itemWallemessageType = null;
    target.itemMoneyType = null;
    target.itemMoney = null;
    target.tvOrderNo = null;
    target.layoutOrderNo = null;
    target.tvTradingNo = null;
    target.tvNote1 = null;
    target.tvNote2 = null;
    target.tvNote3 = null;
    target.layoutTradingNo = null;
    target.tvTradingType = null;
    target.layoutPayType = null;
    target.tvRecharge = null;
    target.layoutRechargeAccount = null;
    target.tvGetMoney = null;
    target.layoutGetMoneyAccount = null;
    target.tvBackAccount = null;
    target.layoutBackAccount = null;
    target.tvPayAccount = null;
    target.layoutPayAccount = null;
    target.tvGetMoneyPerson = null;
    target.layoutGetMoneyPerson = null;
    target.tvPayMoneyPerson = null;
    target.layoutPayMoneyPerson = null;
    target.rlDetails = null;
    target.redpoint = null;
    target.itemWallemessageRl = null;
  }
}
