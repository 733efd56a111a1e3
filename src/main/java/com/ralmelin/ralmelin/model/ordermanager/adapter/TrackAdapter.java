/*
 * Shows a list of tracking entries in a RecyclerView. onCreateViewHolder inflates one row layout
 * per holder, and onBindViewHolder passes the holder and position to bindTrackItem, which colours
 * the row and fills its four texts from the entry at that position. The adapter keeps the list
 * object it was given, so changes to that list show only after the caller notifies the adapter.
 */
package com.ralmelin.ralmelin.model.ordermanager.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.https.model.response.TrackEntity;

import java.util.List;

public class TrackAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<TrackEntity> trackEntities;

    public TrackAdapter(FragmentActivity context, List<TrackEntity> objects) {
        trackEntities = objects;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        if (trackEntities == null) {
            return 0;
        } else {
            return trackEntities.size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTrackViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTrackItem((MyViewHolder) holder, position);
    }

    public void bindTrackItem(MyViewHolder holder, int position) {
        // Only the first entry gets the red dot and red text. Every other row is set back to the
        // grey dot and dark text, because a recycled holder may still carry the red style from
        // position 0.
        if (position == 0) {
            holder.circle.setBackgroundResource(R.mipmap.track_red_dot);
            holder.timeDay.setTextColor(context.getResources().getColor(R.color.color_FE3824));
            holder.timeMinute.setTextColor(context.getResources().getColor(R.color.color_FE3824));
            holder.statusNote.setTextColor(context.getResources().getColor(R.color.color_FE3824));
            holder.statusDetail.setTextColor(context.getResources().getColor(R.color.color_FE3824));
        } else {
            holder.circle.setBackgroundResource(R.mipmap.track_grey_dot);
            holder.timeDay.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.timeMinute.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.statusNote.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.statusDetail.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        // Position comes from the RecyclerView and stays below getItemCount while the list is
        // unchanged. For example, row 2 shows trackEntities.get(2).
        TrackEntity trackEntity = trackEntities.get(position);
        holder.timeDay.setText(trackEntity.getDateDate());
        holder.timeMinute.setText(trackEntity.getDateTime());
        holder.statusNote.setText(trackEntity.getOrderTitle());
        holder.statusDetail.setText(trackEntity.getOrderLogisticsCar());
    }

    public MyViewHolder createTrackViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the RecyclerView adds the row itself, while the parent still
        // supplies the layout parameters.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_track, parent, false);
        return new MyViewHolder(rootView);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.time_day)
        TextView timeDay;
        @BindView(R.id.time_minute)
        TextView timeMinute;
        @BindView(R.id.status_note)
        TextView statusNote;
        @BindView(R.id.status_detail)
        TextView statusDetail;
        @BindView(R.id.circle)
        ImageView circle;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the five annotated fields from the row view through the binding
            // class.
            ButterKnife.bind(this,itemView);
        }
    }
}
