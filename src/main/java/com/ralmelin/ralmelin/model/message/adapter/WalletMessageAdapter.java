/*
 * Shows wallet messages as rows of a RecyclerView, building every row from one item layout whose
 * labels, values and visible rows depend on the message's type code. onCreateViewHolder inflates
 * that layout into a MyViewHolder, and onBindViewHolder hands the message at the position to
 * bindMessage. bindMessage first fills labels and values by type in a switch, then sets row
 * visibility and overrides some values by checking which message fields are empty, and last sets
 * time, price, the unread dot and the details click. The adapter keeps the caller's list object
 * itself rather than a copy, so that list is the one read at bind time.
 */
package com.ralmelin.ralmelin.model.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.https.model.response.WalletMsgResult;
import com.ralmelin.ralmelin.model.ordermanager.activity.OrderStatusActivity;
import com.ralmelin.ralmelin.utils.CommonUtils;

import java.util.ArrayList;

public class WalletMessageAdapter extends RecyclerView.Adapter {


    /**
     * May be null, in which case the list shows no rows.
     */
    private ArrayList<WalletMsgResult> messages;
    /**
     * Used for resource strings and to start OrderStatusActivity; it is an activity, so starting
     * another activity from it needs no extra intent flag.
     */
    private Context context;

    public WalletMessageAdapter(FragmentActivity context, ArrayList<WalletMsgResult> messages) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (messages == null)
            return 0;
        // Equivalent to returning size(); the branch changes nothing for an empty list, which also
        // gives 0.
        return messages.size() > 0 ? messages.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored because every row uses the same layout.
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter hands out comes from inflateViewHolder.
        bindItem((MyViewHolder) holder, position);
    }

    public void bindItem(MyViewHolder holder, int position) {
        // position lies in the range given by getItemCount, so the list must not shrink between a
        // change and the adapter being told of it.
        WalletMsgResult result = messages.get(position);
        bindMessage(holder, result);
    }


    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving it to RecyclerView to add the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_walle_message, parent, false);
        // The second argument is not used by the holder's constructor.
        return new MyViewHolder(view, 1);
    }


    /**
     * Holders are recycled, so every label, value and visibility that can differ between types is
     * set on each path; anything skipped would show the previous message's data. A null type makes
     * the string switch throw NullPointerException.
     */
    private void bindMessage(MyViewHolder holder, WalletMsgResult result) {
        switch (result.getType()) {
            // Type "1" puts the transaction number in the first row, the mode in the second and
            // the account in the third, with labels to match.
            case "1":
                holder.tvNote1.setText(context.getString(R.string.trad_no));
                holder.tvNote2.setText(context.getString(R.string.trad_type));
                holder.tvNote3.setText(context.getString(R.string.recharge_account));
                holder.tvOrderNo.setText(result.getTransactionNum());
                holder.tvTradingNo.setText(result.getMode());
                holder.tvTradingType.setText(result.getAccount());
                holder.itemWallemessageType.setText(context.getString(R.string.account_recharge));
                holder.itemMoneyType.setText(context.getString(R.string.recharge_amount));
                // rlDetails stays hidden for every type except "8", so only those rows offer the
                // order status link.
                holder.rlDetails.setVisibility(View.GONE);
                break;
            case "2":
                holder.tvNote1.setText(context.getString(R.string.trad_no));
                holder.tvNote2.setText(context.getString(R.string.trad_type));
                holder.tvNote3.setText(context.getString(R.string.get_money_person));
                holder.tvOrderNo.setText(result.getTransactionNum());
                holder.tvTradingNo.setText(result.getMode());
                holder.tvTradingType.setText(result.getAccount());
                holder.itemWallemessageType.setText(context.getString(R.string.account_cash));
                holder.itemMoneyType.setText(context.getString(R.string.cash_amount));
                holder.rlDetails.setVisibility(View.GONE);
                break;
            // Unlike types "1", "2" and "7", the first row here holds the child order number and
            // the third holds the mode.
            case "3":
                holder.tvNote1.setText(context.getString(R.string.order_number));
                holder.tvNote2.setText(context.getString(R.string.trad_no));
                holder.tvNote3.setText(context.getString(R.string.trad_type));
                holder.tvOrderNo.setText(result.getOrderNumChild());
                holder.tvTradingNo.setText(result.getTransactionNum());
                holder.tvTradingType.setText(result.getMode());
                holder.itemWallemessageType.setText(context.getString(R.string.order_bond_freeze));
                holder.itemMoneyType.setText(context.getString(R.string.freeze_amount));
                holder.rlDetails.setVisibility(View.GONE);

                break;
            case "4":
                holder.tvNote1.setText(context.getString(R.string.order_number));
                holder.tvNote2.setText(context.getString(R.string.trad_no));
                holder.tvNote3.setText(context.getString(R.string.back_account));
                holder.tvOrderNo.setText(result.getOrderNumChild());
                holder.tvTradingNo.setText(result.getTransactionNum());
                holder.tvTradingType.setText(result.getAccount());
                holder.itemWallemessageType.setText(context.getString(R.string.order_bond_back));
                holder.itemMoneyType.setText(context.getString(R.string.back_amount));
                holder.rlDetails.setVisibility(View.GONE);
                break;
            case "5":
                holder.tvNote1.setText(context.getString(R.string.order_number));
                holder.tvNote2.setText(context.getString(R.string.trad_no));
                holder.tvNote3.setText(context.getString(R.string.pay_person));
                holder.tvOrderNo.setText(result.getOrderNumChild());
                holder.tvTradingNo.setText(result.getTransactionNum());
                holder.tvTradingType.setText(result.getAccount());
                holder.itemWallemessageType.setText(context.getString(R.string.order_compensation));
                holder.itemMoneyType.setText(context.getString(R.string.compensation_amount));
                holder.rlDetails.setVisibility(View.GONE);
                break;
            case "6":
                holder.tvNote1.setText(context.getString(R.string.order_number));
                holder.tvNote2.setText(context.getString(R.string.trad_no));
                holder.tvNote3.setText(context.getString(R.string.get_money_person));
                holder.tvOrderNo.setText(result.getOrderNumChild());
                holder.tvTradingNo.setText(result.getTransactionNum());
                holder.tvTradingType.setText(result.getAccount());
                holder.itemWallemessageType.setText(context.getString(R.string.order_bond_comensation));
                holder.itemMoneyType.setText(context.getString(R.string.compensation_amount));
                holder.rlDetails.setVisibility(View.GONE);
                break;
            case "7":
                holder.tvNote1.setText(context.getString(R.string.trad_no));
                holder.tvNote2.setText(context.getString(R.string.trad_type));
                holder.tvNote3.setText(context.getString(R.string.recharge_account));
                holder.tvOrderNo.setText(result.getTransactionNum());
                holder.tvTradingNo.setText(result.getMode());
                holder.tvTradingType.setText(result.getAccount());
                holder.itemWallemessageType.setText(context.getString(R.string.oil_card_recharge));
                holder.itemMoneyType.setText(context.getString(R.string.recharge_amount));
                holder.rlDetails.setVisibility(View.GONE);
                break;
            case "8":
                holder.tvNote1.setText(context.getString(R.string.order_number));
                holder.tvNote2.setText(context.getString(R.string.trad_no));
                holder.tvNote3.setText(context.getString(R.string.get_money_account));
                holder.tvOrderNo.setText(result.getOrderNumChild());
                holder.tvTradingNo.setText(result.getTransactionNum());
                holder.tvTradingType.setText(result.getAccount());
                holder.itemWallemessageType.setText(context.getString(R.string.order_transport_money));
                holder.itemMoneyType.setText(context.getString(R.string.transport_mone));
                // Showing rlDetails makes the click listener set below reachable, since a hidden
                // view receives no touches.
                holder.rlDetails.setVisibility(View.VISIBLE);
                break;
            // Unknown types clear the titles and labels left from the holder's earlier message. The
            // values are set or hidden by the checks below.
            default:
                holder.tvNote1.setText("");
                holder.tvNote2.setText("");
                holder.tvNote3.setText("");
                holder.itemWallemessageType.setText("");
                holder.itemMoneyType.setText("");
                holder.rlDetails.setVisibility(View.GONE);
                break;
        }

        // These checks run after the switch and win over it, except for types "1", "2" and "7",
        // whose rows hold other fields and only get their visibility set here. Otherwise a
        // non-empty mode replaces whatever the switch put in tvTradingType, and an empty one hides
        // that row entirely.
        boolean tradNoFirst = "1".equals(result.getType()) || "2".equals(result.getType())
                || "7".equals(result.getType());
        // For types "1", "2" and "7" the third row holds the account, so it is always shown, even
        // when the account is empty.
        if (tradNoFirst) {
            holder.layoutPayType.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(result.getMode())) {
            holder.layoutPayType.setVisibility(View.GONE);
        } else {
            holder.layoutPayType.setVisibility(View.VISIBLE);
            holder.tvTradingType.setText(result.getMode());
        }

        if (tradNoFirst) {
            // For these types the second row holds the mode, so the mode decides its visibility.
            // Example: type "1" with mode "" and transaction "T9" hides this row but keeps the
            // first row, which shows "T9".
            holder.layoutTradingNo.setVisibility(TextUtils.isEmpty(result.getMode()) ? View.GONE : View.VISIBLE);
        } else if (TextUtils.isEmpty(result.getTransactionNum())) {
            holder.layoutTradingNo.setVisibility(View.GONE);
        } else {
            holder.layoutTradingNo.setVisibility(View.VISIBLE);
            // Text is set here as well because the default case of the switch writes no value into
            // this row.
            holder.tvTradingNo.setText(result.getTransactionNum());
        }

        // Outside types "1", "2" and "7", this row reads getOrderNum, not the getOrderNumChild
        // value the switch wrote, so it is hidden whenever getOrderNum is empty.
        if (tradNoFirst) {
            // For these types the first row holds the transaction number, so that number decides
            // its visibility.
            holder.layoutOrderNo.setVisibility(TextUtils.isEmpty(result.getTransactionNum()) ? View.GONE : View.VISIBLE);
        } else if (TextUtils.isEmpty(result.getOrderNum())) {
            holder.layoutOrderNo.setVisibility(View.GONE);
        } else {
            holder.layoutOrderNo.setVisibility(View.VISIBLE);
            holder.tvOrderNo.setText(result.getOrderNum());
        }

        holder.itemTimeTv.setText(result.getCreateTime());
        // The price goes through CommonUtils.formatMoney before display.
        holder.itemMoney.setText(CommonUtils.formatMoney(result.getPrice()));
        // Only the exact string "0" shows the unread dot; any other value, null included, hides
        // it.
        if ("0".equals(result.getIsRead())) {
            holder.redpoint.setVisibility(View.VISIBLE);
        } else {
            holder.redpoint.setVisibility(View.GONE);
        }


        // Each bind replaces the previous listener, so a recycled row always opens the message it
        // currently shows. The listener is set for every type but only fires while rlDetails is
        // visible.
        holder.rlDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderStatusActivity.class);
                // The extras come from the message captured at bind time, read when the click
                // happens.
                intent.putExtra("order_child_id", result.getOrderNumChildId());
                intent.putExtra("order_child_no", result.getOrderNumChild());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Fields are package-private so the generated binding class in this package can assign them
     * directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_time_tv)
        TextView itemTimeTv;
        @BindView(R.id.item_wallemessage_type)
        TextView itemWallemessageType;
        @BindView(R.id.item_money_type)
        TextView itemMoneyType;
        @BindView(R.id.item_money)
        TextView itemMoney;
        @BindView(R.id.redpoint)
        TextView redpoint;
        @BindView(R.id.rl_details)
        RelativeLayout rlDetails;
        @BindView(R.id.item_wallemessage_rl)
        RelativeLayout itemWallemessageRl;
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.layout_order_no)
        LinearLayout layoutOrderNo;
        @BindView(R.id.tv_trading_no)
        TextView tvTradingNo;
        @BindView(R.id.tv_note1)
        TextView tvNote1;
        @BindView(R.id.tv_note2)
        TextView tvNote2;
        @BindView(R.id.tv_note3)
        TextView tvNote3;
        @BindView(R.id.layout_trading_no)
        LinearLayout layoutTradingNo;
        @BindView(R.id.tv_trading_type)
        TextView tvTradingType;
        @BindView(R.id.layout_pay_type)
        LinearLayout layoutPayType;
        @BindView(R.id.tv_recharge)
        TextView tvRecharge;
        @BindView(R.id.layout_recharge_account)
        LinearLayout layoutRechargeAccount;
        @BindView(R.id.tv_get_money)
        TextView tvGetMoney;
        @BindView(R.id.layout_get_money_account)
        LinearLayout layoutGetMoneyAccount;
        @BindView(R.id.tv_back_account)
        TextView tvBackAccount;
        @BindView(R.id.layout_back_account)
        LinearLayout layoutBackAccount;
        @BindView(R.id.tv_pay_account)
        TextView tvPayAccount;
        @BindView(R.id.layout_pay_account)
        LinearLayout layoutPayAccount;
        @BindView(R.id.tv_get_money_person)
        TextView tvGetMoneyPerson;
        @BindView(R.id.layout_get_money_person)
        LinearLayout layoutGetMoneyPerson;
        @BindView(R.id.tv_pay_money_person)
        TextView tvPayMoneyPerson;
        @BindView(R.id.layout_pay_money_person)
        LinearLayout layoutPayMoneyPerson;

        /**
         * ButterKnife.bind fills every annotated field from view; it throws if any required id is
         * missing from item_walle_message.
         */
        public MyViewHolder(View view, int i) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
