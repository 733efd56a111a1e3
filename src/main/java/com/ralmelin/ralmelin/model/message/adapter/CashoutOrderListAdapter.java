package com.ralmelin.ralmelin.model.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.https.model.response.OrderDetail;
import com.ralmelin.ralmelin.model.ordermanager.activity.OrderDetailActivity;
import com.ralmelin.ralmelin.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Rows of the orders in one withdrawal application: car plate, income and a link to the order's
 * income detail. Uses the item_cashby_order row of the order cash-out screen without its check
 * box, since nothing is picked here.
 */
public class CashoutOrderListAdapter extends RecyclerView.Adapter<CashoutOrderListAdapter.MyViewHolder> {
    private final Context context;
    private final ArrayList<OrderDetail> orders;

    /**
     * The list is kept by reference; the activity fills it and calls notifyDataSetChanged.
     */
    public CashoutOrderListAdapter(Context context, ArrayList<OrderDetail> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cashby_order, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final OrderDetail orderDetail = orders.get(position);
        holder.carNo.setText(orderDetail.getCarNo());
        holder.money.setText(CommonUtils.formatMoney2(orderDetail.getObtainPrice()));
        // Status "204" is a default (breach) income, as on the order cash-out screen.
        if ("204".equals(orderDetail.getOrderStatus())) {
            holder.lookDetail.setText(context.getString(R.string.default_income_detail));
        } else {
            holder.lookDetail.setText(context.getString(R.string.order_income_detail));
        }
        holder.lookDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("order_detail", orderDetail);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView carNo;
        TextView money;
        TextView lookDetail;

        MyViewHolder(View itemView) {
            super(itemView);
            carNo = (TextView) itemView.findViewById(R.id.car_no);
            money = (TextView) itemView.findViewById(R.id.money);
            lookDetail = (TextView) itemView.findViewById(R.id.look_detail);
            itemView.findViewById(R.id.checkbox).setVisibility(View.GONE);
        }
    }
}
