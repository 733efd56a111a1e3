/*
 * Shows wallet transactions in a RecyclerView, one row per WalletDetail, with a month header above
 * the first entry of each month. onCreateViewHolder inflates the row and the holder binds its
 * views. onBindViewHolder hands each row to bindItem, which fills the time, header, type label and
 * signed amount, and sets a click that opens DealDetailsActivity for that entry. The list passed
 * in is stored by reference, so later changes to it show only after the adapter is notified.
 */
package com.ralmelin.ralmelin.model.wallet.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.https.model.response.WalletDetail;
import com.ralmelin.ralmelin.model.wallet.DealDetailsActivity;
import com.ralmelin.ralmelin.utils.CommonUtils;

import java.util.ArrayList;

public class BillAdapter extends RecyclerView.Adapter {

    private ArrayList<WalletDetail> items;
    private LayoutInflater inflater;
    private Context context;

    public BillAdapter(Context context,ArrayList<WalletDetail> items) {
        this.items = items;
        this.context=context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Gives the same value as items.size() in every case, since a size is never negative. A
        // null list throws here.
        return items.size() > 0 ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MyViewHolder) holder, position);
    }

    /**
     * The time block runs only for a non-empty create time; otherwise the time views and header
     * visibility are left untouched on this holder.
     */
    public void bindItem(MyViewHolder viewHolder, int position) {
        final WalletDetail detail = items.get(position);
        if(!TextUtils.isEmpty(detail.getCreateTime())) {
            viewHolder.tvTime.setText(detail.getCreateTime());
            // The first seven characters of the time string serve as the group key. A time shorter
            // than seven characters throws here.
            viewHolder.tvTimegroup.setText(detail.getCreateTime().substring(0,7));
            // the month header is shown only above the first entry of each month
            String previousTime = position > 0 ? items.get(position - 1).getCreateTime() : null;
            // If the previous entry's time starts with the same seven characters, the header is
            // hidden; at position 0, or when the prefix differs, it is shown. Grouping therefore
            // holds only when same-month entries sit next to each other in the list.
            if (previousTime != null && previousTime.startsWith(detail.getCreateTime().substring(0,7))) {
                viewHolder.layoutDate.setVisibility(View.GONE);
            } else {
                viewHolder.layoutDate.setVisibility(View.VISIBLE);
            }
        }

        // The balance field is shown as the amount, and the sign is added from the type code
        // below.
        String balanceStr= CommonUtils.formatMoney(detail.getBalance());

        // A null type throws here. A code not listed clears the type and amount text.
        // Codes 1, 3, 10, 13 and 15 get "+", and 2, 6, 7 and 14 get "-".
        switch (detail.getTransactionType()){
            case "1":
                viewHolder.tvType.setText(context.getString(R.string.charge));
                viewHolder.tvMoney.setText("+"+balanceStr);
                break;
            case "2":
                viewHolder.tvType.setText(context.getString(R.string.cash_out));
                viewHolder.tvMoney.setText("-"+balanceStr);
                break;
            case "3":
                viewHolder.tvType.setText(context.getString(R.string.bond_back));
                viewHolder.tvMoney.setText("+"+balanceStr);
                break;
            case "6":
                viewHolder.tvType.setText(context.getString(R.string.bond_pay));
                viewHolder.tvMoney.setText("-"+balanceStr);
                break;
            case "7":
                viewHolder.tvType.setText(context.getString(R.string.bond_freeze));
                viewHolder.tvMoney.setText("-"+balanceStr);
                break;
            case "10":
                viewHolder.tvType.setText(context.getString(R.string.oil_card_recharge));
                viewHolder.tvMoney.setText("+"+balanceStr);
                break;
            case "13":
                viewHolder.tvType.setText(context.getString(R.string.order_compensation));
                viewHolder.tvMoney.setText("+"+balanceStr);
                break;
            case "14":
                viewHolder.tvType.setText(context.getString(R.string.order_bond_comensation));
                viewHolder.tvMoney.setText("-"+balanceStr);
                break;
            case "15":
                viewHolder.tvType.setText(context.getString(R.string.order_transport_money));
                viewHolder.tvMoney.setText("+"+balanceStr);
                break;
            default:
                viewHolder.tvType.setText("");
                viewHolder.tvMoney.setText("");
                break;
        }
        // A new listener is set on each bind so the click refers to the entry this recycled holder
        // now shows. detail is final so the anonymous class can capture it.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,DealDetailsActivity.class);
                // Passing detail as an extra requires WalletDetail to be Parcelable or
                // Serializable.
                intent.putExtra("wallet_detail",detail);
                context.startActivity(intent);
            }
        });
    }

    public MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the row itself. viewType is ignored
        // because all rows share one layout.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_billlist, parent, false);
        return new MyViewHolder(v);
    }


    /**
     * Non-static inner class whose fields are filled by ButterKnife.bind, through
     * BillAdapter$MyViewHolder_ViewBinding.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_timegroup)
        TextView tvTimegroup;
        @BindView(R.id.layout_date)
        RelativeLayout layoutDate;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
