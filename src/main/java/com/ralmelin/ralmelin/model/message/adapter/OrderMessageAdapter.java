/*
 * Shows a list of order messages in a RecyclerView, one row per OrderMsgResult. onCreateViewHolder
 * inflates the item layout into a MyViewHolder whose fields ButterKnife fills. onBindViewHolder
 * hands the holder and its list entry to bindOrderMessage. That method writes the text, shows or
 * hides each optional section by whether its value is empty, and sets a click listener that opens
 * OrderStatusActivity for that order. All rows share the list and the context, and only read them.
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
import com.ralmelin.ralmelin.https.model.response.OrderMsgResult;
import com.ralmelin.ralmelin.model.ordermanager.activity.OrderStatusActivity;
import com.ralmelin.ralmelin.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Uses a single view type, so every holder it creates and binds is a MyViewHolder.
 */
public class OrderMessageAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference as passed in, so rows read whatever the caller's list holds at bind time.
     * Nothing in this class modifies it.
     */
    private ArrayList<OrderMsgResult> orderMsgList;
    private Context context;

    /**
     * The activity is kept only as a Context, which is used to format prices and to start
     * OrderStatusActivity from row clicks.
     */
    public OrderMessageAdapter(FragmentActivity context, ArrayList<OrderMsgResult> orderMsgList) {
        this.orderMsgList = orderMsgList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (orderMsgList == null)
            return 0;
        // A null list counts as empty. Otherwise the size comes back unchanged, since a size is
        // never negative; for example, 5 entries give 5.
        return orderMsgList.size() > 0 ? orderMsgList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder returning only MyViewHolder instances.
        bindViewHolder((MyViewHolder) holder, position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.item_ordermessage_type)
        TextView itemOrdermessageType;
        @BindView(R.id.unread_point)
        TextView unreadPoint;
        @BindView(R.id.tv_pick_goods_no)
        TextView tvPickGoodsNo;
        @BindView(R.id.layout_pick_goods_no)
        LinearLayout layoutPickGoodsNo;
        @BindView(R.id.tv_order_no)
        TextView tvOrderNo;
        @BindView(R.id.layout_order_no)
        LinearLayout layoutOrderNo;
        @BindView(R.id.tv_transport_car)
        TextView tvTransportCar;
        @BindView(R.id.layout_car_no)
        LinearLayout layoutCarNo;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.layout_price)
        LinearLayout layoutPrice;
        @BindView(R.id.tv_question_description)
        TextView tvQuestionDescription;
        @BindView(R.id.layout_question_description)
        LinearLayout layoutQuestionDescription;
        @BindView(R.id.tv_note)
        TextView tvNote;
        @BindView(R.id.layout_note)
        LinearLayout layoutNote;
        @BindView(R.id.tv_service_response)
        TextView tvServiceResponse;
        @BindView(R.id.layout_service_response)
        LinearLayout layoutServiceResponse;
        @BindView(R.id.v_1)
        View v1;
        @BindView(R.id.rl_details)
        RelativeLayout rlDetails;
        @BindView(R.id.item_ordermessage_rl)
        LinearLayout itemOrdermessageRl;

        public MyViewHolder(View view, int viewType) {
            super(view);
            // Fills the annotated fields from the row. Each annotated id must exist in
            // item_order_message, or binding fails here.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position comes from the RecyclerView and must be below getItemCount, so it indexes the list
     * directly.
     */
    public void bindViewHolder(MyViewHolder holder, final int position) {
        bindOrderMessage(holder, orderMsgList.get(position));
    }

    /**
     * Holders are recycled, so every optional section sets its visibility in both branches.
     * Dropping either branch would leave a section shown or hidden as the previous row had it.
     */
    private void bindOrderMessage(MyViewHolder holder, final OrderMsgResult orderMsg) {
        holder.itemOrdermessageType.setText(orderMsg.getOrderTitle());

        // Only the exact string "0" shows the unread dot; "1", any other value, or null hides it.
        // Putting the literal first keeps a null value from throwing.
        if ("0".equals(orderMsg.getIsRead())) {
            holder.unreadPoint.setVisibility(View.VISIBLE);
        } else {
            holder.unreadPoint.setVisibility(View.GONE);
        }

        // TextUtils.isEmpty treats null and "" alike, so a missing order number hides the whole
        // labelled row rather than showing a blank value.
        if (TextUtils.isEmpty(orderMsg.getOrderNum())) {
            holder.layoutOrderNo.setVisibility(View.GONE);
        } else {
            holder.tvOrderNo.setText(orderMsg.getOrderNum());
            holder.layoutOrderNo.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(orderMsg.getCarNum())) {
            holder.layoutCarNo.setVisibility(View.GONE);
        } else {
            holder.tvTransportCar.setText(orderMsg.getCarNum());
            holder.layoutCarNo.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(orderMsg.getPrice())) {
            holder.layoutPrice.setVisibility(View.GONE);
        } else {
            // CommonUtils.getPriceUnite combines the price and its unit into one display string,
            // and it needs the context to do so.
            holder.tvPrice.setText(CommonUtils.getPriceUnite( context, orderMsg.getPrice(), orderMsg.getPriceUnit()));
            holder.layoutPrice.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(orderMsg.getProblemDescription())) {
            holder.layoutQuestionDescription.setVisibility(View.GONE);
        } else {
            holder.tvQuestionDescription.setText(orderMsg.getProblemDescription());
            holder.layoutQuestionDescription.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(orderMsg.getCustomerServiceReply())) {
            holder.layoutServiceResponse.setVisibility(View.GONE);
        } else {
            holder.tvServiceResponse.setText(orderMsg.getCustomerServiceReply());
            holder.layoutServiceResponse.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(orderMsg.getRemark())) {
            holder.layoutNote.setVisibility(View.GONE);
        } else {
            holder.tvNote.setText(orderMsg.getRemark());
            holder.layoutNote.setVisibility(View.VISIBLE);
        }
        
        // The creation time is shown exactly as received, with no formatting.
        holder.tvTime.setText(orderMsg.getCreateTime());

        // A new listener is set on each bind so that it captures this row's orderMsg. Keeping an
        // older listener would open the previous item's order.
        holder.rlDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderStatusActivity.class);
                // The child order id and child order number travel under these two keys, so
                // anything that reads them must use the same strings.
                intent.putExtra("order_child_id", orderMsg.getOrderNumChildId());
                intent.putExtra("order_child_no", orderMsg.getOrderNumChild());
                context.startActivity(intent);
            }
        });
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. parent is still
        // passed so that the row's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_message, parent, false);
        // The holder always receives 1 as its viewType, whatever value the adapter was given.
        return new MyViewHolder(view, 1);
    }
}
