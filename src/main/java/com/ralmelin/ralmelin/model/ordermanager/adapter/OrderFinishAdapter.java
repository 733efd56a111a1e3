/*
 * Shows finished and cancelled orders in a RecyclerView, one row per OrderDetail. RecyclerView
 * asks getItemCount for the row count, and onCreateViewHolder inflates a row through
 * inflateHolder. onBindViewHolder then passes each recycled holder to bindViewHolder, which writes
 * the status, addresses, time range, goods summary, plate number and formatted freight into the
 * row. Tapping a row opens OrderStatusActivity with that row's order attached. The adapter keeps
 * the caller's list itself, so later changes to that list change what is counted and bound.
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

public class OrderFinishAdapter extends RecyclerView.Adapter {
    /**
     * May be null, which getItemCount treats as an empty list.
     */
    private List<OrderDetail> orders;
    /**
     * Stored as a Context, but the constructor only accepts a FragmentActivity, so it is always an
     * activity. That lets onClick start another activity without adding a new-task flag.
     */
    private Context context;

    public OrderFinishAdapter(FragmentActivity context, List<OrderDetail> orders) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (orders == null) {
            return 0;
        }
        // size() is never negative, so this is the list size. For example, 3 orders give 3 rows
        // and an empty list gives 0.
        return (orders.size() > 0 ? orders.size() : 0);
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


        public MyViewHolder(View view, int viewType) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns MyViewHolder instances built by
        // inflateHolder.
        MyViewHolder holder = (MyViewHolder) viewHolder;
        bindViewHolder(holder, position);
    }

    public void bindViewHolder(MyViewHolder holder, int i) {
        // RecyclerView passes positions from 0 to getItemCount() - 1. A null list gives a count of
        // 0, so orders is non-null whenever this runs.
        final OrderDetail order = orders.get(i);
        // 100/101/200/201 are finished orders, 203-208 are cancelled ones
        switch (order.getOrderStatus()) {
            // Switching on a String throws NullPointerException when the status is null. A code
            // outside both groups, such as 202, matches no case and leaves the status text and
            // background as they were.
            case "100":
            case "101":
            case "200":
            case "201":
                // Both groups set the same color_cc background. Only the status string differs.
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
        }
        // The area and detail parts are joined with no separator. A null part is written as the
        // text null by string concatenation.
        holder.tvLoadaddress.setText(order.getLoadAddress() + order.getLoadDetailAddress());
        holder.tvUnloadaddress.setText(order.getUnloadingAddress() + order.getUnloadingDetailAddress());
        // Pick-up and arrival times are shown as one range, so values A and B give A~B.
        holder.tvTime.setText(order.getGoodsPikeTime() + "~" + order.getGoodsArriveTime());
        StringBuilder builder = new StringBuilder();
        // Builds the goods line as name/quantity/mode. For example, goods G with mode M gives
        // G/<quantity>/M, or G/M when the unit matches none of the checks below.
        builder.append(order.getGoodsName()).append("/");
        // Only the three literal unit strings add a quantity part, formatted from
        // getNumberRobOrder through the matching n_t, n_kg or n_m3 resource. Putting the literal
        // first means a null unit skips the part instead of throwing.
        if ("吨".equals(order.getGoodsPriceUnit())) {
            builder.append(context.getString(R.string.n_t, order.getNumberRobOrder())).append("/");
        } else if ("公斤".equals(order.getGoodsPriceUnit())) {
            builder.append(context.getString(R.string.n_kg, order.getNumberRobOrder())).append("/");
        } else if ("立方".equals(order.getGoodsPriceUnit())) {
            builder.append(context.getString(R.string.n_m3, order.getNumberRobOrder())).append("/");
        }
        builder.append(order.getDemandServiceMode());
        holder.tvGoods.setText(builder.toString());

        holder.carPlateNo.setText(order.getCarNo());
        holder.tvMoney.setText(CommonUtils.formatMoney(order.getFreight()));

        // A new listener is set on every bind and replaces the one from the holder's previous
        // position, so a recycled row opens the order it now shows. The order is final so that the
        // anonymous class can capture it.
        holder.orderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OrderStatusActivity.class);
                // putExtra with an object compiles only if OrderDetail is Serializable or
                // Parcelable. The order is sent under the key order_detail.
                intent.putExtra("order_detail", order);
                context.startActivity(intent);
            }
        });
    }

    public MyViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orderall_finish, parent, false);
        // Every position gets this one row layout, whatever viewType RecyclerView passes.
        return new MyViewHolder(view, 1);
    }

}
