/*
 * Shows a list of OrderDetail rows, each with a status banner colored by order status, the load
 * and unload addresses, the time window, a goods summary, the plate, the freight and a tap that
 * opens OrderStatusActivity. RecyclerView calls onCreateViewHolder, which inflates item_orderall
 * into a MyViewHolder whose fields are bound by ButterKnife. It then calls onBindViewHolder, which
 * fills the row from orders at that position. The adapter reads the list it was given without
 * copying it, so callers change that list and then notify the adapter.
 */
package com.ralmelin.ralmelin.model.ordermanager.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.https.model.response.OrderDetail;
import com.ralmelin.ralmelin.model.ordermanager.activity.OrderStatusActivity;
import com.ralmelin.ralmelin.utils.CommonUtils;

import java.util.List;

public class OrderAllAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Kept by reference; a null list shows zero rows.
     */
    private List<OrderDetail> orders;

    public OrderAllAdapter(FragmentActivity context, List<OrderDetail> orders) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (orders == null) {
            return 0;
        }
        // Same as orders.size(), since a size is never negative.
        int size = orders.size() > 0 ? orders.size() : 0;
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions passed here run from 0 to size‑1 because getItemCount returns the size, so the
        // result is 1; createItemViewHolder inflates the same layout for every viewType.
        if (position == orders.size()) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder only ever builds MyViewHolder instances.
        bindViewHolder((MyViewHolder) holder, position);
    }

    public void bindViewHolder(MyViewHolder holder, int position) {
        final OrderDetail order = orders.get(position);
        // 按订单状态设置状态栏背景色和文字
        String orderStatus = order.getOrderStatus();

        // A switch on a null String throws NullPointerException, so every order needs a status.
        // Codes not listed here (for example "202" or "404") leave rl1 and tvStatus unchanged, so
        // a recycled holder keeps the previous row's banner.
        switch (orderStatus) {
            case "100":
            case "101":
            case "200":
            case "201":
                holder.rl1.setBackgroundColor(context.getResources().getColor(R.color.color_cc));
                holder.tvStatus.setText(context.getString(R.string.have_finish));
                break;
            case "203":
            case "204":
            case "205":
            case "206":
            case "207":
            case "208":
                holder.rl1.setBackgroundColor(context.getResources().getColor(R.color.color_cc));
                holder.tvStatus.setText(context.getString(R.string.have_cancel));
                break;
            case "410":
                holder.rl1.setBackgroundColor(context.getResources().getColor(R.color.color4c94ff));
                holder.tvStatus.setText(context.getString(R.string.transporting));
                break;
            case "401":
            case "402":
            case "403":
            case "405":
                holder.rl1.setBackgroundColor(context.getResources().getColor(R.color.color_30ED9F));
                holder.tvStatus.setText(context.getString(R.string.waiting_start));
                break;
            case "406":
            case "407":
            case "408":
            case "409":
                holder.rl1.setBackgroundColor(context.getResources().getColor(R.color.color4c94ff));
                holder.tvStatus.setText(context.getString(R.string.transporting));
                break;
        }
        // String concatenation turns a null part into the text "null" rather than failing.
        holder.tvLoadaddress.setText(order.getLoadAddress() + order.getLoadDetailAddress());
        holder.tvUnloadaddress.setText(order.getUnloadingAddress() + order.getUnloadingDetailAddress());
        holder.tvTime.setText(order.getGoodsPikeTime() +
                "~" + order.getGoodsArriveTime());
        // Builds "name/quantity/service mode". For example, goods name "Steel" with unit 吨 and
        // quantity 5 gives "Steel/" + n_t formatted with 5 + "/" + mode. Any other unit skips the
        // middle part, giving "Steel/" + mode.
        StringBuilder goods = new StringBuilder();
        goods.append(order.getGoodsName() + "/");
        if ("吨".equals(order.getGoodsPriceUnit())) {
            goods.append(context.getString(R.string.n_t, order.getNumberRobOrder()) + "/");
        } else if ("公斤".equals(order.getGoodsPriceUnit())) {
            goods.append(context.getString(R.string.n_kg, order.getNumberRobOrder()) + "/");
        } else if ("立方".equals(order.getGoodsPriceUnit())) {
            goods.append(context.getString(R.string.n_m3, order.getNumberRobOrder()) + "/");
        }
        goods.append(order.getDemandServiceMode());
        holder.tvGoods.setText(goods.toString());
        holder.carPlateNo.setText(order.getCarNo());
        holder.tvMoney.setText(CommonUtils.formatMoney(order.getFreight()));
        // The listener is replaced on every bind, so each tap opens the order currently shown by
        // that holder, not the order it was first created for.
        holder.orderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderStatusActivity.class);
                // Passes the whole order object under "order_detail" for OrderStatusActivity to
                // read.
                intent.putExtra("order_detail", order);
                context.startActivity(intent);
            }
        });
    }

    public MyViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row its layout params from
        // the RecyclerView without adding it to the parent too early.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orderall, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view, 1);
        return viewHolder;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.rl_1)
        FrameLayout rl1;
        @BindView(R.id.tv_goods)
        TextView tvGoods;
        @BindView(R.id.car_plate_no)
        TextView carPlateNo;
        @BindView(R.id.goods_layout)
        LinearLayout goodsLayout;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.start_place_note)
        TextView startPlaceNote;
        @BindView(R.id.tv_loadaddress)
        TextView tvLoadaddress;
        @BindView(R.id.end_place_note)
        TextView endPlaceNote;
        @BindView(R.id.tv_unloadaddress)
        TextView tvUnloadaddress;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.order_layout)
        RelativeLayout orderLayout;


        /**
         * ButterKnife.bind fills the annotated fields from view; flag is not read.
         */
        public MyViewHolder(View view, int flag) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
