/*
 * Shows a list of order details as RecyclerView rows and reports taps on each row's join button.
 * Rows are built from item_knockorder by inflateViewHolder. bindItem fills a row's text views from
 * one OrderDetail and picks the quantity label and price string by the order's price unit. A
 * listener set through setOnItemClickListener receives the tapped row's position, and until one is
 * set those taps do nothing.
 */
package com.ralmelin.ralmelin.model.getorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.https.model.response.OrderDetail;
import com.ralmelin.ralmelin.utils.CommonUtils;

import java.util.List;

public class KnockOrderAdapter extends RecyclerView.Adapter {
    /**
     * The adapter keeps the caller's list itself, not a copy, so later changes to that list show
     * only after the caller notifies the adapter.
     */
    private List<OrderDetail> orderDetails;
    private Context context;
    private OnItemClickListener clickListener = null;

    public KnockOrderAdapter(List<OrderDetail> orderDetails, Context context) {
        this.orderDetails = orderDetails;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows instead of failing.
        return orderDetails != null ? orderDetails.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because inflateViewHolder is the only source of holders for this adapter.
        bindItem((ViewHolder) holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void bindItem(ViewHolder viewHolder, final int position) {
        final OrderDetail order = orderDetails.get(position);

        // The unit string picks both the suffix on the stock amount and the string resource for
        // the price, as kilograms, tonnes or cubic metres. For stock 20 with unit "吨", the count
        // reads "20吨" and the price goes through n_per_t. Any other unit leaves both views as they
        // are.
        switch (order.getGoodsPriceUnit()) {
            case "公斤":
                viewHolder.goodsCountText.setText(order.getStock() + "公斤");
                // The demand unit price is formatted by formatMoney first and then placed into the
                // per-unit string resource as its argument.
                viewHolder.priceText.setText(context.getString(R.string.n_per_kg, CommonUtils.formatMoney(order.getDemandUnitPrice())));
                break;
            case "吨":
                viewHolder.goodsCountText.setText(order.getStock() + "吨");
                viewHolder.priceText.setText(context.getString(R.string.n_per_t, CommonUtils.formatMoney(order.getDemandUnitPrice())));
                break;
            case "立方":
                viewHolder.goodsCountText.setText(order.getStock() + "立方");
                viewHolder.priceText.setText(context.getString(R.string.n_per_m3, CommonUtils.formatMoney(order.getDemandUnitPrice())));
                break;
            default:
                break;
        }
        viewHolder.serviceTypeText.setText(order.getDemandServiceMode());
        viewHolder.goodsNameText.setText(order.getGoodsName());
        // The region part and the detail part of each address are joined with one space. The
        // unloading address below follows the same pattern.
        viewHolder.startAddressText.setText(order.getLoadAddress() + " " + order.getLoadDetailAddress());
        viewHolder.endAddressText.setText(order.getUnloadingAddress() + " " + order.getUnloadingDetailAddress());
        // The pickup time and the arrival time are shown as one range separated by "~".
        viewHolder.timeText.setText(order.getGoodsPikeTime() + "~" + order.getGoodsArriveTime());
        viewHolder.carTypeText.setText(order.getDemandVehicleType());
        // A new listener is set on every bind, so a recycled row reports the position it was last
        // bound to, not the one it was first created for.
        viewHolder.joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ViewHolder holder;
        // Inflating with a null root means the layout's root view gets no LayoutParams from a
        // parent at this point.
        view = View.inflate(parent.getContext(), R.layout.item_knockorder, null);
        holder = new ViewHolder(view);
        return holder;
    }

    /**
     * The callback gets the adapter position that was passed to bindItem for the row whose join
     * button was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView goodsNameText;//品名
        public TextView goodsCountText;//货量
        public TextView carTypeText;//车型
        public TextView carLengthText;//车长
        public TextView startAddressText;//开始地址
        public TextView endAddressText;//结束地址
        public TextView joinButton;//加入
        public TextView priceText;//价格
        public TextView timeText;//时间
        public TextView serviceTypeText;//服务方式

        /**
         * Each view is looked up once per holder, so bindItem can set text without searching the
         * layout again.
         */
        public ViewHolder(View view) {
            super(view);
            joinButton = (TextView) view.findViewById(R.id.bt_joinorder);
            priceText = (TextView) view.findViewById(R.id.tv_price);
            carTypeText = (TextView) view.findViewById(R.id.tv_cartype);
            carLengthText = (TextView) view.findViewById(R.id.tv_carlength);
            startAddressText = (TextView) view.findViewById(R.id.item_joinorder_startaddress_tv);
            endAddressText = (TextView) view.findViewById(R.id.item_joinorder_endaddress_tv);
            goodsNameText = (TextView) view.findViewById(R.id.tv_goods);
            goodsCountText = (TextView) view.findViewById(R.id.tv_goodsCount);
            serviceTypeText = (TextView) view.findViewById(R.id.tv_serviceType);
            timeText = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
